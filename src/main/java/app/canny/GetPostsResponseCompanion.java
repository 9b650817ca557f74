package app.canny;

import com.evrivia.canny.services.CannyResponse;
import kotlinx.serialization.KSerializer;

public final class GetPostsResponseCompanion {
    /**
     * Returns the serialization plugin's serializer of CannyResponse.GetPosts, the same on every call.
     */
    public final KSerializer serializer() {
        return CannyResponse.GetPosts.Companion.serializer();
    }
}
