package app.canny;

import com.evrivia.canny.services.GetUser;
import kotlinx.serialization.KSerializer;

public final class GetUserCompanion {
    /**
     * Returns the serialization plugin's serializer of GetUser, the same on every call.
     */
    public final KSerializer serializer() {
        return GetUser.Companion.serializer();
    }
}
