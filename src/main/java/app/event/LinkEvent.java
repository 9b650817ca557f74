/*
 * Parameterless tracked event. Category 6 is handled in secondPrefix itself, so its shared
 * instance is named "LinkNfcCard.Link".
 */
package app.event;

public final class LinkEvent extends TrackedEvent {
    public static final LinkEvent INSTANCE = new LinkEvent("Link", 6);

    public LinkEvent(String name, int category) {
        super(name, category);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Matches on class alone, so every instance equals the shared one and shares its fixed
        // hash.
        if (!(other instanceof LinkEvent)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return -2098261695;
    }

    @Override
    public String toString() {
        return "Link";
    }
}
