package ir.dorravo.messaging;

/**
 * IMMEDIATE events are posted as soon as the referrer and the config are in; WHENEVER events wait
 * for the throttle time or the post trigger count.
 */
public enum SendPriority {
    IMMEDIATE,
    WHENEVER
}
