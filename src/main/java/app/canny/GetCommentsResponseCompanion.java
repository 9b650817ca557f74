package app.canny;

import kotlinx.serialization.KSerializer;

public final class GetCommentsResponseCompanion {
    /**
     * Returns GetCommentsResponseSerializer.instance, the same serializer on every call.
     */
    public final KSerializer serializer() {
        return GetCommentsResponseSerializer.instance;
    }
}
