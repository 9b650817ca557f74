/*
 * Builds and caches, for each seed color, a list of Compose colors that keep the seed's hue at
 * every tone in PaletteTones.TONES, then picks two of them by index as a content/container
 * ColorPair. pairFor calls computeTones, then selectPair. computeTones first looks in this
 * palette's cache, keyed on the seed's ARGB int, and on a miss solves each tone with a CAM16-based
 * search. That search tries a few Newton steps on lightness J, and if they give no in-gamut color
 * it bisects along the RGB cube's edges toward the seed hue. The cache is shared by all calls on
 * the instance and grows by one entry per new seed.
 */
package app.color;

import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.ColorKt;

import com.google.android.material.color.utilities.Cam16;
import com.google.android.material.color.utilities.ColorUtils;
import com.google.android.material.color.utilities.MathUtils;
import com.google.android.material.color.utilities.ViewingConditions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

public final class TonalPalette {
    /**
     * Position in the computed tone list of the content color. It must be a valid index into the
     * TONES order, or selectPair's list.get throws.
     */
    public final int contentToneIndex;

    /**
     * Position in the computed tone list of the container color, under the same range rule as
     * contentToneIndex.
     */
    public final int containerToneIndex;

    /**
     * Maps a seed ARGB to its solved tone list. Entries are kept in insertion order and nothing in
     * this class removes them.
     */
    public final LinkedHashMap<Integer, List<Color>> cache;

    public TonalPalette(int contentToneIndex, int containerToneIndex) {
        this.contentToneIndex = contentToneIndex;
        this.containerToneIndex = containerToneIndex;
        this.cache = new LinkedHashMap<>();
    }

    /**
     * Expects a list in the order that computeTones produces. Both chosen Color entries are turned
     * back into packed longs with ColorValues.colorValue.
     */
    public final ColorPair selectPair(List<Color> list) {
        return new ColorPair(ColorValues.colorValue(list.get(this.contentToneIndex)), ColorValues.colorValue(list.get(this.containerToneIndex)));
    }

    public final List<Color> computeTones(long seedColor) {
        int seedArgb = ColorValues.colorToArgb(seedColor);
        // Keyed on the ARGB int, not on the long. Later calls for the same key return
        // the same list instance, so callers must not modify it.
        LinkedHashMap<Integer, List<Color>> cache = this.cache;
        // On a miss every tone is solved below. On a hit the stored list is returned at the end
        // with no work.
        List<Color> cached = cache.get(seedArgb);
        if (cached == null) {
            // Each tone is read as a Number and truncated by intValue, so a fractional tone is
            // solved at its integer part.
            List<?> tones = PaletteTones.TONES;
            Cam16 seedHct = Cam16.fromInt(seedArgb);
            // Chroma is raised to at least 48 even for dull seeds. For example, a gray seed with
            // chroma 2 is still solved at chroma 48 with the seed's hue.
            double chroma = Math.max(48.0d, seedHct.getChroma());
            // Local to this call: if TONES repeats a tone, the later occurrence reuses the ARGB
            // already solved for it.
            HashMap<Integer, Integer> argbByTone = new HashMap<>();
            ArrayList<Color> colors = new ArrayList<>();
            for (Object toneValue : tones) {
                int tone = ((Number) toneValue).intValue();
                Integer argb = argbByTone.get(tone);
                if (argb == null) {
                    double lstar = tone;
                    int color;
                    // Because chroma is at least 48 here, this branch is taken only when the
                    // integer tone is 0 or less, or 100 or more.
                    if (chroma < 0.0001d || lstar < 0.0001d || lstar > 99.9999d) {
                        // Gray of the requested L*: L* to XYZ, then to linear RGB.
                        double fy = (16.0d + lstar) / 116.0d;
                        // Below L* 8 the linear form replaces the cube. For example, tone 0 gives
                        // fy = 16/116 and yNorm = 0.
                        double yNorm = lstar > 8.0d ? fy * fy * fy : lstar / 903.2962962962963d;
                        double zNorm = fy * fy * fy;
                        // X and Z use the same cube-or-linear rule. Tone 100 makes all three
                        // normalized values 1, which yields the white point itself, while tone 0
                        // falls under the threshold and yields 0 for all three.
                        boolean aboveEpsilon = zNorm > 0.008856451679035631d;
                        double xNorm = aboveEpsilon ? zNorm : lstar / 903.2962962962963d;
                        if (!aboveEpsilon) {
                            zNorm = lstar / 903.2962962962963d;
                        }
                        double[] whitePoint = ColorUtils.whitePointD65();
                        double x = xNorm * whitePoint[0];
                        double y = yNorm * whitePoint[1];
                        double z = zNorm * whitePoint[2];
                        double[][] xyzToLinear = ToneSolverMath.XYZ_TO_SRGB;
                        double[] redRow = xyzToLinear[0];
                        double red = redRow[2] * z + (redRow[1] * y + redRow[0] * x);
                        double[] greenRow = xyzToLinear[1];
                        double green = greenRow[2] * z + (greenRow[1] * y + greenRow[0] * x);
                        double[] blueRow = xyzToLinear[2];
                        double blue = blueRow[2] * z + (blueRow[1] * y + blueRow[0] * x);
                        // Each channel is delinearized, masked to one byte and packed with alpha
                        // 0xff as 0xAARRGGBB.
                        color = (ColorUtils.delinearized(red) & 0xff) << 16 | 0xff000000 | (ColorUtils.delinearized(green) & 0xff) << 8
                                | ColorUtils.delinearized(blue) & 0xff;
                    } else {
                        // Folds the hue into [0, 360). For example, -30 becomes 330 and 370
                        // becomes 10.
                        double hueDegrees = seedHct.getHue() % 360.0d;
                        if (hueDegrees < 0.0d) {
                            hueDegrees += 360.0d;
                        }
                        double hueRadians = Math.toRadians(hueDegrees);
                        // targetY is the luminance, on a 0 to 100 scale, that the solved color
                        // must reach.
                        double targetY = ColorUtils.yFromLstar(lstar);
                        // Starting guess for J. For example, tone 50 gives targetY of about 18.4,
                        // so J starts at about 47.2.
                        double lightnessJ = Math.sqrt(targetY) * 11.0d;
                        ViewingConditions conditions = ViewingConditions.DEFAULT;
                        // These hue and viewing-condition terms are computed once, outside the
                        // loop, because only J changes between iterations.
                        double tInnerCoeff = 1.0d / Math.pow(1.64d - Math.pow(0.29d, conditions.getN()), 0.73d);
                        double eHue = (Math.cos(hueRadians + 2.0d) + 3.8d) * 0.25d * 3846.153846153846d * ToneSolverMath.NC * conditions.getNbb();
                        double hueSin = Math.sin(hueRadians);
                        double hueCos = Math.cos(hueRadians);
                        int iteration = 0;
                        while (true) {
                            double[] yWeights = ToneSolverMath.Y_FROM_LINRGB;
                            // Newton iterations on J until the resulting luminance matches the tone.
                            if (iteration < 5) {
                                double jNormalized = lightnessJ / 100.0d;
                                // t is chroma divided by the square root of J/100, scaled and
                                // raised to a power. It falls back to 0 when J is 0.
                                double t = Math.pow((chroma != 0.0d && lightnessJ != 0.0d ? chroma / Math.sqrt(jNormalized) : 0.0d) * tInnerCoeff,
                                        1.1111111111111112d);
                                // ac is the achromatic response for the current J under the
                                // default viewing conditions.
                                double ac = Math.pow(jNormalized, 1.0d / ToneSolverMath.C / ToneSolverMath.z()) * conditions.getAw() / conditions.getNbb();
                                // p2 combines ac, t and the hue terms. Its projections on the
                                // hue's cosine and sine give the a and b components.
                                double p2 = (0.305d + ac) * 23.0d * t
                                        / (108.0d * t * hueSin + (t * 11.0d * hueCos + 23.0d * eHue));
                                double aComponent = p2 * hueCos;
                                double bComponent = p2 * hueSin;
                                double acScaled = ac * 460.0d;
                                // Three linear mixes of ac, a and b give adapted responses. These
                                // are un-adapted and then mapped to linear RGB by the
                                // LINRGB_FROM_SCALED_DISCOUNT matrix.
                                double[] linear = MathUtils.matrixMultiply(new double[]{ToneSolverMath.inverseChromaticAdaptation((288.0d * bComponent + (451.0d * aComponent + acScaled)) / 1403.0d),
                                        ToneSolverMath.inverseChromaticAdaptation((acScaled - 891.0d * aComponent - 261.0d * bComponent) / 1403.0d),
                                        ToneSolverMath.inverseChromaticAdaptation((acScaled - aComponent * 220.0d - bComponent * 6300.0d) / 1403.0d)}, ToneSolverMath.LINRGB_FROM_SCALED_DISCOUNT);
                                // A negative channel means this J lies out of gamut. Setting color
                                // to 0 hands the tone to the bisection below. Zero works as a
                                // marker because every color built here has alpha 0xff.
                                if (!(linear[0] < 0.0d) && !(linear[1] < 0.0d) && !(linear[2] < 0.0d)) {
                                    // fnj is the candidate's luminance, weighted by Y_FROM_LINRGB.
                                    double fnj = yWeights[2] * linear[2] + (yWeights[1] * linear[1] + yWeights[0] * linear[0]);
                                    if (!(fnj <= 0.0d)) {
                                        // On the fifth pass (iteration 4) the candidate is kept
                                        // without an error test, so at most five evaluations run.
                                        if (iteration != 4) {
                                            double error = fnj - targetY;
                                            // The loop stops refining once the luminance is within
                                            // 0.002 of targetY.
                                            if (!(Math.abs(error) < 0.002d)) {
                                                // Newton step that assumes luminance grows with the
                                                // square of J. For example, J 50, fnj 20 and target
                                                // 18 give 50 - 2*50/40 = 47.5.
                                                lightnessJ -= error * lightnessJ / (fnj * 2.0d);
                                                iteration++;
                                                continue;
                                            }
                                        }
                                        // A channel above 100.01 is also out of gamut, so this
                                        // candidate is rejected and the bisection runs.
                                        if (!(linear[0] > 100.01d) && !(linear[1] > 100.01d) && !(linear[2] > 100.01d)) {
                                            int red = ColorUtils.delinearized(linear[0]);
                                            int green = ColorUtils.delinearized(linear[1]);
                                            color = ColorUtils.delinearized(linear[2]) & 0xff
                                                    | ((red & 0xff) << 16 | 0xff000000 | (green & 0xff) << 8);
                                        } else {
                                            color = 0;
                                        }
                                    } else {
                                        color = 0;
                                    }
                                } else {
                                    color = 0;
                                }
                            } else {
                                color = 0;
                            }
                            // A nonzero color means the Newton search succeeded, so the edge
                            // search is skipped.
                            if (color != 0) {
                                break;
                            }
                            // No direct solution: bisect along the edges of the RGB cube for the target hue.
                            double redWeight = yWeights[0];
                            double greenWeight = yWeights[1];
                            double blueWeight = yWeights[2];
                            // Each of the 12 cube edges fixes two channels at 0 or 100 and solves
                            // the third so that the luminance equals targetY.
                            double[][] edgePoints = new double[12][];
                            double blueFull = blueWeight * 100.0d;
                            double yMinusBlue = targetY - blueFull;
                            double greenFull = greenWeight * 100.0d;
                            double yMinusGreen = targetY - greenFull;
                            double yMinusRed = targetY - redWeight * 100.0d;
                            // For example, edge 0 keeps green and blue at 0 and needs red =
                            // targetY / redWeight. That point survives only if the red it needs
                            // passes isBounded.
                            edgePoints[0] = new double[]{targetY / redWeight, 0.0d, 0.0d};
                            edgePoints[1] = new double[]{yMinusBlue / redWeight, 0.0d, 100.0d};
                            edgePoints[2] = new double[]{yMinusGreen / redWeight, 100.0d, 0.0d};
                            edgePoints[3] = new double[]{(yMinusBlue - greenFull) / redWeight, 100.0d, 100.0d};
                            edgePoints[4] = new double[]{0.0d, targetY / greenWeight, 0.0d};
                            edgePoints[5] = new double[]{100.0d, yMinusRed / greenWeight, 0.0d};
                            edgePoints[6] = new double[]{0.0d, yMinusBlue / greenWeight, 100.0d};
                            edgePoints[7] = new double[]{100.0d, (yMinusRed - blueFull) / greenWeight, 100.0d};
                            edgePoints[8] = new double[]{0.0d, 0.0d, targetY / blueWeight};
                            edgePoints[9] = new double[]{100.0d, 0.0d, yMinusRed / blueWeight};
                            edgePoints[10] = new double[]{0.0d, 100.0d, yMinusGreen / blueWeight};
                            edgePoints[11] = new double[]{100.0d, 100.0d, (yMinusRed - greenFull) / blueWeight};
                            // Only points whose three coordinates all pass isBounded become
                            // candidate ends of the hue segment.
                            ArrayList<double[]> inBounds = new ArrayList<>();
                            for (int edge = 0; edge < 12; edge++) {
                                double[] point = edgePoints[edge];
                                if (ToneSolverMath.isBounded(point[0]) && ToneSolverMath.isBounded(point[1]) && ToneSolverMath.isBounded(point[2])) {
                                    inBounds.add(point);
                                }
                            }
                            // Finds the in-bounds points just on either side of the target hue. A
                            // point is taken only when its hue lies between the current left and
                            // right, and it replaces whichever side keeps the target enclosed.
                            double[] left = inBounds.get(0);
                            double leftHue = ToneSolverMath.hueOf(left);
                            double[] right = left;
                            double rightHue = leftHue;
                            // The first point after index 0 is always accepted, either as the
                            // right end or as a new left end.
                            boolean uninitialized = true;
                            for (int index = 1; index < inBounds.size(); index++) {
                                double[] mid = inBounds.get(index);
                                double midHue = ToneSolverMath.hueOf(mid);
                                if (uninitialized || ToneSolverMath.areInCyclicOrder(leftHue, midHue, rightHue)) {
                                    if (ToneSolverMath.areInCyclicOrder(leftHue, hueRadians, midHue)) {
                                        rightHue = midHue;
                                        right = mid;
                                    } else {
                                        leftHue = midHue;
                                        left = mid;
                                    }
                                    uninitialized = false;
                                }
                            }
                            // The segment from left to right encloses the target hue and is
                            // narrowed one axis at a time.
                            double[] segmentStart = left;
                            double startHue = ToneSolverMath.hueOf(segmentStart);
                            double[] segmentEnd = right;
                            for (int axis = 0; axis < 3; axis++) {
                                double startCoord = segmentStart[axis];
                                double endCoord = segmentEnd[axis];
                                if (startCoord != endCoord) {
                                    int lowPlane;
                                    double highPlaneValue;
                                    if (startCoord < endCoord) {
                                        // The ends are turned into critical-plane indices, rounded
                                        // outward in the direction of travel so that the bisection
                                        // covers the whole segment.
                                        lowPlane = (int) Math.floor(ToneSolverMath.trueDelinearized(startCoord) - 0.5d);
                                        highPlaneValue = Math.ceil(ToneSolverMath.trueDelinearized(segmentEnd[axis]) - 0.5d);
                                    } else {
                                        lowPlane = (int) Math.ceil(ToneSolverMath.trueDelinearized(startCoord) - 0.5d);
                                        highPlaneValue = Math.floor(ToneSolverMath.trueDelinearized(segmentEnd[axis]) - 0.5d);
                                    }
                                    int highPlane = (int) highPlaneValue;
                                    // Bisects between plane indices at most 8 times per axis, and
                                    // stops early once the indices are adjacent.
                                    for (int step = 0; step < 8 && Math.abs(highPlane - lowPlane) > 1; step++) {
                                        int midPlane = (lowPlane + highPlane) / 2;
                                        // CRITICAL_PLANES gives the linear channel value for a
                                        // plane index, and the segment is cut where this axis
                                        // reaches that value.
                                        double midPlaneCoord = ToneSolverMath.CRITICAL_PLANES[midPlane];
                                        double axisStart = segmentStart[axis];
                                        // fraction is the cut's position along this axis. For
                                        // example, start 10, end 30 and plane 25 give 0.75, and
                                        // all three coordinates are interpolated with it.
                                        double fraction = (midPlaneCoord - axisStart) / (segmentEnd[axis] - axisStart);
                                        double start0 = segmentStart[0];
                                        double mid0 = (segmentEnd[0] - start0) * fraction + start0;
                                        double start1 = segmentStart[1];
                                        double mid1 = (segmentEnd[1] - start1) * fraction + start1;
                                        double start2 = segmentStart[2];
                                        double[] midPoint = {mid0, mid1, (segmentEnd[2] - start2) * fraction + start2};
                                        double midHue = ToneSolverMath.hueOf(midPoint);
                                        // If the target hue lies between the start hue and the
                                        // cut's hue, the far half is dropped. Otherwise the near
                                        // half is dropped and the start hue moves to the cut.
                                        if (ToneSolverMath.areInCyclicOrder(startHue, hueRadians, midHue)) {
                                            highPlane = midPlane;
                                            segmentEnd = midPoint;
                                        } else {
                                            lowPlane = midPlane;
                                            segmentStart = midPoint;
                                            startHue = midHue;
                                        }
                                    }
                                }
                            }
                            // The midpoint of the narrowed segment is taken as the solved linear
                            // RGB and packed the same way as the Newton result.
                            double[] average = {(segmentStart[0] + segmentEnd[0]) / 2.0d, (segmentStart[1] + segmentEnd[1]) / 2.0d,
                                    (segmentStart[2] + segmentEnd[2]) / 2.0d};
                            int red = ColorUtils.delinearized(average[0]);
                            int green = ColorUtils.delinearized(average[1]);
                            color = ColorUtils.delinearized(average[2]) & 0xff | ((red & 0xff) << 16 | 0xff000000 | (green & 0xff) << 8);
                            break;
                        }
                    }
                    Cam16.fromInt(color);
                    double relativeY = MathUtils.matrixMultiply(new double[]{ColorUtils.linearized(color >> 16 & 0xff), ColorUtils.linearized(color >> 8 & 0xff),
                            ColorUtils.linearized(color & 0xff)}, ToneSolverMath.SRGB_TO_XYZ)[1] / 100.0d;
                    if (!(relativeY <= 0.008856451679035631d)) {
                        Math.pow(relativeY, 0.3333333333333333d);
                    }
                    argb = color;
                    argbByTone.put(tone, argb);
                }
                // Every TONES entry, repeated or not, appends one color. The list therefore
                // matches TONES in length and order, which the indices used by selectPair rely on.
                colors.add(ColorValues.boxColor(ColorKt.Color(argb)));
            }
            // The new list is stored and the same instance is returned, so this call and every
            // later hit share it.
            cache.put(seedArgb, colors);
            return colors;
        }
        return cached;
    }

    /**
     * Repeated seeds are served from the cache, so only the first call for each ARGB value pays
     * for the solve.
     */
    public final ColorPair pairFor(long seedColor) {
        return selectPair(computeTones(seedColor));
    }
}
