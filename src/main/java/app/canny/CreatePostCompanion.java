package app.canny;

import com.evrivia.canny.services.CreatePost;
import kotlinx.serialization.KSerializer;

public final class CreatePostCompanion {
    /**
     * Returns the serialization plugin's serializer of CreatePost, the same on every call.
     */
    public final KSerializer serializer() {
        return CreatePost.Companion.serializer();
    }
}
