package app.rpc;

import L0.c_2;

import Ma.d_2;

import java.util.logging.Logger;

public abstract class InternalStubs {
    static {
        Logger.getLogger(InternalStubs.class.getName());
        String envRunnable = System.getenv("GRPC_CLIENT_CALL_REJECT_RUNNABLE");
        // Boolean.parseBoolean gives true only for "true", ignoring case; any other text gives
        // false.
        boolean shouldReject = !c_2.Y(envRunnable) && Boolean.parseBoolean(envRunnable);
    }

    /**
     * Created once, when the class loads, under the name "internal-stub-type".
     */
    public static final d_2 internalStubType = new d_2("internal-stub-type", 0);
}
