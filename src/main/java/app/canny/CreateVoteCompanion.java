package app.canny;

import kotlinx.serialization.KSerializer;

public final class CreateVoteCompanion {
    /**
     * Returns CreateVoteSerializer.INSTANCE, the same serializer on every call.
     */
    public final KSerializer serializer() {
        return CreateVoteSerializer.INSTANCE;
    }
}
