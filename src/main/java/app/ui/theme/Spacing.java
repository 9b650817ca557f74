/*
 * An immutable five-step spacing scale with equality based on its values. The constructor stores
 * each value unchanged and checks neither order nor sign, and toString renders each value through
 * DpValues.dpText.
 */
package app.ui.theme;

public final class Spacing {

    public final float verySmall;
    public final float small;
    public final float medium;
    public final float large;
    public final float veryLarge;

    public Spacing(float verySmall, float small, float medium, float large, float veryLarge) {
        this.verySmall = verySmall;
        this.small = small;
        this.medium = medium;
        this.large = large;
        this.veryLarge = veryLarge;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Spacing)) return false;

        Spacing that = (Spacing) other;
        // Float.compare makes NaN equal itself and keeps 0f apart from -0f, which matches
        // Float.hashCode, so equal objects hash alike.
        return Float.compare(verySmall, that.verySmall) == 0 &&
                Float.compare(small, that.small) == 0 &&
                Float.compare(medium, that.medium) == 0 &&
                Float.compare(large, that.large) == 0 &&
                Float.compare(veryLarge, that.veryLarge) == 0;
    }

    @Override
    public final int hashCode() {
        // Combines the fields with multiplier 31 in field order, so swapping two distinct values,
        // such as small and medium, changes the hash.
        int result = Float.hashCode(verySmall);
        result = 31 * result + Float.hashCode(small);
        result = 31 * result + Float.hashCode(medium);
        result = 31 * result + Float.hashCode(large);
        result = 31 * result + Float.hashCode(veryLarge);
        return result;
    }

    @Override
    public final String toString() {
        // The local named smallVal holds verySmall, not small; only the labels in the returned
        // string tie each value to its field.
        String smallVal = DpValues.dpText(verySmall);
        String s = DpValues.dpText(small);
        String m = DpValues.dpText(medium);
        String l = DpValues.dpText(large);
        String vl = DpValues.dpText(veryLarge);
        return "Spacing(verySmall=" + smallVal + ", small=" + s + ", medium=" + m +
                ", large=" + l + ", veryLarge=" + vl + ")";
    }
}
