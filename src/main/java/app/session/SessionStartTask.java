/*
 * Callable run when an activity starts, with three cases on the stored flow. An empty flow begins
 * a new session: it records the activity, stores a SESSION_START event, then clears the
 * first-session flag. The event carries a fresh 12-character id, the session id and number, and
 * the server time. A different last activity gets a new record appended. The same last activity
 * has its start time moved to now, then the flow is reset.
 */
package app.session;

import app.events.posting.EventDispatcher;
import app.events.posting.SessionTracker;
import app.device.info.PropertyAccessor;
import app.device.info.RandomStringGenerator;

import io.reactivex.rxjava3.core.Completable;

import ir.dorravo.messaging.EventType;
import ir.dorravo.messaging.SendPriority;
import ir.dorravo.messaging.SessionStartEvent;
import ir.dorravo.session.SessionActivity;
import ir.dorravo.utils.Delay;

import java.util.Objects;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.reflect.KProperty;

public final class SessionStartTask<V> implements Callable<Object> {
    public final SessionManager sessionManager;
    public final String logicalName;

    public SessionStartTask(SessionManager sessionManager, String logicalName) {
        this.sessionManager = sessionManager;
        this.logicalName = logicalName;
    }

    @Override
    public final Object call() {
        if (sessionManager.flow.isEmpty()) {
            // starting a new session
            SessionManager.addActivity(sessionManager, logicalName);
            SessionManager manager = sessionManager;
            SessionTracker eventCourier = manager.eventCourier;
            PropertyAccessor firstSession = manager.firstSession;
            KProperty[] properties = SessionManager.delegatedProperties;
            // Read before being set to false below, so only the first session start after install
            // sees true.
            boolean isFirstSession = (Boolean) firstSession.getValue(manager, properties[0]);
            EventDispatcher postOffice = eventCourier.postOffice;
            String eventId = RandomStringGenerator.INSTANCE.randomString(12);
            String sessionId = eventCourier.sessionIdProvider.getSessionId();
            int sessionNumber = eventCourier.sessionIdProvider.getSessionNumber();
            Delay time = eventCourier.timeProvider.serverTime();
            // The platform check compares two equal constants, so priority depends only on
            // isFirstSession: IMMEDIATE for the first session, WHENEVER otherwise.
            SendPriority priority = isFirstSession && Objects.equals("android", "android")
                    ? SendPriority.IMMEDIATE : SendPriority.WHENEVER;
            EventType type = EventType.SESSION_START;
            EventDispatcher.storeEvent(postOffice,
                    new SessionStartEvent(type, eventId, sessionId, sessionNumber, time, priority), false, 2);
            // Cleared only after storeEvent returns; if storing throws, the next session start
            // still counts as the first.
            manager.firstSession.setValue(manager, properties[0], Boolean.FALSE);
        } else if (!Objects.equals(CollectionsKt.last(sessionManager.flow).name, logicalName)) {
            // a different activity than the last one gets its own record
            SessionManager.addActivity(sessionManager, logicalName);
        } else {
            if (!Objects.equals(CollectionsKt.last(sessionManager.flow).name, logicalName)) {
                return Completable.complete();
            }
            // session continuation: update the same record
            SessionActivity activity = CollectionsKt.last(sessionManager.flow);
            Delay now = sessionManager.timeProvider.serverTime();
            // Moving startTime keeps any duration already accumulated in this record. For example,
            // 3,000 ms from an earlier visit stays, and the next end adds only now minus this new
            // start.
            activity.startTime = now;
            sessionManager.flow.reset();
        }
        return Unit.INSTANCE;
    }
}
