/*
 * Tracked event named "ToggleEndOfDayReminder" in category 9 that carries one boolean, enabled,
 * kept both as a field and as a parameter map entry.
 */
package app.event;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class ToggleEndOfDayReminderEvent extends TrackedEvent {
    public final boolean enabled;

    /**
     * Passing true sends {enabled=true}, and toString then gives
     * "ToggleEndOfDayReminder(enabled=true)".
     */
    public ToggleEndOfDayReminderEvent(boolean z) {
        super("ToggleEndOfDayReminder", MapsKt.mapOf(new Pair("enabled", Boolean.valueOf(z))), 9);
        this.enabled = z;
    }

    /**
     * Only the enabled flag counts for equality and hashing, so instances fall into just two
     * equality groups, one for true and one for false.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ToggleEndOfDayReminderEvent)) {
            return false;
        }
        if (this.enabled != ((ToggleEndOfDayReminderEvent) obj).enabled) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.enabled);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ToggleEndOfDayReminder(enabled=");
        sb.append(this.enabled);
        sb.append(")");
        return sb.toString();
    }
}
