/*
 * Immutable holder for the four corner sizes of a shape.
 */
package app.button;

import com.google.android.material.shape.AbsoluteCornerSize;
import com.google.android.material.shape.CornerSize;

public final class CornerSet {
    public final CornerSize bottomLeftCorner;
    public final CornerSize bottomRightCorner;
    public final CornerSize topLeftCorner;
    public final CornerSize topRightCorner;
    public static final AbsoluteCornerSize ZERO_SIZE = new AbsoluteCornerSize(0.0f);

    /**
     * Parameters come clockwise as top-left, top-right, bottom-right, bottom-left, which differs
     * from the field order, so callers must pass them that way.
     */
    public CornerSet(CornerSize topLeft, CornerSize topRight, CornerSize bottomRight, CornerSize bottomLeft) {
        this.topLeftCorner = topLeft;
        this.bottomRightCorner = bottomRight;
        this.bottomLeftCorner = bottomLeft;
        this.topRightCorner = topRight;
    }
}
