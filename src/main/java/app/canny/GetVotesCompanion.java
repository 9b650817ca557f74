package app.canny;

import kotlinx.serialization.KSerializer;

public final class GetVotesCompanion {
    /**
     * Returns GetVotesSerializer.INSTANCE, the same serializer on every call.
     */
    public final KSerializer serializer() {
        return GetVotesSerializer.INSTANCE;
    }
}
