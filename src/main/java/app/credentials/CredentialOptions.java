/*
 * Obtains a request bundle and a candidate bundle from BundleBuilder.build for the same server
 * client id, and writes the same two flags into both: auto-select off and type priority 500. The
 * excluded set is always the shared empty set. An empty id is rejected only at the end.
 */
package app.credentials;

import android.os.Bundle;

import bundles.BundleBuilder;

import kotlin.collections.EmptySet;

import java.util.Set;

public final class CredentialOptions {
    public final Bundle candidateData;
    public final Bundle requestData;
    public final Set excluded;
    public final String serverClientId;

    public CredentialOptions(String serverClientId) {
        Bundle sharedData = BundleBuilder.build(serverClientId);
        Bundle requestBundle = BundleBuilder.build(serverClientId);
        EmptySet excludedSet = EmptySet.INSTANCE;
        this.requestData = requestBundle;
        this.candidateData = sharedData;
        this.excluded = excludedSet;
        // The two bundles are separate objects, so each entry is written to both.
        this.requestData.putBoolean("androidx.credentials.BUNDLE_KEY_IS_AUTO_SELECT_ALLOWED", false);
        this.candidateData.putBoolean("androidx.credentials.BUNDLE_KEY_IS_AUTO_SELECT_ALLOWED", false);
        this.requestData.putInt("androidx.credentials.BUNDLE_KEY_TYPE_PRIORITY_VALUE", 500);
        this.candidateData.putInt("androidx.credentials.BUNDLE_KEY_TYPE_PRIORITY_VALUE", 500);
        this.serverClientId = serverClientId;
        // The check runs after both build calls and all field assignments, so an empty id still
        // calls BundleBuilder.build twice before the exception.
        if (!(serverClientId.length() > 0)) {
            throw new IllegalArgumentException("serverClientId should not be empty");
        }
    }
}
