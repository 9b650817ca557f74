package app.canny;

import com.evrivia.canny.services.CreateComment;
import kotlinx.serialization.KSerializer;

public final class CreateCommentRequestCompanion {
    public final KSerializer serializer() {
        // Returns the serialization plugin's serializer of CreateComment, the same on every call.
        return CreateComment.Companion.serializer();
    }
}
