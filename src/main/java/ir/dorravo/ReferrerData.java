package ir.dorravo;

/**
 * The install referrer: whether one is available, the install begin time, the referral click time
 * (both in seconds) and the referrer string.
 */
public final class ReferrerData {
    public final boolean available;
    public final Long ibt;
    public final Long referralTime;
    public final String referrer;

    public ReferrerData(boolean available, Long ibt, Long referralTime, String referrer) {
        this.available = available;
        this.ibt = ibt;
        this.referralTime = referralTime;
        this.referrer = referrer;
    }

    // Default-arguments form: bits 2, 4 and 8 leave ibt, referralTime and referrer null.
    public ReferrerData(boolean available, Long ibt, Long referralTime, String referrer, int mask) {
        this(available, (mask & 2) != 0 ? null : ibt, (mask & 4) != 0 ? null : referralTime, (mask & 8) != 0 ? null : referrer);
    }
}
