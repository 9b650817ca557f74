/*
 * Tracked event named "NextClicked" in category 9 that carries one integer page index, kept both
 * as a field and in the parameter map.
 */
package app.event;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class NextClickedEvent extends TrackedEvent {
    public final int pageIndex;

    /**
     * The single map entry is "pageIndex", so an instance built with 0 is sent with {pageIndex=0}.
     */
    public NextClickedEvent(int i) {
        super("NextClicked", MapsKt.mapOf(new Pair("pageIndex", Integer.valueOf(i))), 9);
        this.pageIndex = i;
    }

    /**
     * Only pageIndex is compared, so two next clicks on the same page are equal and hash alike
     * through Integer.hashCode.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NextClickedEvent)) {
            return false;
        }
        if (this.pageIndex != ((NextClickedEvent) obj).pageIndex) {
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
        StringBuilder sb = new StringBuilder("NextClicked(pageIndex=");
        sb.append(this.pageIndex);
        sb.append(")");
        return sb.toString();
    }
}
