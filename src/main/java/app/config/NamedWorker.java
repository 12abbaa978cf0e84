/*
 * Scheduler worker that forwards scheduling and disposal to a wrapped worker, wrapping each task
 * in SafeRunnable so thrown errors are caught and reported with this worker's name.
 */
package app.config;

import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Intrinsics;

public final class NamedWorker extends Scheduler.Worker {
    @Override
    public boolean isDisposed() {
        // Disposal state belongs entirely to the delegate; this wrapper keeps none.
        return this.worker.isDisposed();
    }

    @Override
    public void dispose() {
        this.worker.dispose();
    }

    public final String name;
    public final Scheduler.Worker worker;

    @Override
    public Disposable schedule(Runnable run, long delay, TimeUnit unit) {
        Intrinsics.checkParameterIsNotNull(run, "run");
        Intrinsics.checkParameterIsNotNull(unit, "unit");
        // Only this three-argument overload is overridden; RxJava's one-argument schedule calls it
        // with zero delay, so immediate tasks are wrapped too. The returned Disposable is the
        // delegate's own.
        Disposable schedule = this.worker.schedule(new app.config.SafeRunnable(this, run), delay, unit);
        Intrinsics.checkExpressionValueIsNotNull(schedule, "worker.schedule({\n      \u2026}\n        }, delay, unit)");
        return schedule;
    }

    public NamedWorker(String name, Scheduler.Worker worker) {
        super();
        Intrinsics.checkParameterIsNotNull(name, "name");
        Intrinsics.checkParameterIsNotNull(worker, "worker");
        this.name = name;
        this.worker = worker;
    }
}
