package app.canny;

import kotlinx.serialization.KSerializer;

public final class GetCommentCompanion {
    /**
     * Returns GetCommentSerializer.INSTANCE, the same serializer on every call.
     */
    public final KSerializer serializer() {
        return GetCommentSerializer.INSTANCE;
    }
}
