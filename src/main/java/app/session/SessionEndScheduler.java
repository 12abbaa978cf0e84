/*
 * Schedules a one-time SessionEndDetectorTask, tagged with the session number and delayed by the
 * configured session end threshold.
 */
package app.session;

import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import io.reactivex.rxjava3.functions.Consumer;
import ir.dorravo.session.SessionEndDetectorTask;

import java.util.concurrent.TimeUnit;

public final class SessionEndScheduler<T> implements Consumer {
    public final SessionManager session;

    public SessionEndScheduler(SessionManager session) {
        this.session = session;
    }

    @Override
    public void accept(Object o) {
        SessionManager sessionManager = this.session;
        // Detect the session end once the configured delay has passed without a resume
        OneTimeWorkRequest.Builder builder = new OneTimeWorkRequest.Builder(SessionEndDetectorTask.class);
        builder.addTag("metrix_session_end_detector");
        builder.addTag("metrix");
        // A per-number tag such as SessionNumber: 4 lets the work for one session be found by tag.
        builder.addTag("SessionNumber: " + sessionManager.sessionIdProvider.getSessionNumber());
        builder.setInitialDelay(sessionManager.metrixConfig.getConfig().sessionEndThreshold.toMillis(), TimeUnit.MILLISECONDS);
        // REPLACE restarts the countdown on each call, so only the latest request stays queued.
        // getResult returns the operation's future without waiting on it.
        WorkManager.getInstance(sessionManager.context).enqueueUniqueWork("metrix_session_end_detector", ExistingWorkPolicy.REPLACE, (OneTimeWorkRequest) builder.build())
                .getResult();
    }
}
