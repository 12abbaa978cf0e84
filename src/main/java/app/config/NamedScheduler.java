/*
 * RxJava Scheduler that delegates to another scheduler but attaches a name to each worker. Workers
 * come back as NamedWorker, whose tasks are wrapped so that failures are logged under this name
 * instead of propagating.
 */
package app.config;

import io.reactivex.rxjava3.core.Scheduler;

import kotlin.jvm.internal.Intrinsics;

public final class NamedScheduler extends Scheduler {
    public final String threadName;
    public final Scheduler delegateScheduler;

    public NamedScheduler(String name, Scheduler scheduler) {
        super();
        Intrinsics.checkParameterIsNotNull(name, "name");
        Intrinsics.checkParameterIsNotNull(scheduler, "scheduler");
        this.threadName = name;
        this.delegateScheduler = scheduler;
    }

    @Override
    public Scheduler.Worker createWorker() {
        Worker createWorker = this.delegateScheduler.createWorker();
        Intrinsics.checkExpressionValueIsNotNull(createWorker, "scheduler.createWorker()");
        // Each call makes a new NamedWorker owning one new delegate worker.
        return new NamedWorker(this.threadName, createWorker);
    }
}
