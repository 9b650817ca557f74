/*
 * Maps an input fraction to an output by linear interpolation between evenly spaced entries of a
 * value table. Inputs at or beyond 0 and 1 return exactly 0 and 1.
 */
package app.animation;

import android.view.animation.Interpolator;

public abstract class LookupInterpolator implements Interpolator {
    public final float step;
    public final float[] values;

    public LookupInterpolator(float[] values) {
        this.values = values;
        this.step = 1.0f / ((float) (values.length - 1));
    }

    public float getInterpolation(float f) {
        if (f >= 1.0f) {
            return 1.0f;
        }
        if (f <= 0.0f) {
            return 0.0f;
        }
        float[] fArr = this.values;
        // With 5 values and f = 0.6, the index is min(2, 3) = 2 and the result is values[2] + 0.4
        // * (values[3] - values[2]); the cap at length - 2 keeps index + 1 in range.
        int min = Math.min((int) (((float) (fArr.length - 1)) * f), fArr.length - 2);
        float f2 = this.step;
        float f4 = fArr[min];
        return f4 + (fArr[min + 1] - f4) * ((f - (((float) min) * f2)) / f2);
    }
}
