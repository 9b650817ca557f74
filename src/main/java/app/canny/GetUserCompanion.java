package app.canny;

import kotlinx.serialization.KSerializer;

public final class GetUserCompanion {
    /**
     * Returns GetUserSerializer.INSTANCE, the same serializer on every call.
     */
    public final KSerializer serializer() {
        return GetUserSerializer.INSTANCE;
    }
}
