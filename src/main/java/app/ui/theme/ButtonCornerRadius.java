/*
 * An immutable set of three corner radii, fixed at 40, 20 and 4 by the no-argument constructor, so
 * every instance equals every other. equals, hashCode and toString work on the values, and
 * toString renders each through DpValues.dpText.
 */
package app.ui.theme;

public final class ButtonCornerRadius {

    public final float pressed;
    public final float large;
    public final float small;

    public ButtonCornerRadius() {
        this.pressed = 40;
        this.large = 20;
        this.small = 4;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ButtonCornerRadius)) return false;

        ButtonCornerRadius that = (ButtonCornerRadius) other;
        // Float.compare rather than == makes NaN equal itself and keeps 0f apart from -0f, which
        // matches Float.hashCode below.
        return Float.compare(pressed, that.pressed) == 0 &&
                Float.compare(large, that.large) == 0 &&
                Float.compare(small, that.small) == 0;
    }

    @Override
    public final int hashCode() {
        int result = Float.hashCode(pressed);
        result = 31 * result + Float.hashCode(large);
        result = 31 * result + Float.hashCode(small);
        return result;
    }

    @Override
    public final String toString() {
        String p = DpValues.dpText(pressed);
        String l = DpValues.dpText(large);
        String s = DpValues.dpText(small);
        return "ButtonCornerRadius(pressed=" + p + ", large=" + l + ", small=" + s + ")";
    }
}
