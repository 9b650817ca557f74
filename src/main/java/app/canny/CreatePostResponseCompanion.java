package app.canny;

import com.evrivia.canny.services.CannyResponse;
import kotlinx.serialization.KSerializer;

public final class CreatePostResponseCompanion {
    /**
     * Returns the serialization plugin's serializer of CannyResponse.CreatePost, the same on every call.
     */
    public final KSerializer serializer() {
        return CannyResponse.CreatePost.Companion.serializer();
    }
}
