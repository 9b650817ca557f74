/*
 * Payload handed straight to PayloadBase as "BackClicked", without the screen prefix that
 * TrackedEvent subclasses get.
 */
package app.event;

import analytics.PayloadBase;

public final class BackClickedEvent extends PayloadBase {
    public static final BackClickedEvent INSTANCE = new BackClickedEvent("BackClicked");

    public BackClickedEvent(String name) {
        super(name);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Any two instances are equal whatever name they carry, matching the constant hash.
        if (!(other instanceof BackClickedEvent)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return -445695797;
    }

    @Override
    public String toString() {
        return "BackClicked";
    }
}
