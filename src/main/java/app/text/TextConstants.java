package app.text;

import ld.t_2;

public abstract class TextConstants {
    public static final String sampleChar = t_2.H(10, "H");
    /**
     * Two copies of sampleChar joined by a newline, so the sample always spans two lines.
     */
    public static final String sampleTwoLines = TextConstants.sampleChar + "\n" + TextConstants.sampleChar;
}
