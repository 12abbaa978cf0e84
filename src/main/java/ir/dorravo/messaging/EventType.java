package ir.dorravo.messaging;

/**
 * The kind of an event; the name is the "type" label of its JSON.
 */
public enum EventType {
    SESSION_START,
    SESSION_STOP,
    CUSTOM,
    REVENUE,
    METRIX_MESSAGE
}
