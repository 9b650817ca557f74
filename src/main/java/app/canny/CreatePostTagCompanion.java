package app.canny;

import com.evrivia.canny.services.CreatePostTag;
import kotlinx.serialization.KSerializer;

public final class CreatePostTagCompanion {
    /**
     * Returns the serialization plugin's serializer of CreatePostTag, the same on every call.
     */
    public final KSerializer serializer() {
        return CreatePostTag.Companion.serializer();
    }
}
