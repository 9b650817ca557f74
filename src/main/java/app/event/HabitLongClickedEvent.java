/*
 * Parameterless tracked event. Category 5 gives its shared instance the name
 * "Home.HabitLongClicked", and it carries an empty parameters map.
 */
package app.event;

public final class HabitLongClickedEvent extends TrackedEvent {
    public static final HabitLongClickedEvent INSTANCE = new HabitLongClickedEvent("HabitLongClicked", 5);

    public HabitLongClickedEvent(String name, int category) {
        super(name, category);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Matches on class alone, so every instance equals the shared one and shares its fixed
        // hash.
        if (!(other instanceof HabitLongClickedEvent)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return 1072776977;
    }

    @Override
    public String toString() {
        return "HabitLongClicked";
    }
}
