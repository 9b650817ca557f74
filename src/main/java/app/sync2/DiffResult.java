/*
 * Value type grouping three lists, merged, localOnly and remoteOnly, with equality, hashing and
 * text all built from the three.
 */
package app.sync2;

import java.util.ArrayList;
import java.util.List;

public final class DiffResult<T> {
    public final List<T> merged;
    public final List<T> localOnly;
    public final List<T> remoteOnly;

    public DiffResult(List<T> merged, List<T> localOnly, List<T> remoteOnly) {
        this.merged = merged;
        this.localOnly = localOnly;
        this.remoteOnly = remoteOnly;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DiffResult)) {
            return false;
        }
        DiffResult diffResult = (DiffResult) obj;
        // Lists are compared with List.equals, so element order counts: the same items in another
        // order are not equal.
        return this.merged.equals(diffResult.merged) && this.localOnly.equals(diffResult.localOnly) && this.remoteOnly.equals(diffResult.remoteOnly);
    }

    @Override
    public final int hashCode() {
        // Combines the hashes as (merged*31 + localOnly)*31 + remoteOnly, matching equals; hashes
        // 1, 2 and 3 give (31 + 2)*31 + 3 = 1026.
        return this.remoteOnly.hashCode() + ((this.localOnly.hashCode() + (this.merged.hashCode() * 31)) * 31);
    }

    @Override
    public final String toString() {
        return "DiffResult(merged=" + this.merged + ", localOnly=" + this.localOnly + ", remoteOnly=" + this.remoteOnly + ")";
    }
}
