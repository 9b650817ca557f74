/*
 * Analytics payload of four loading durations, sent under the name "Loading" with each duration as
 * a map entry and also kept as a typed field. Equality, hashing and toString all read the fields
 * in the same order: configInitializationTime, authUserTime, dataLoadingTime, total.
 */
package app.event;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import analytics.PayloadBase;
import util.HashUtil;

public final class LoadingTimings extends PayloadBase {
    public final float authUserTime;
    public final float configInitializationTime;
    public final float dataLoadingTime;
    /**
     * total comes in as its own argument and is not computed here from the other three durations.
     */
    public final float total;

    /**
     * The map keys repeat the field names, so (1, 2, 3, 6) is sent as
     * {configInitializationTime=1.0, authUserTime=2.0, dataLoadingTime=3.0, total=6.0}.
     */
    public LoadingTimings(float configInitializationTime, float authUserTime, float dataLoadingTime, float total) {
        super(MapsKt.mapOf(new Pair[]{new Pair("configInitializationTime", Float.valueOf(configInitializationTime)), new Pair("authUserTime", Float.valueOf(authUserTime)), new Pair("dataLoadingTime", Float.valueOf(dataLoadingTime)), new Pair("total", Float.valueOf(total))}), "Loading");
        this.configInitializationTime = configInitializationTime;
        this.authUserTime = authUserTime;
        this.dataLoadingTime = dataLoadingTime;
        this.total = total;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LoadingTimings)) {
            return false;
        }
        LoadingTimings loadingTimings = (LoadingTimings) obj;
        // Float.compare treats NaN as equal to NaN and 0.0 as unequal to -0.0, which keeps equals
        // in line with the Float-based hashCode.
        if (Float.compare(this.configInitializationTime, loadingTimings.configInitializationTime) != 0 || Float.compare(this.authUserTime, loadingTimings.authUserTime) != 0 || Float.compare(this.dataLoadingTime, loadingTimings.dataLoadingTime) != 0 || Float.compare(this.total, loadingTimings.total) != 0) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The config hash times 31 is folded with authUserTime and then with dataLoadingTime
        // through HashUtil.combine using 31, and Float.hashCode(total) is added last.
        return Float.hashCode(this.total) + HashUtil.combine(this.dataLoadingTime, HashUtil.combine(this.authUserTime, Float.hashCode(this.configInitializationTime) * 31, 31), 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Loading(configInitializationTime=");
        sb.append(this.configInitializationTime);
        sb.append(", authUserTime=");
        sb.append(this.authUserTime);
        sb.append(", dataLoadingTime=");
        sb.append(this.dataLoadingTime);
        sb.append(", total=");
        sb.append(this.total);
        sb.append(")");
        return sb.toString();
    }
}
