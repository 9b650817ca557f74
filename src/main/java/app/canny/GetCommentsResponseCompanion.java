package app.canny;

import com.evrivia.canny.services.CannyResponse;
import kotlinx.serialization.KSerializer;

public final class GetCommentsResponseCompanion {
    /**
     * Returns the serialization plugin's serializer of CannyResponse.GetComments, the same on every call.
     */
    public final KSerializer serializer() {
        return CannyResponse.GetComments.Companion.serializer();
    }
}
