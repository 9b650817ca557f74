/*
 * Tracked event named "BackClicked" in category 9 that carries one integer page index, kept both
 * as a field and in the parameter map.
 */
package app.event;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class BackClickedEvent2 extends TrackedEvent {
    public final int pageIndex;

    /**
     * The map passed up holds the single entry "pageIndex", so an instance built with 2 is sent
     * with {pageIndex=2}.
     */
    public BackClickedEvent2(int i) {
        super("BackClicked", MapsKt.mapOf(new Pair("pageIndex", Integer.valueOf(i))), 9);
        this.pageIndex = i;
    }

    /**
     * Only pageIndex counts, so two back clicks on the same page compare equal and hash alike.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BackClickedEvent2)) {
            return false;
        }
        if (this.pageIndex != ((BackClickedEvent2) obj).pageIndex) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.pageIndex);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("BackClicked(pageIndex=");
        sb.append(this.pageIndex);
        sb.append(")");
        return sb.toString();
    }
}
