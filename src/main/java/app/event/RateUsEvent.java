/*
 * Parameterless tracked event. Category 11 gives its shared instance the name "Settings.RateUs",
 * and it carries an empty parameters map.
 */
package app.event;

public final class RateUsEvent extends TrackedEvent {
    public static final RateUsEvent INSTANCE = new RateUsEvent("RateUs", 11);

    public RateUsEvent(String name, int category) {
        super(name, category);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Matches on class alone, so every instance equals the shared one.
        if (!(other instanceof RateUsEvent)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return -301043212;
    }

    @Override
    public String toString() {
        return "RateUs";
    }
}
