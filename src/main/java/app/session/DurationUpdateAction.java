/*
 * Runs once an activity pause is recorded. It logs the last flow entry's name and duration, clears
 * the first-session flag, stores the current time as the pause time and pushes false to the
 * foreground relay.
 */
package app.session;

import app.metrix.deeplink.MiscUtils;
import io.reactivex.rxjava3.functions.Action;
import ir.dorravo.utils.Delay;
import ir.dorravo.utils.logging.DefaultLogger;

import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;

public final class DurationUpdateAction implements Action {
    public final ActivityPauseHandler handler;

    public DurationUpdateAction(ActivityPauseHandler activityPauseHandler) {
        this.handler = activityPauseHandler;
    }

    @Override
    public final void run() {
        DefaultLogger.INSTANCE.trace("Session", "Activity duration was updated in the sessionFlow",
                TuplesKt.to("Session Id", this.handler.session.sessionIdProvider.getSessionId()),
                TuplesKt.to("Session Number", Integer.valueOf(this.handler.session.sessionIdProvider.getSessionNumber())),
                TuplesKt.to("Activity", CollectionsKt.last(this.handler.session.flow).name),
                TuplesKt.to("Duration", Long.valueOf(CollectionsKt.last(this.handler.session.flow).duration)));
        // ActivityResumeAction sets this back to true on the next resume.
        SessionFlags.isFirstSessionFlag = false;
        SessionManager sessionManager = this.handler.session;
        Delay pauseTime = MiscUtils.currentTime();
        // Slot 1 of delegatedProperties keys this value, and SessionResetAction reads the same
        // slot to compute the previous session's end time.
        sessionManager.activityPauseTime.setValue(sessionManager, SessionManager.delegatedProperties[1], pauseTime);
        this.handler.session.isForeground.accept(Boolean.FALSE);
    }
}
