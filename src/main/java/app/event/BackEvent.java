/*
 * Parameterless tracked event. Category 5 makes its shared instance "Home.Back", and it carries an
 * empty parameters map.
 */
package app.event;

public final class BackEvent extends TrackedEvent {
    public static final BackEvent INSTANCE = new BackEvent("Back", 5);

    public BackEvent(String name, int category) {
        super(name, category);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Matches on class alone, so every instance equals the shared one and shares its fixed
        // hash.
        if (!(other instanceof BackEvent)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return -623546623;
    }

    @Override
    public String toString() {
        return "Back";
    }
}
