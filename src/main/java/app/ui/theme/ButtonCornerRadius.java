package app.ui.theme;

import r1.f_2;

/**
 * Fixed corner radii for buttons; no constructor takes values.
 */
public final class ButtonCornerRadius {

    public final float pressed;
    public final float large;
    public final float small;

    /**
     * Every instance gets the same three values, so any two instances compare equal.
     */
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
        return f_2.a(pressed, that.pressed) &&
                f_2.a(large, that.large) &&
                f_2.a(small, that.small);
    }

    @Override
    public final int hashCode() {
        // Fields are mixed in the order equals compares them, so equal instances produce equal
        // hashes.
        int result = Float.hashCode(pressed);
        result = 31 * result + Float.hashCode(large);
        result = 31 * result + Float.hashCode(small);
        return result;
    }

    @Override
    public final String toString() {
        String p = f_2.b(pressed);
        String l = f_2.b(large);
        String s = f_2.b(small);
        return "ButtonCornerRadius(pressed=" + p + ", large=" + l + ", small=" + s + ")";
    }
}
