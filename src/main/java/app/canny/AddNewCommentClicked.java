/*
 * Stateless click event: equals treats any two AddNewCommentClicked objects as equal, whatever
 * name they carry, and hashCode returns one fixed number to stay consistent with that.
 */
package app.canny;

public final class AddNewCommentClicked extends CannyEvent {
    public static final AddNewCommentClicked INSTANCE = new AddNewCommentClicked("AddNewCommentClicked");

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AddNewCommentClicked)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -745798289;
    }

    @Override
    public final String toString() {
        // The name given to the constructor plays no part in this text.
        return "AddNewCommentClicked";
    }

    public AddNewCommentClicked(String name) {
        super(name);
    }
}
