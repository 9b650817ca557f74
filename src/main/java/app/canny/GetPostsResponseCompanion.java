package app.canny;

import kotlinx.serialization.KSerializer;

public final class GetPostsResponseCompanion {
    /**
     * Returns GetPostsResponseSerializer.instance, the same serializer on every call.
     */
    public final KSerializer serializer() {
        return GetPostsResponseSerializer.instance;
    }
}
