/*
 * Stored custom event holding the session id and number, the event name, string attributes and
 * numeric metrics.
 */
package ir.dorravo.messaging;

import app.events.posting.PersistedEvent;

import java.util.Map;

public final class CustomEvent extends PersistedEvent {
    public String sessionId;
    public int sessionNum;
    public String name;
    public Map<String, String> attributes;
    public Map<String, Double> metrics;
}
