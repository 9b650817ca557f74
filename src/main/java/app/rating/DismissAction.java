/*
 * Stateless UiEvent with one shared instance; every DismissAction equals every other DismissAction
 * and they all return the same constant hash code.
 */
package app.rating;

import app.callbacks.UiEvent;

public final class DismissAction implements UiEvent {
    public static final DismissAction instance = new DismissAction();

    public final boolean equals(Object obj) {
        if (this != obj) {
            return obj instanceof DismissAction;
        }
        return true;
    }

    public final int hashCode() {
        return 906057139;
    }

    public final String toString() {
        return "Dismiss";
    }
}
