/*
 * Shared event passed to TrackedEvent as "BoardAnalyticsClicked" with 4, while toString returns
 * "StatsClicked".
 */
package app.event;

public final class BoardAnalyticsClicked extends TrackedEvent {
    public static final BoardAnalyticsClicked instance = new BoardAnalyticsClicked("BoardAnalyticsClicked", 4);

    public BoardAnalyticsClicked(String str, int i) {
        super(str, i);
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        // Any two instances are equal, and the fixed hash code below keeps that consistent.
        if (this != obj) {
            return obj instanceof BoardAnalyticsClicked;
        }
        return true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return -83475502;
    }

    @Override // java.lang.Object
    public final String toString() {
        return "StatsClicked";
    }
}
