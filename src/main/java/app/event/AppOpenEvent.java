/*
 * Marks the app opening as a payload passed straight to PayloadBase under the name "App.Open",
 * with no parameters map and no prefix.
 */
package app.event;

import analytics.PayloadBase;

public final class AppOpenEvent extends PayloadBase {
    public static final AppOpenEvent INSTANCE = new AppOpenEvent("App.Open");

    public AppOpenEvent(String name) {
        super(name);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Any two instances are equal whatever name they carry, matching the constant hash.
        if (!(other instanceof AppOpenEvent)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return -1587957482;
    }

    @Override
    public String toString() {
        return "AppOpen";
    }
}
