package app.canny;

import kotlinx.serialization.KSerializer;

public final class GetPostsCompanion {
    /**
     * Returns GetPostsSerializer.INSTANCE, the same serializer on every call.
     */
    public final KSerializer serializer() {
        return GetPostsSerializer.INSTANCE;
    }
}
