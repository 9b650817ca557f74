/*
 * Parameterless tracked event. Category 5 gives its shared instance the name "Home.HabitClicked",
 * and it carries an empty parameters map.
 */
package app.event;

public final class HabitClickedEvent extends TrackedEvent {
    public static final HabitClickedEvent INSTANCE = new HabitClickedEvent("HabitClicked", 5);

    public HabitClickedEvent(String name, int category) {
        super(name, category);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Matches on class alone, so every instance equals the shared one and shares its fixed
        // hash.
        if (!(other instanceof HabitClickedEvent)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return 807267373;
    }

    @Override
    public String toString() {
        return "HabitClicked";
    }
}
