/*
 * Stateless back event: every BackClicked equals every other and shares one fixed hash code.
 */
package app.canny;

public final class BackClicked extends CannyEvent {
    public static final BackClicked INSTANCE = new BackClicked("Canny.BackClicked");

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BackClicked)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -1330184520;
    }

    @Override
    public final String toString() {
        // INSTANCE is built with the name "Canny.BackClicked", yet this prints only "BackClicked"
        // because the name is not read here.
        return "BackClicked";
    }

    public BackClicked(String name) {
        super(name);
    }
}
