/*
 * Runs after a resume pipeline succeeds: it logs the session id, number and last flow entry,
 * raises the shared first-session flag, then pushes true into the foreground relay.
 */
package app.session;

import io.reactivex.rxjava3.functions.Action;
import ir.dorravo.utils.logging.DefaultLogger;

import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;

public final class ActivityResumeAction implements Action {
    public final ActivityResumeHandler handler;

    public ActivityResumeAction(ActivityResumeHandler activityResumeHandler) {
        this.handler = activityResumeHandler;
    }

    @Override
    public final void run() {
        // CollectionsKt.last throws NoSuchElementException on an empty flow.
        DefaultLogger.INSTANCE.info("Session", "SessionFlow was updated due to activity resume",
                TuplesKt.to("Session Id", this.handler.session.sessionIdProvider.getSessionId()),
                TuplesKt.to("Session Number", Integer.valueOf(this.handler.session.sessionIdProvider.getSessionNumber())),
                TuplesKt.to("Last Activity", CollectionsKt.last(this.handler.session.flow)));
        // DurationUpdateAction sets this back to false on the next pause.
        SessionFlags.isFirstSessionFlag = true;
        this.handler.session.isForeground.accept(Boolean.TRUE);
    }
}
