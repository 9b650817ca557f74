/*
 * Parameterless tracked event, shared as INSTANCE with the name "DismissNfcNotSupported" and
 * category 8.
 */
package app.event;

public final class DismissNfcNotSupportedEvent extends TrackedEvent {
    public static final DismissNfcNotSupportedEvent INSTANCE = new DismissNfcNotSupportedEvent("DismissNfcNotSupported", 8);

    public DismissNfcNotSupportedEvent(String name, int category) {
        super(name, category);
    }

    /**
     * Equality looks only at the class, not at the name or category, so every instance equals
     * INSTANCE and the constant hashCode matches.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof DismissNfcNotSupportedEvent;
    }

    @Override
    public final int hashCode() {
        return 1256091357;
    }

    @Override
    public final String toString() {
        return "DismissNfcNotSupported";
    }
}
