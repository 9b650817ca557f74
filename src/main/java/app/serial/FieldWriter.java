/*
 * Contract for writing typed values keyed by a FieldDescriptor; each method returns a FieldWriter
 * so calls can be chained, and may fail with IOException.
 */
package app.serial;

import java.io.IOException;

public interface FieldWriter {
   FieldWriter putInt(FieldDescriptor field, int value) throws IOException;
   FieldWriter putLong(FieldDescriptor field, long value) throws IOException;
   FieldWriter putDouble(FieldDescriptor field, double value) throws IOException;
   FieldWriter putObject(FieldDescriptor field, Object value) throws IOException;
   FieldWriter putBoolean(FieldDescriptor field, boolean value) throws IOException;
}
