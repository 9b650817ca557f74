/*
 * Payload named "SettingsOpened", with no screen prefix, carrying one boolean "showInAppCanny"
 * parameter. Equality and hashing follow that flag alone.
 */
package app.event;

import analytics.PayloadBase;

public final class SettingsOpenedEvent extends PayloadBase {
    public final boolean showInAppCanny;

    public SettingsOpenedEvent(boolean showInAppCanny) {
        // The flag is boxed into a single-entry map before the field is set, because the super
        // call has to come first.
        super(kotlin.collections.MapsKt.mapOf(new kotlin.Pair("showInAppCanny", Boolean.valueOf(showInAppCanny))), "SettingsOpened");
        this.showInAppCanny = showInAppCanny;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SettingsOpenedEvent)) {
            return false;
        }
        final SettingsOpenedEvent that = (SettingsOpenedEvent) other;
        return this.showInAppCanny == that.showInAppCanny;
    }

    @Override
    public int hashCode() {
        // Boolean.hashCode yields 1231 for true and 1237 for false, so the two possible events
        // hash differently.
        return Boolean.hashCode(showInAppCanny);
    }

    @Override
    public String toString() {
        // The text form starts with "Opened(" rather than the payload name.
        return "Opened(showInAppCanny=" + showInAppCanny + ')';
    }
}
