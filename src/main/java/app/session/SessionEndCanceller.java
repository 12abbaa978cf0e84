/*
 * Cancels the pending session-end detector work under the same unique name SessionEndScheduler
 * enqueues, so a scheduled end is dropped. The consumed value is ignored.
 */
package app.session;

import androidx.work.WorkManager;

import io.reactivex.rxjava3.functions.Consumer;

public final class SessionEndCanceller<T> implements Consumer {
    public final SessionManager session;

    public SessionEndCanceller(SessionManager session) {
        this.session = session;
    }

    @Override
    public void accept(Object o) {
        WorkManager.getInstance(this.session.context).cancelUniqueWork("metrix_session_end_detector");
    }
}
