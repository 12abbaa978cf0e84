/*
 * Starts a fresh session. It empties the flow and activity history and stores a new 16-character
 * id and the next number. It then records the previous session's end time as the stored pause time
 * plus the server time difference.
 */
package app.session;

import app.config.ServerTimeStore;
import app.device.info.PropertyAccessor;
import app.device.info.RandomStringGenerator;
import io.reactivex.rxjava3.functions.Action;
import ir.dorravo.utils.Delay;

import kotlin.reflect.KProperty;

public final class SessionResetAction implements Action {
    public final SessionManager session;

    public SessionResetAction(SessionManager session) {
        this.session = session;
    }

    @Override
    public final void run() {
        this.session.flow.clear();
        // Start a new session: fresh id and the next session number
        SessionStorage storage = this.session.sessionIdProvider;
        String newSessionId = RandomStringGenerator.INSTANCE.randomString(16);
        PropertyAccessor sessionIdStorage = storage.sessionIdStorage;
        KProperty[] delegates = SessionStorage.propertyDelegates;
        sessionIdStorage.setValue(storage, delegates[0], newSessionId);
        // The number is read before it is written, so a stored 3 becomes 4, and the first reset
        // from the default 0 gives 1.
        int nextSessionNumber = storage.getSessionNumber() + 1;
        storage.sessionNumberStorage.setValue(storage, delegates[1], Integer.valueOf(nextSessionNumber));
        this.session.appLifecycleListener.activityHistory.clear();
        // Remember when the previous session ended, shifted by the server time offset
        SessionManager sessionManager = this.session;
        LastSessionHolder lastSessionStore = sessionManager.lastSessionHolder;
        ServerTimeStore serverTimeStore = sessionManager.timeProvider;
        // This reads the pause time DurationUpdateAction stored; by now the id and number above
        // have already been replaced.
        Delay pauseTime = (Delay) sessionManager.activityPauseTime.getValue(sessionManager, SessionManager.delegatedProperties[1]);
        Delay sessionEndTime = pauseTime.plus(serverTimeStore.getServerTimeDifference());
        lastSessionStore.lastSessionEndTime.setValue(lastSessionStore, LastSessionHolder.delegatedProperties[0], sessionEndTime);
    }
}
