/*
 * Marks the app closing as a payload passed straight to PayloadBase under the name "App.Close",
 * with no parameters map and no prefix.
 */
package app.event;

import analytics.PayloadBase;

public final class AppCloseEvent extends PayloadBase {
    public static final AppCloseEvent INSTANCE = new AppCloseEvent("App.Close");

    public AppCloseEvent(String name) {
        super(name);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Any two instances are equal whatever name they carry, matching the constant hash.
        if (!(other instanceof AppCloseEvent)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return -1993233236;
    }

    @Override
    public String toString() {
        return "AppClose";
    }
}
