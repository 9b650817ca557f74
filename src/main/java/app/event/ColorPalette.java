/*
 * Shared event passed to TrackedEvent as "ColorPalette" with 11; toString returns the same text.
 */
package app.event;

public final class ColorPalette extends TrackedEvent {
    public static final ColorPalette instance = new ColorPalette("ColorPalette", 11);

    public ColorPalette(String str, int i) {
        super(str, i);
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        // Any two instances are equal, and the fixed hash code below keeps that consistent.
        if (this != obj) {
            return obj instanceof ColorPalette;
        }
        return true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return -984632466;
    }

    @Override // java.lang.Object
    public final String toString() {
        return "ColorPalette";
    }
}
