package app.canny;

import com.evrivia.canny.services.GetPost;
import kotlinx.serialization.KSerializer;

public final class GetPostCompanion {
    /**
     * Returns the serialization plugin's serializer of GetPost, the same on every call.
     */
    public final KSerializer serializer() {
        return GetPost.Companion.serializer();
    }
}
