/*
 * Shared event passed to TrackedEvent as "DevConfigs" with 11; toString returns the same text.
 */
package app.event;

public final class DevConfigs extends TrackedEvent {
    public static final DevConfigs instance = new DevConfigs("DevConfigs", 11);

    public DevConfigs(String str, int i) {
        super(str, i);
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        // Any two instances are equal, and the fixed hash code below keeps that consistent.
        if (this != obj) {
            return obj instanceof DevConfigs;
        }
        return true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return 1734336242;
    }

    @Override // java.lang.Object
    public final String toString() {
        return "DevConfigs";
    }
}
