package ir.dorravo.internal;

import app.config.FunctionRunnable;
import app.core.scheduling.Schedulers;

import f.a.a.b.p;
import f.a.a.c.c_2;

import i.e.a.a_2;
import i.e.b.i_2;
import i.s;

import ir.dorravo.utils.Delay;

import java.util.concurrent.TimeUnit;

/**
 * Shorthands over the shared Schedulers; computation and io return a scheduler, the schedule
 * methods submit f to one.
 */
public final class SchedulersKt {

    public static final p computation() {
        Schedulers schedulers = Schedulers.instance;
        return Schedulers.computationScheduler;
    }

    public static final c_2 schedule(a_2<s> f) {
        i_2.b(f, "f");
        Schedulers schedulers = Schedulers.instance;
        p scheduler = Schedulers.computationScheduler;
        return scheduler.a(new FunctionRunnable(f));
    }

    public static final c_2 scheduleDelayed(Delay delay, a_2<s> f) {
        i_2.b(delay, "delay");
        i_2.b(f, "f");
        Schedulers schedulers = Schedulers.instance;
        p scheduler = Schedulers.computationScheduler;
        // The delay is converted to milliseconds before scheduling.
        return scheduler.a(new FunctionRunnable(f), delay.toMillis(), TimeUnit.MILLISECONDS);
    }

    public static final p io() {
        Schedulers schedulers = Schedulers.instance;
        return Schedulers.ioScheduler;
    }

    /**
     * Unlike schedule, this runs f on the scheduler returned by uiScheduler, not on the
     * computation scheduler.
     */
    public static final c_2 scheduleOnWorker(a_2<s> f) {
        i_2.b(f, "f");
        return Schedulers.instance.uiScheduler().a(new FunctionRunnable(f));
    }
}
