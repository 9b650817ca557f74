package app.canny;

import com.evrivia.canny.services.GetPosts;
import kotlinx.serialization.KSerializer;

public final class GetPostsCompanion {
    /**
     * Returns the serialization plugin's serializer of GetPosts, the same on every call.
     */
    public final KSerializer serializer() {
        return GetPosts.Companion.serializer();
    }
}
