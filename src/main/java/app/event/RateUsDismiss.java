/*
 * Shared event passed the name "RateUsDialog.Dismiss" with cancelClicked set to false, which
 * separates it from RateUsCancelClicked. toString returns "Dismiss".
 */
package app.event;

import java.util.Map;

import common.ColorStop;

import params.EventParams;

public final class RateUsDismiss extends TrackedEvent {
    public static final RateUsDismiss instance = new RateUsDismiss(EventParams.of(new ColorStop("cancelClicked", Boolean.FALSE)), "RateUsDialog.Dismiss");

    public RateUsDismiss(Map map, String str) {
        super(map, str);
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        // Any two instances are equal, and the fixed hash code below keeps that consistent.
        if (this != obj) {
            return obj instanceof RateUsDismiss;
        }
        return true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return -757627945;
    }

    @Override // java.lang.Object
    public final String toString() {
        return "Dismiss";
    }
}
