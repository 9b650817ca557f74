package app.canny;

import com.evrivia.canny.services.CannyResponse;
import kotlinx.serialization.KSerializer;

public final class GetVotesResponseCompanion {
    /**
     * Returns the serialization plugin's serializer of CannyResponse.GetVotes, the same on every call.
     */
    public final KSerializer serializer() {
        return CannyResponse.GetVotes.Companion.serializer();
    }
}
