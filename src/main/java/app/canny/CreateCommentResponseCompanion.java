package app.canny;

import kotlinx.serialization.KSerializer;

public final class CreateCommentResponseCompanion {
    /**
     * Returns CreateCommentResponseSerializer.instance, the same serializer on every call.
     */
    public final KSerializer serializer() {
        return CreateCommentResponseSerializer.instance;
    }
}
