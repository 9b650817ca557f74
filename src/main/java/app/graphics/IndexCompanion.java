/*
 * Returns the shared IndexSerializer singleton for Index.
 */
package app.graphics;

import kotlinx.serialization.KSerializer;

public final class IndexCompanion {
    public final KSerializer serializer() {
        return IndexSerializer.INSTANCE;
    }
}
