/*
 * Tracked event carrying one "colorValue" parameter. Equality and hashing use that value alone.
 */
package app.event;

public final class SeedColorSelectedEvent extends TrackedEvent {
    public final int colorValue;

    public SeedColorSelectedEvent(int colorValue) {
        // Category 12 reaches "UiPreferences." only through this parameters constructor, giving
        // "UiPreferences.SeedColorSelected". The parameterless route would map 12 to
        // "DailyWidgetRefreshWorker." instead.
        super(
                "SeedColorSelected",
                kotlin.collections.MapsKt.mapOf(new kotlin.Pair("colorValue", Integer.valueOf(colorValue))),
                12
        );
        this.colorValue = colorValue;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SeedColorSelectedEvent)) {
            return false;
        }
        final SeedColorSelectedEvent that = (SeedColorSelectedEvent) other;
        return this.colorValue == that.colorValue;
    }

    @Override
    public int hashCode() {
        // Integer.hashCode returns the value itself, so the hash equals the color value.
        return Integer.hashCode(colorValue);
    }

    @Override
    public String toString() {
        return "SeedColorSelected(colorValue=" + colorValue + ')';
    }
}
