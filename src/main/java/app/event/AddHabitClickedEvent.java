/*
 * Parameterless tracked event. Its shared instance is built with category 5, so it is reported as
 * "Home.AddNewHabitClicked", while toString prints the shorter "AddHabitClicked".
 */
package app.event;

public final class AddHabitClickedEvent extends TrackedEvent {
    public static final AddHabitClickedEvent INSTANCE = new AddHabitClickedEvent("AddNewHabitClicked", 5);

    public AddHabitClickedEvent(String name, int category) {
        super(name, category);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Equality checks only the class, so instances built with any name or category still
        // match, which keeps the fixed hash code consistent.
        if (!(other instanceof AddHabitClickedEvent)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return 550125818;
    }

    @Override
    public String toString() {
        return "AddHabitClicked";
    }
}
