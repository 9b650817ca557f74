package app.canny;

import com.evrivia.canny.services.CannyResponse;
import kotlinx.serialization.KSerializer;

public final class CreateOrUpdateUserResponseCompanion {
    /**
     * Returns the serialization plugin's serializer of CannyResponse.CreateOrUpdateUser, the same on every call.
     */
    public final KSerializer serializer() {
        return CannyResponse.CreateOrUpdateUser.Companion.serializer();
    }
}
