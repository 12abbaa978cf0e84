/*
 * Periodic WorkManager job that Metrix.initialize enqueues every 15 minutes as unique work,
 * keeping any job already queued. It gets its dispatcher from the registered component and then
 * blocks until the send completes.
 */
package ir.dorravo.messaging;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import app.events.posting.EventDispatcher;

import ir.dorravo.di.SdkComponent;
import ir.dorravo.internal.ComponentRegistry;

/**
 * Periodic work that posts whatever events are still pending.
 */
public final class EventsPosterTask extends Worker {
    /**
     * Left null until injectEventsPosterTask fills it in doWork.
     */
    public EventDispatcher eventDispatcher;

    public EventsPosterTask(@NonNull Context context, @NonNull WorkerParameters params) {
        super(context, params);
    }

    @NonNull
    @Override
    public Result doWork() {
        SdkComponent component = ComponentRegistry.INSTANCE.getMetrixComponent();
        // Fails when initialize has not yet registered a component in this process.
        if (component == null) {
            return Result.failure();
        }
        component.injectEventsPosterTask(this);
        // blockingAwait rethrows an error from the send, so it leaves doWork instead of reaching
        // success.
        eventDispatcher.sendEvents().blockingAwait();
        return Result.success();
    }
}
