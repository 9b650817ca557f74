/*
 * Parameterless tracked event, shared as INSTANCE and named "GetStartedClicked" in category 9. It
 * goes through the three-argument TrackedEvent constructor with an explicit empty parameter map.
 */
package app.event;

import java.util.Map;

import kotlin.collections.MapsKt;

public final class GetStartedClickedEvent extends TrackedEvent {
    public static final GetStartedClickedEvent INSTANCE = new GetStartedClickedEvent("GetStartedClicked", MapsKt.emptyMap(), 9);

    public GetStartedClickedEvent(String name, Map params, int category) {
        super(name, params, category);
    }

    /**
     * Equality ignores name, params and category, so any instance equals INSTANCE, and the fixed
     * hashCode stays consistent with that.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof GetStartedClickedEvent;
    }

    @Override
    public final int hashCode() {
        return -2075998210;
    }

    @Override
    public final String toString() {
        return "GetStartedClicked";
    }
}
