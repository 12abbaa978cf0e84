/*
 * Stored system event: its name and its string data map.
 */
package ir.dorravo.messaging;

import app.events.posting.PersistedEvent;

import java.util.Map;

public final class SystemEvent extends PersistedEvent {
    public SystemEventName name;
    public Map<String, String> data;
}
