package app.canny;

import com.evrivia.canny.services.CannyResponse;
import kotlinx.serialization.KSerializer;

public final class CreateCommentResponseCompanion {
    /**
     * Returns the serialization plugin's serializer of CannyResponse.CreateComment, the same on every call.
     */
    public final KSerializer serializer() {
        return CannyResponse.CreateComment.Companion.serializer();
    }
}
