package app.canny;

import kotlinx.serialization.KSerializer;

public final class CreatePostTagCompanion {
    /**
     * Returns CreatePostTagSerializer.INSTANCE, the same serializer on every call.
     */
    public final KSerializer serializer() {
        return CreatePostTagSerializer.INSTANCE;
    }
}
