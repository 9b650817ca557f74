/*
 * Parameterless tracked event, shared as INSTANCE with the name "ColorChanged" and category 3.
 */
package app.event;

public final class ColorChangedEvent extends TrackedEvent {
    public static final ColorChangedEvent INSTANCE = new ColorChangedEvent("ColorChanged", 3);

    public ColorChangedEvent(String name, int category) {
        super(name, category);
    }

    /**
     * Equality depends only on the class, so any instance built through the public constructor
     * equals INSTANCE and shares its fixed hash.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof ColorChangedEvent;
    }

    @Override
    public final int hashCode() {
        return -6551277;
    }

    @Override
    public final String toString() {
        return "ColorChanged";
    }
}
