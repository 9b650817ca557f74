package app.canny;

import kotlinx.serialization.KSerializer;

public final class CreateOrUpdateUserRequestCompanion {
    public final KSerializer serializer() {
        // Returns CreateOrUpdateUserRequestSerializer.instance, the same serializer on every call.
        return CreateOrUpdateUserRequestSerializer.instance;
    }
}
