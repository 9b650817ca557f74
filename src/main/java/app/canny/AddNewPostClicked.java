/*
 * Stateless click event: any two AddNewPostClicked objects compare equal regardless of the name
 * passed to super, and the constant hashCode keeps hash-based collections consistent with that.
 */
package app.canny;

public final class AddNewPostClicked extends CannyEvent {
    public static final AddNewPostClicked INSTANCE = new AddNewPostClicked("AddNewPostClicked");

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AddNewPostClicked)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -330280928;
    }

    @Override
    public final String toString() {
        // Prints a fixed string and ignores the constructor name.
        return "AddNewPostClicked";
    }

    public AddNewPostClicked(String name) {
        super(name);
    }
}
