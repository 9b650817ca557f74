package app.canny;

import kotlinx.serialization.KSerializer;

public final class CreateCommentRequestCompanion {
    public final KSerializer serializer() {
        // Returns CreateCommentRequestSerializer.instance, the same serializer on every call.
        return CreateCommentRequestSerializer.instance;
    }
}
