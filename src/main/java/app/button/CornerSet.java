package app.button;

import D5.a_2;
import D5.c_2;

public final class CornerSet {
    public final c_2 bottomLeftCorner;
    public final c_2 bottomRightCorner;
    public final c_2 topLeftCorner;
    public final c_2 topRightCorner;
    public static final a_2 ZERO_SIZE = new a_2(0.0f);

    /**
     * Arguments go clockwise from top left, which differs from the order the fields are declared
     * in.
     */
    public CornerSet(c_2 topLeft, c_2 topRight, c_2 bottomRight, c_2 bottomLeft) {
        this.topLeftCorner = topLeft;
        this.bottomRightCorner = bottomRight;
        this.bottomLeftCorner = bottomLeft;
        this.topRightCorner = topRight;
    }
}
