/*
 * Parameterless tracked event. Category 5 gives its shared instance the name
 * "Home.SavePreciseLog", and it carries an empty parameters map.
 */
package app.event;

public final class SavePreciseLogEvent extends TrackedEvent {
    public static final SavePreciseLogEvent INSTANCE = new SavePreciseLogEvent("SavePreciseLog", 5);

    public SavePreciseLogEvent(String name, int category) {
        super(name, category);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Matches on class alone, so every instance equals the shared one and shares its fixed
        // hash.
        if (!(other instanceof SavePreciseLogEvent)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return 1871035872;
    }

    @Override
    public String toString() {
        return "SavePreciseLog";
    }
}
