package app.canny;

import kotlinx.serialization.KSerializer;

public final class GetVotesResponseCompanion {
    /**
     * Returns GetVotesResponseSerializer.instance, the same serializer on every call.
     */
    public final KSerializer serializer() {
        return GetVotesResponseSerializer.instance;
    }
}
