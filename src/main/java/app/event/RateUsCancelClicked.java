/*
 * Shared event built through TrackedEvent's constructor that takes a map and a name. It uses the
 * same name as RateUsDismiss and differs from it only in the cancelClicked value; toString returns
 * "CancelClicked".
 */
package app.event;

import java.util.Map;

import common.ColorStop;

import params.EventParams;

public final class RateUsCancelClicked extends TrackedEvent {
    /**
     * Shared instance, logged as "RateUsDialog.Dismiss" with the single parameter cancelClicked
     * set to true.
     */
    public static final RateUsCancelClicked instance = new RateUsCancelClicked(EventParams.of(new ColorStop("cancelClicked", Boolean.TRUE)), "RateUsDialog.Dismiss");

    public RateUsCancelClicked(Map map, String str) {
        super(map, str);
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        // Any two instances are equal, and the fixed hash code below keeps that consistent.
        if (this != obj) {
            return obj instanceof RateUsCancelClicked;
        }
        return true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return 1589346266;
    }

    @Override // java.lang.Object
    public final String toString() {
        return "CancelClicked";
    }
}
