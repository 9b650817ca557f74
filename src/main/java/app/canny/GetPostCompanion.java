package app.canny;

import kotlinx.serialization.KSerializer;

public final class GetPostCompanion {
    /**
     * Returns GetPostSerializer.INSTANCE, the same serializer on every call.
     */
    public final KSerializer serializer() {
        return GetPostSerializer.INSTANCE;
    }
}
