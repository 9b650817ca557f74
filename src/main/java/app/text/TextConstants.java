/*
 * Sample text for measuring: ten H characters, and that line twice separated by a newline.
 */
package app.text;

import kotlin.text.StringsKt;

public abstract class TextConstants {
    public static final String sampleChar = StringsKt.repeat("H", 10);
    public static final String sampleTwoLines = TextConstants.sampleChar + "\n" + TextConstants.sampleChar;
}
