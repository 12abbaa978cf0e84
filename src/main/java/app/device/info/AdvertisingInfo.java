/*
 * Value object pairing an advertising ID with a limit-ad-tracking flag. Both fields may be null.
 * It provides field-by-field equality, hashing and a readable toString, and two instances are
 * equal when both fields match, nulls included.
 */
package app.device.info;

import kotlin.jvm.internal.Intrinsics;

public final class AdvertisingInfo {
    public final String advertisingId;
    public final Boolean isLimitAdTrackingEnabled;

    public AdvertisingInfo() {
        this(null, null, 3);
    }

    public AdvertisingInfo(String advertisingId, Boolean isLimitAdTrackingEnabled) {
        this.advertisingId = advertisingId;
        this.isLimitAdTrackingEnabled = isLimitAdTrackingEnabled;
    }

    // Default-arguments form: both values fall back to null.
    public AdvertisingInfo(String advertisingId, Boolean isLimitAdTrackingEnabled, int defaultsMask) {
        this(null, null);
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof AdvertisingInfo) {
                AdvertisingInfo advertisingInfo = (AdvertisingInfo) obj;
                // Intrinsics.areEqual is null-safe, so two null IDs or two null flags count as
                // equal.
                if (Intrinsics.areEqual(this.advertisingId, advertisingInfo.advertisingId) && Intrinsics.areEqual(this.isLimitAdTrackingEnabled, advertisingInfo.isLimitAdTrackingEnabled)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String advertisingId = this.advertisingId;
        // The hash folds the two fields as id*31 + flag, with null counting as 0. For example, a
        // null id with the flag TRUE gives 0*31 + 1231 = 1231.
        int hashCode = (advertisingId != null ? advertisingId.hashCode() : 0) * 31;
        Boolean limitAdTracking = this.isLimitAdTrackingEnabled;
        return hashCode + (limitAdTracking != null ? limitAdTracking.hashCode() : 0);
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("AdvertisingInfo(advertisingId=");
        builder.append(this.advertisingId);
        builder.append(", isLimitAdTrackingEnabled=");
        builder.append(this.isLimitAdTrackingEnabled);
        builder.append(")");
        return builder.toString();
    }
}
