/*
 * Parameterless tracked event. Category 11 gives its shared instance the name
 * "Settings.WidgetClicked", and it carries an empty parameters map.
 */
package app.event;

public final class WidgetClickedEvent extends TrackedEvent {
    public static final WidgetClickedEvent INSTANCE = new WidgetClickedEvent("WidgetClicked", 11);

    public WidgetClickedEvent(String name, int category) {
        super(name, category);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Matches on class alone, so every instance equals the shared one and shares its fixed
        // hash.
        if (!(other instanceof WidgetClickedEvent)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return -257000915;
    }

    @Override
    public String toString() {
        return "WidgetClicked";
    }
}
