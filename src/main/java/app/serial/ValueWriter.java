/*
 * Chainable writer for single string or boolean values that may throw IOException.
 */
package app.serial;

import java.io.IOException;

public interface ValueWriter {
   ValueWriter writeString(String s) throws IOException;
   ValueWriter writeBoolean(boolean b) throws IOException;
}
