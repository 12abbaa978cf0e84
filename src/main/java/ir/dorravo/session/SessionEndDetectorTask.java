package ir.dorravo.session;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import app.session.ActivityPauseTask;
import app.session.SessionEndLogger;
import app.session.SessionManager;
import app.session.SessionResetAction;

import io.reactivex.rxjava3.core.Single;

import ir.dorravo.di.SdkComponent;
import ir.dorravo.internal.ComponentRegistry;
import ir.dorravo.internal.SchedulersKt;

/**
 * Runs when no activity resumed within the session end threshold: posts the session's stop event
 * and starts the next session.
 */
public final class SessionEndDetectorTask extends Worker {
    public SessionManager sessionManager;

    public SessionEndDetectorTask(@NonNull Context context, @NonNull WorkerParameters params) {
        super(context, params);
    }

    @NonNull
    @Override
    public Result doWork() {
        SdkComponent component = ComponentRegistry.INSTANCE.getMetrixComponent();
        if (component == null) {
            return Result.failure();
        }
        component.injectSessionEndDetectorTask(this);
        // On the computation thread, like every other change of the session flow.
        Single.fromCallable(new ActivityPauseTask(sessionManager)).doOnSuccess(new SessionEndLogger(sessionManager))
                .ignoreElement().doOnComplete(new SessionResetAction(sessionManager))
                .subscribeOn(SchedulersKt.computation()).blockingAwait();
        return Result.success();
    }
}
