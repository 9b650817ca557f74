package app.canny;

import kotlinx.serialization.KSerializer;

public final class CreatePostCompanion {
    /**
     * Returns CreatePostSerializer.INSTANCE, the same serializer on every call.
     */
    public final KSerializer serializer() {
        return CreatePostSerializer.INSTANCE;
    }
}
