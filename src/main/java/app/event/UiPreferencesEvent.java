/*
 * Parameterless tracked event. Category 11 names its shared instance "Settings.UiPreferences",
 * while toString prints "UiPreferencesClicked".
 */
package app.event;

public final class UiPreferencesEvent extends TrackedEvent {
    public static final UiPreferencesEvent INSTANCE = new UiPreferencesEvent("UiPreferences", 11);

    public UiPreferencesEvent(String name, int category) {
        super(name, category);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Matches on class alone, so every instance equals the shared one and shares its fixed
        // hash.
        if (!(other instanceof UiPreferencesEvent)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return 1814680473;
    }

    @Override
    public String toString() {
        return "UiPreferencesClicked";
    }
}
