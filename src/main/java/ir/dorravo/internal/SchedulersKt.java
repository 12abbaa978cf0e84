/*
 * Thin helpers over the shared schedulers in app.config.Schedulers: accessors for the computation
 * and io schedulers, and functions that wrap a Kotlin function in a FunctionRunnable and run it
 * directly on the computation or UI scheduler.
 */
package ir.dorravo.internal;

import app.config.FunctionRunnable;
import app.config.Schedulers;

import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.disposables.Disposable;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import ir.dorravo.utils.Delay;

import java.util.concurrent.TimeUnit;

public final class SchedulersKt {

    public static final Scheduler computation() {
        return Schedulers.computationScheduler;
    }

    public static final Disposable schedule(Function0<Unit> f) {
        Intrinsics.checkParameterIsNotNull(f, "f");
        return Schedulers.computationScheduler.scheduleDirect(new FunctionRunnable(f));
    }

    public static final Disposable scheduleDelayed(Delay delay, Function0<Unit> f) {
        Intrinsics.checkParameterIsNotNull(delay, "delay");
        Intrinsics.checkParameterIsNotNull(f, "f");
        // The Delay is converted to milliseconds before scheduling, and the returned Disposable
        // can cancel the task while it is still pending.
        return Schedulers.computationScheduler.scheduleDirect(new FunctionRunnable(f), delay.toMillis(), TimeUnit.MILLISECONDS);
    }

    public static final Scheduler io() {
        return Schedulers.ioScheduler;
    }

    public static final Disposable scheduleOnUiThread(Function0<Unit> f) {
        Intrinsics.checkParameterIsNotNull(f, "f");
        return Schedulers.INSTANCE.uiScheduler().scheduleDirect(new FunctionRunnable(f));
    }
}
