package app.canny;

import kotlinx.serialization.KSerializer;

public final class CreatePostResponseCompanion {
    /**
     * Returns CreatePostResponseSerializer.instance, the same serializer on every call.
     */
    public final KSerializer serializer() {
        return CreatePostResponseSerializer.instance;
    }
}
