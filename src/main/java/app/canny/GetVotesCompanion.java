package app.canny;

import com.evrivia.canny.services.GetVotes;
import kotlinx.serialization.KSerializer;

public final class GetVotesCompanion {
    /**
     * Returns the serialization plugin's serializer of GetVotes, the same on every call.
     */
    public final KSerializer serializer() {
        return GetVotes.Companion.serializer();
    }
}
