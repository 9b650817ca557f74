package app.canny;

import kotlinx.serialization.KSerializer;

public final class DeleteVoteCompanion {
    /**
     * Returns DeleteVoteSerializer.INSTANCE, the same serializer on every call.
     */
    public final KSerializer serializer() {
        return DeleteVoteSerializer.INSTANCE;
    }
}
