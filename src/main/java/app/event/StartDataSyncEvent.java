/*
 * Parameterless tracked event. Category 11 gives its shared instance the name
 * "Settings.StartDataSync", and it carries an empty parameters map.
 */
package app.event;

public final class StartDataSyncEvent extends TrackedEvent {
    public static final StartDataSyncEvent INSTANCE = new StartDataSyncEvent("StartDataSync", 11);

    public StartDataSyncEvent(String name, int category) {
        super(name, category);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Matches on class alone, so every instance equals the shared one and shares its fixed
        // hash.
        if (!(other instanceof StartDataSyncEvent)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return -1045282607;
    }

    @Override
    public String toString() {
        return "StartDataSync";
    }
}
