/*
 * Parameterless tracked event. Category 5 gives its shared instance the name
 * "Home.SettingsClicked", and it carries an empty parameters map.
 */
package app.event;

public final class SettingsClickedEvent extends TrackedEvent {
    public static final SettingsClickedEvent INSTANCE = new SettingsClickedEvent("SettingsClicked", 5);

    public SettingsClickedEvent(String name, int category) {
        super(name, category);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Matches on class alone, so every instance equals the shared one and shares its fixed
        // hash.
        if (!(other instanceof SettingsClickedEvent)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return 419115050;
    }

    @Override
    public String toString() {
        return "SettingsClicked";
    }
}
