package ir.dorravo.internal;

import ir.dorravo.utils.Delay;

import java.util.concurrent.TimeUnit;

/**
 * The SDK's remote config: pending limits per event type, when stored events are posted, when a
 * session ends, and the crash reporting key.
 */
public final class SDKConfig {
    public final int sessionStartLimit;
    public final int sessionStopLimit;
    public final int customEventLimit;
    public final int systemEventLimit;
    public final int eventsPostTriggerCount;
    public final Delay eventsPostThrottleTime;
    public final Delay sessionEndThreshold;
    public final String sentryKey;

    public SDKConfig(int sessionStartLimit, int sessionStopLimit, int customEventLimit, int systemEventLimit,
            int eventsPostTriggerCount, Delay eventsPostThrottleTime, Delay sessionEndThreshold, String sentryKey) {
        this.sessionStartLimit = sessionStartLimit;
        this.sessionStopLimit = sessionStopLimit;
        this.customEventLimit = customEventLimit;
        this.systemEventLimit = systemEventLimit;
        this.eventsPostTriggerCount = eventsPostTriggerCount;
        this.eventsPostThrottleTime = eventsPostThrottleTime;
        this.sessionEndThreshold = sessionEndThreshold;
        this.sentryKey = sentryKey;
    }

    /**
     * Default-arguments form of the full constructor; the SDK calls it with every bit of the mask
     * set, which gives the defaults below. Its slots of other types carry no setting read here.
     */
    public SDKConfig(int sessionStartLimit, int sessionStopLimit, int customEventLimit, int systemEventLimit,
            int eventsPostTriggerCount, long l6, boolean b7, Delay eventsPostThrottleTime, int i9, int i10,
            Delay sessionEndThreshold, String sentryKey, Object o13, int i14, int mask) {
        this((mask & 1) != 0 ? 500 : sessionStartLimit,
                (mask & 2) != 0 ? 500 : sessionStopLimit,
                (mask & 4) != 0 ? 500 : customEventLimit,
                (mask & 8) != 0 ? 500 : systemEventLimit,
                (mask & 16) != 0 ? 30 : eventsPostTriggerCount,
                (mask & 128) != 0 ? new Delay(30, TimeUnit.SECONDS) : eventsPostThrottleTime,
                (mask & 1024) != 0 ? new Delay(30, TimeUnit.SECONDS) : sessionEndThreshold,
                (mask & 2048) != 0 ? null : sentryKey);
    }
}
