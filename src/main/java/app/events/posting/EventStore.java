package app.events.posting;

import android.content.Context;
import android.content.SharedPreferences;

import app.config.ConfigManager;

import com.jakewharton.rxrelay3.PublishRelay;
import com.squareup.moshi.JsonAdapter;

import ir.dorravo.internal.MoshiProvider;
import ir.dorravo.messaging.EventType;
import ir.dorravo.messaging.SendPriority;
import ir.dorravo.utils.logging.DefaultLogger;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The events waiting to be sent: in memory, and as JSON in the "metrix_events" preferences (one
 * entry per event id), so they survive a restart until the server has them.
 */
public final class EventStore {
    public final Set<String> restoredIds = new LinkedHashSet<>();
    public final Set<String> removedIds = new LinkedHashSet<>();
    public final List<PersistedEvent> unsavedEvents = new ArrayList<>();
    public final Map<EventType, Integer> eventCounts = new LinkedHashMap<>();
    public final ConfigManager metrixConfig;
    public final JsonAdapter<PersistedEvent> eventAdapter;
    public final PublishRelay<EventStoreChange> changesRelay = PublishRelay.create();
    public final SharedPreferences storage;

    public EventStore(MoshiProvider moshi, ConfigManager metrixConfig, Context context) {
        this.metrixConfig = metrixConfig;
        this.eventAdapter = moshi.adapter(PersistedEvent.class);
        this.storage = context.getSharedPreferences("metrix_events", Context.MODE_PRIVATE);
        changesRelay.subscribe(this::applyChange);
    }

    private synchronized void applyChange(EventStoreChange change) {
        if (change instanceof EventStoreChange.EventStored) {
            PersistedEvent event = ((EventStoreChange.EventStored) change).storedEvent;
            storage.edit().putString(event.getId(), eventAdapter.toJson(event)).apply();
        } else if (change instanceof EventStoreChange.EventRemoved) {
            String id = ((EventStoreChange.EventRemoved) change).eventId;
            unsavedEvents.removeIf(event -> event.getId().equals(id));
            storage.edit().remove(id).apply();
        }
    }

    public final void countEvent(EventType type) {
        Integer count = eventCounts.get(type);
        eventCounts.put(type, (count != null ? count : 0) + 1);
    }

    /**
     * Writes the event to the preferences; with notify false it is written at once, without a
     * change notice.
     */
    public final void storeEvent(PersistedEvent event, boolean notify) {
        if (notify) {
            changesRelay.accept(new EventStoreChange.EventStored(event));
        } else {
            applyChange(new EventStoreChange.EventStored(event));
        }
    }

    // Default-arguments form: bit 2 of the mask means notify was omitted.
    public static void storeEvent(EventStore eventStore, PersistedEvent event, boolean notify, int mask) {
        eventStore.storeEvent(event, (mask & 2) != 0 || notify);
    }

    /**
     * Brings the stored events that are not pending yet back into memory and counts them. Returns
     * the priority to post them with, or null when none came back.
     */
    public final synchronized SendPriority restoreEvents() {
        SendPriority priority = null;
        for (Object json : storage.getAll().values()) {
            PersistedEvent event;
            try {
                event = eventAdapter.fromJson((String) json);
            } catch (Exception e) {
                DefaultLogger.INSTANCE.error("EventStore", "Dropping a stored event that cannot be read", e);
                continue;
            }
            if (event == null || restoredIds.contains(event.getId()) || removedIds.contains(event.getId())) {
                continue;
            }
            unsavedEvents.add(event);
            restoredIds.add(event.getId());
            countEvent(event.getType());
            if (priority == null || event.getPriority() == SendPriority.IMMEDIATE) {
                priority = event.getPriority();
            }
        }
        return priority;
    }

    /**
     * A copy of the events waiting to be sent, in the order they came.
     */
    public final synchronized List<PersistedEvent> pendingEvents() {
        return new ArrayList<>((Collection<PersistedEvent>) unsavedEvents);
    }
}
