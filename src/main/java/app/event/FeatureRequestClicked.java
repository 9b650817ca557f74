/*
 * Shared event passed to TrackedEvent as "FeatureRequest" with 11; toString instead reports
 * "FeatureRequestClicked".
 */
package app.event;

public final class FeatureRequestClicked extends TrackedEvent {
    public static final FeatureRequestClicked instance = new FeatureRequestClicked("FeatureRequest", 11);

    public FeatureRequestClicked(String str, int i) {
        super(str, i);
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        // Any two instances are equal, and the fixed hash code below keeps that consistent.
        if (this != obj) {
            return obj instanceof FeatureRequestClicked;
        }
        return true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return 1318411800;
    }

    @Override // java.lang.Object
    public final String toString() {
        return "FeatureRequestClicked";
    }
}
