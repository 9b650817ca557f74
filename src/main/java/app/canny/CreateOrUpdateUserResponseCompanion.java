package app.canny;

import kotlinx.serialization.KSerializer;

public final class CreateOrUpdateUserResponseCompanion {
    /**
     * Returns CreateOrUpdateUserResponseSerializer.instance, the same serializer on every call.
     */
    public final KSerializer serializer() {
        return CreateOrUpdateUserResponseSerializer.instance;
    }
}
