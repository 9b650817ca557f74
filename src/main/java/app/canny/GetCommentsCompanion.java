package app.canny;

import com.evrivia.canny.services.GetComments;
import kotlinx.serialization.KSerializer;

public final class GetCommentsCompanion {
    /**
     * Returns the serialization plugin's serializer of GetComments, the same on every call.
     */
    public final KSerializer serializer() {
        return GetComments.Companion.serializer();
    }
}
