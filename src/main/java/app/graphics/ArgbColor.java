/*
 * Mutable color held as four int channels, with a lazily packed ARGB int cached in cachedArgb.
 * scale and brighten work on copies and clamp their red, green and blue results to 0..255, keeping
 * alpha. Changing a channel directly does not refresh the cache unless argbDirty is set before the
 * next toArgb call.
 */
package app.graphics;

import android.graphics.Color;

public final class ArgbColor {
    public int alpha;
    public int red;
    public int green;
    public int blue;
    public int cachedArgb;
    public boolean argbDirty;

    /**
     * Channels are stored as given, without clamping; -1 in cachedArgb means nothing has been
     * packed yet.
     */
    public ArgbColor(int a, int r, int g, int b) {
        this.alpha = a;
        this.red = r;
        this.green = g;
        this.blue = b;
        this.cachedArgb = -1;
    }

    public ArgbColor() {
        this(255, 0, 0, 0);
    }

    /**
     * Color.alpha, red, green and blue pull the 8-bit fields out of the packed int.
     */
    public ArgbColor(int colorInt) {
        this();
        this.alpha = Color.alpha(colorInt);
        this.red = Color.red(colorInt);
        this.green = Color.green(colorInt);
        this.blue = Color.blue(colorInt);
    }

    /**
     * Copies only the channels, so the copy starts with its own empty cache.
     */
    public ArgbColor(ArgbColor original) {
        this();
        this.alpha = original.alpha;
        this.red = original.red;
        this.green = original.green;
        this.blue = original.blue;
    }

    /**
     * Multiplies red, green and blue by factor, truncates toward zero, then clamps. For example,
     * red 200 with factor 1.5 gives 300, which clamps to 255, and green 100 gives 150.
     */
    public final ArgbColor scale(float factor) {
        ArgbColor scaled = new ArgbColor(this);
        scaled.red = (int) ((float) this.red * factor);
        scaled.green = (int) ((float) this.green * factor);
        scaled.blue = (int) ((float) this.blue * factor);
        scaled.red = clampChannel(scaled.red);
        scaled.green = clampChannel(scaled.green);
        scaled.blue = clampChannel(scaled.blue);
        return scaled;
    }

    /**
     * Adds the smallest of the three channels times factor to each channel. For example, (200,
     * 100, 50) with factor 0.5 has minimum 50 and boost 25, giving (225, 125, 75).
     */
    public final ArgbColor brighten(float factor) {
        ArgbColor brightened = new ArgbColor(this);
        int minChannel = this.green < this.blue ? this.green : this.blue;
        if (minChannel >= this.red) minChannel = this.red;
        float boost = (float) minChannel * factor;
        brightened.red = (int) ((float) this.red + boost);
        brightened.green = (int) ((float) this.green + boost);
        brightened.blue = (int) ((float) this.blue + boost);
        brightened.red = clampChannel(brightened.red);
        brightened.green = clampChannel(brightened.green);
        brightened.blue = clampChannel(brightened.blue);
        return brightened;
    }

    /**
     * Builds through the four-argument constructor, so the clone does not inherit the cached
     * packed value.
     */
    public final Object clone() {
        return new ArgbColor(this.alpha, this.red, this.green, this.blue);
    }

    public final int toArgb() {
        // -1 marks a value that has not been computed yet
        if (this.cachedArgb == -1) {
            // Opaque white packs to 0xFFFFFFFF, which is -1 as an int, so for that color this
            // branch runs on every call.
            this.cachedArgb = Color.argb(this.alpha, this.red, this.green, this.blue);
            return this.cachedArgb;
        }
        if (this.argbDirty) {
            this.cachedArgb = Color.argb(this.alpha, this.red, this.green, this.blue);
            this.argbDirty = false;
        }
        return this.cachedArgb;
    }

    public final boolean hasBrightChannel() {
        // True when any one channel reaches 225 or more; alpha is ignored.
        return this.red >= 225 || this.green >= 225 || this.blue >= 225;
    }

    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ArgbColor)) return false;
        if (this.alpha != ((ArgbColor) other).alpha) return false;
        if (this.red != ((ArgbColor) other).red) return false;
        return this.green == ((ArgbColor) other).green && this.blue == ((ArgbColor) other).blue;
    }

    public final int hashCode() {
        return (((((this.alpha * 31) + this.red) * 31) + this.green) * 31) + this.blue;
    }

    public final String toString() {
        return "#alpha=" + this.alpha + ", red=" + this.red + ", green=" + this.green + ", blue=" + this.blue;
    }

    /**
     * Limits a channel to the 0..255 range that Color.argb expects.
     */
    public static int clampChannel(int value) {
        if (value > 255) {
            return 255;
        }
        return value < 0 ? 0 : value;
    }
}
