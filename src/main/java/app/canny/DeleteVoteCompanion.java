package app.canny;

import com.evrivia.canny.services.DeleteVote;
import kotlinx.serialization.KSerializer;

public final class DeleteVoteCompanion {
    /**
     * Returns the serialization plugin's serializer of DeleteVote, the same on every call.
     */
    public final KSerializer serializer() {
        return DeleteVote.Companion.serializer();
    }
}
