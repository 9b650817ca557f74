package app.canny;

import com.evrivia.canny.services.GetComment;
import kotlinx.serialization.KSerializer;

public final class GetCommentCompanion {
    /**
     * Returns the serialization plugin's serializer of GetComment, the same on every call.
     */
    public final KSerializer serializer() {
        return GetComment.Companion.serializer();
    }
}
