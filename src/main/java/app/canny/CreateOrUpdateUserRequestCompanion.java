package app.canny;

import com.evrivia.canny.services.CreateOrUpdateUser;
import kotlinx.serialization.KSerializer;

public final class CreateOrUpdateUserRequestCompanion {
    public final KSerializer serializer() {
        // Returns the serialization plugin's serializer of CreateOrUpdateUser, the same on every call.
        return CreateOrUpdateUser.Companion.serializer();
    }
}
