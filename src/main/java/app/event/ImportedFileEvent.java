/*
 * Tracked event with one long "length" parameter. It uses the parameters constructor with category
 * 11, so its name is "Settings.ImportedFile".
 */
package app.event;

public final class ImportedFileEvent extends TrackedEvent {
    public final long length;

    public ImportedFileEvent(long length) {
        super("ImportedFile", kotlin.collections.MapsKt.mapOf(new kotlin.Pair("length", Long.valueOf(length))),
                11);
        this.length = length;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ImportedFileEvent)) {
            return false;
        }
        // Only the length decides equality. Long.hashCode folds the high bits into the low ones,
        // so a length of 4096 hashes to 4096.
        final ImportedFileEvent that = (ImportedFileEvent) other;
        return this.length == that.length;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(length);
    }

    @Override
    public String toString() {
        return "ImportedFile(length=" + length + ')';
    }
}
