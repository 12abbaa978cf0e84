/*
 * Builds the named RxJava schedulers: a main-thread UI scheduler, a computation scheduler on one
 * dedicated thread and an I/O scheduler on two threads. Each is wrapped in NamedScheduler, so
 * failing tasks are logged with the thread label instead of being thrown.
 */
package app.config;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Scheduler;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.jvm.internal.Intrinsics;

public final class Schedulers {
    public final Scheduler uiScheduler() {
        // Each call returns a new NamedScheduler wrapper around the same main-thread scheduler.
        Scheduler mainThread = AndroidSchedulers.mainThread();
        Intrinsics.checkExpressionValueIsNotNull(mainThread, "AndroidSchedulers.mainThread()");
        return new NamedScheduler("ui thread", mainThread);
    }

    public static final Scheduler computationScheduler;
    public static final Scheduler ioScheduler;
    public static final Schedulers INSTANCE;

    public static final ExecutorService cpuExecutor;

    static {
        INSTANCE = new Schedulers();
        // A single thread means computation tasks run one at a time, in submission order.
        ExecutorService newSingleThreadExecutor = Executors.newSingleThreadExecutor();
        Intrinsics.checkExpressionValueIsNotNull(newSingleThreadExecutor, "Executors.newSingleThreadExecutor()");
        cpuExecutor = newSingleThreadExecutor;
        Scheduler from = io.reactivex.rxjava3.schedulers.Schedulers.from(cpuExecutor);
        Intrinsics.checkExpressionValueIsNotNull(from, "Schedulers.from(cpuExecutor)");
        computationScheduler = new NamedScheduler("computation thread", from);
        // At most two I/O tasks run at once; further tasks wait in the pool's queue.
        Scheduler from2 = io.reactivex.rxjava3.schedulers.Schedulers.from(Executors.newFixedThreadPool(2));
        Intrinsics.checkExpressionValueIsNotNull(from2, "Schedulers.from(Executors.newFixedThreadPool(2))");
        ioScheduler = new NamedScheduler("io thread", from2);
    }
}
