/*
 * Builds a session stop event from the activities shown in a session and hands it to the event
 * dispatcher to store. The session id and number come from the session storage. The event time is
 * the pause time shifted by the server time difference. The event carries WHENEVER priority, so it
 * waits for a batched post rather than going out at once.
 */
package app.events.posting;

import app.config.ConfigManager;
import app.config.MetrixLifecycle;
import app.config.ServerTimeStore;
import app.device.info.ClearableList;
import app.device.info.RandomStringGenerator;
import app.sdk.SessionStore;
import app.session.LastSessionHolder;
import app.session.SessionStorage;

import ir.dorravo.messaging.EventType;
import ir.dorravo.messaging.SendPriority;
import ir.dorravo.messaging.SessionStopEvent;
import ir.dorravo.session.SessionActivity;
import ir.dorravo.utils.Delay;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns session starts and ends into events for the post office.
 */
public final class SessionTracker {
    public final EventDispatcher postOffice;
    public final SessionStorage sessionIdProvider;
    public final MetrixLifecycle metrixLifecycle;
    public final ServerTimeStore timeProvider;
    public final ConfigManager metrixConfig;
    public final SessionStore sessionStore;
    public final LastSessionHolder lastSessionHolder;

    public SessionTracker(EventDispatcher postOffice, SessionStorage sessionIdProvider, MetrixLifecycle metrixLifecycle,
            ServerTimeStore timeProvider, ConfigManager metrixConfig, SessionStore sessionStore, LastSessionHolder lastSessionHolder) {
        this.postOffice = postOffice;
        this.sessionIdProvider = sessionIdProvider;
        this.metrixLifecycle = metrixLifecycle;
        this.timeProvider = timeProvider;
        this.metrixConfig = metrixConfig;
        this.sessionStore = sessionStore;
        this.lastSessionHolder = lastSessionHolder;
    }

    /**
     * Posts the stop event of the current session: the activities in the order shown, and the
     * time they were shown in all. The event is timed at the last pause, in server time.
     */
    public final void onSessionStop(ClearableList<SessionActivity> flow, Delay pauseTime) {
        // Names are added in the list's iteration order and durations are summed into a long. For
        // activities of 1500 and 2500, the flow holds the two names and the duration is 4000. An
        // empty list still yields an event, with an empty flow and a duration of 0.
        List<String> screenFlow = new ArrayList<>();
        long duration = 0L;
        for (SessionActivity activity : flow) {
            screenFlow.add(activity.name);
            duration += activity.duration;
        }
        // The event id is a fresh random string of 12 characters.
        SessionStopEvent event = new SessionStopEvent(EventType.SESSION_STOP, RandomStringGenerator.INSTANCE.randomString(12),
                sessionIdProvider.getSessionId(), sessionIdProvider.getSessionNumber(),
                pauseTime.plus(timeProvider.getServerTimeDifference()), SendPriority.WHENEVER, screenFlow, duration);
        EventDispatcher.storeEvent(postOffice, event, false, 2);
    }
}
