/*
 * Reports the build number as a payload named "AppBuildNumber", with no screen prefix and one
 * "buildNumber" parameter. Equality and hashing use that number alone.
 */
package app.event;

import analytics.PayloadBase;

public final class AppBuildNumberEvent extends PayloadBase {
    public final long buildNumber;

    public AppBuildNumberEvent(long buildNumber) {
        // The super call must come first, so the single-entry map is built from the argument
        // before the field is set.
        super(kotlin.collections.MapsKt.mapOf(new kotlin.Pair("buildNumber", Long.valueOf(buildNumber))), "AppBuildNumber");
        this.buildNumber = buildNumber;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AppBuildNumberEvent)) {
            return false;
        }
        final AppBuildNumberEvent that = (AppBuildNumberEvent) other;
        return this.buildNumber == that.buildNumber;
    }

    @Override
    public int hashCode() {
        // Long.hashCode XORs the high and low 32 bits, so build 5 hashes to 5.
        return Long.hashCode(buildNumber);
    }

    @Override
    public String toString() {
        return "AppBuildNumber(buildNumber=" + buildNumber + ')';
    }
}
