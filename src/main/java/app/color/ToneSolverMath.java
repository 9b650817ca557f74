package app.color;

import com.google.android.material.color.utilities.ColorUtils;
import com.google.android.material.color.utilities.MathUtils;
import com.google.android.material.color.utilities.ViewingConditions;

/**
 * Tables and steps of the HCT tone solver (sRGB, default viewing conditions) that TonalPalette runs
 * inline. The tables are derived from the colour library's public conversions at class load.
 */
public final class ToneSolverMath {
    // CAM16 cone responses from XYZ
    private static final double[][] XYZ_TO_CAM16RGB = {
            {0.401288, 0.650173, -0.051461},
            {-0.250268, 1.204414, 0.045854},
            {-0.002079, 0.048952, 0.953127}};

    /** Chromatic induction factor and exponent of the average surround the default conditions use. */
    public static final double NC = 1.0;
    public static final double C = 0.69;

    public static final double[][] SRGB_TO_XYZ = new double[3][3];
    public static final double[][] XYZ_TO_SRGB;
    public static final double[] Y_FROM_LINRGB;
    public static final double[][] SCALED_DISCOUNT_FROM_LINRGB = new double[3][3];
    public static final double[][] LINRGB_FROM_SCALED_DISCOUNT;
    /** Linear (0..100) values half way between neighbouring 8-bit channel values. */
    public static final double[] CRITICAL_PLANES = new double[255];

    static {
        int[] primaries = {0xffff0000, 0xff00ff00, 0xff0000ff};
        for (int j = 0; j < 3; j++) {
            double[] xyz = ColorUtils.xyzFromArgb(primaries[j]);
            for (int i = 0; i < 3; i++) {
                SRGB_TO_XYZ[i][j] = xyz[i] / 100.0;
            }
        }
        XYZ_TO_SRGB = invert(SRGB_TO_XYZ);
        Y_FROM_LINRGB = SRGB_TO_XYZ[1];
        ViewingConditions conditions = ViewingConditions.DEFAULT;
        double fl = Math.pow(conditions.getFlRoot(), 4.0);
        double[] rgbD = conditions.getRgbD();
        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 3; j++) {
                double sum = 0.0;
                for (int k = 0; k < 3; k++) {
                    sum += XYZ_TO_CAM16RGB[i][k] * SRGB_TO_XYZ[k][j];
                }
                SCALED_DISCOUNT_FROM_LINRGB[i][j] = rgbD[i] * fl / 100.0 * sum;
            }
        }
        LINRGB_FROM_SCALED_DISCOUNT = invert(SCALED_DISCOUNT_FROM_LINRGB);
        for (int i = 0; i < 255; i++) {
            double normalized = (i + 0.5) / 255.0;
            CRITICAL_PLANES[i] = 100.0 * (normalized <= 0.040449936
                    ? normalized / 12.92
                    : Math.pow((normalized + 0.055) / 1.055, 2.4));
        }
    }

    private ToneSolverMath() {
    }

    /** Exponent base z of the default viewing conditions. */
    public static double z() {
        return 1.48 + Math.sqrt(ViewingConditions.DEFAULT.getN());
    }

    public static boolean isBounded(double x) {
        return 0.0 <= x && x <= 100.0;
    }

    /** A linear channel (0..100) as an unrounded 8-bit value (0..255). */
    public static double trueDelinearized(double rgbComponent) {
        double normalized = rgbComponent / 100.0;
        double delinearized = normalized <= 0.0031308
                ? normalized * 12.92
                : 1.055 * Math.pow(normalized, 1.0 / 2.4) - 0.055;
        return delinearized * 255.0;
    }

    public static double chromaticAdaptation(double component) {
        double af = Math.pow(Math.abs(component), 0.42);
        return MathUtils.signum(component) * 400.0 * af / (af + 27.13);
    }

    public static double inverseChromaticAdaptation(double adapted) {
        double adaptedAbs = Math.abs(adapted);
        double base = Math.max(0.0, 27.13 * adaptedAbs / (400.0 - adaptedAbs));
        return MathUtils.signum(adapted) * Math.pow(base, 1.0 / 0.42);
    }

    /** CAM16 hue angle, in radians, of a linear RGB colour. */
    public static double hueOf(double[] linrgb) {
        double[] scaledDiscount = MathUtils.matrixMultiply(linrgb, SCALED_DISCOUNT_FROM_LINRGB);
        double rA = chromaticAdaptation(scaledDiscount[0]);
        double gA = chromaticAdaptation(scaledDiscount[1]);
        double bA = chromaticAdaptation(scaledDiscount[2]);
        double a = (11.0 * rA + -12.0 * gA + bA) / 11.0;
        double b = (rA + gA - 2.0 * bA) / 9.0;
        return Math.atan2(b, a);
    }

    /** True when going round the circle from a, b comes before c. */
    public static boolean areInCyclicOrder(double a, double b, double c) {
        return sanitizeRadians(b - a) < sanitizeRadians(c - a);
    }

    /** The L*a*b* companding function of a white-relative X, Y or Z. */
    public static double labF(double t) {
        double e = 216.0 / 24389.0;
        double kappa = 24389.0 / 27.0;
        return t > e ? Math.pow(t, 1.0 / 3.0) : (kappa * t + 16.0) / 116.0;
    }

    private static double sanitizeRadians(double angle) {
        return (angle + Math.PI * 8) % (Math.PI * 2);
    }

    private static double[][] invert(double[][] m) {
        double det = m[0][0] * (m[1][1] * m[2][2] - m[1][2] * m[2][1])
                - m[0][1] * (m[1][0] * m[2][2] - m[1][2] * m[2][0])
                + m[0][2] * (m[1][0] * m[2][1] - m[1][1] * m[2][0]);
        return new double[][]{
                {(m[1][1] * m[2][2] - m[1][2] * m[2][1]) / det, (m[0][2] * m[2][1] - m[0][1] * m[2][2]) / det,
                        (m[0][1] * m[1][2] - m[0][2] * m[1][1]) / det},
                {(m[1][2] * m[2][0] - m[1][0] * m[2][2]) / det, (m[0][0] * m[2][2] - m[0][2] * m[2][0]) / det,
                        (m[0][2] * m[1][0] - m[0][0] * m[1][2]) / det},
                {(m[1][0] * m[2][1] - m[1][1] * m[2][0]) / det, (m[0][1] * m[2][0] - m[0][0] * m[2][1]) / det,
                        (m[0][0] * m[1][1] - m[0][1] * m[1][0]) / det}};
    }
}
