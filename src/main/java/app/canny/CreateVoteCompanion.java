package app.canny;

import com.evrivia.canny.services.CreateVote;
import kotlinx.serialization.KSerializer;

public final class CreateVoteCompanion {
    /**
     * Returns the serialization plugin's serializer of CreateVote, the same on every call.
     */
    public final KSerializer serializer() {
        return CreateVote.Companion.serializer();
    }
}
