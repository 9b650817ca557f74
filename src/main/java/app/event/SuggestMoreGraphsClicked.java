/*
 * Shared event passed to TrackedEvent as "SuggestMoreGraphsClicked" with 4; toString returns the
 * same text.
 */
package app.event;

public final class SuggestMoreGraphsClicked extends TrackedEvent {
    public static final SuggestMoreGraphsClicked instance = new SuggestMoreGraphsClicked("SuggestMoreGraphsClicked", 4);

    public SuggestMoreGraphsClicked(String str, int i) {
        super(str, i);
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        // Any two instances are equal, and the fixed hash code below keeps equals and hashCode
        // consistent.
        if (this != obj) {
            return obj instanceof SuggestMoreGraphsClicked;
        }
        return true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return -801974957;
    }

    @Override // java.lang.Object
    public final String toString() {
        return "SuggestMoreGraphsClicked";
    }
}
