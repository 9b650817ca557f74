/*
 * Holds a gRPC CallOptions key named internal-stub-type; reading it from options that never set it
 * yields null.
 */
package app.rpc;

import com.google.common.base.Strings;

import io.grpc.CallOptions;

import java.util.logging.Logger;

public abstract class InternalStubs {
    static {
        Logger.getLogger(InternalStubs.class.getName());
        String envRunnable = System.getenv("GRPC_CLIENT_CALL_REJECT_RUNNABLE");
        boolean shouldReject = !Strings.isNullOrEmpty(envRunnable) && Boolean.parseBoolean(envRunnable);
    }

    public static final CallOptions.Key<Object> internalStubType = CallOptions.Key.createWithDefault("internal-stub-type", null);
}
