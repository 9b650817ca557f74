package app.canny;

import kotlinx.serialization.KSerializer;

public final class GetCommentsCompanion {
    /**
     * Returns GetCommentsSerializer.INSTANCE, the same serializer on every call.
     */
    public final KSerializer serializer() {
        return GetCommentsSerializer.INSTANCE;
    }
}
