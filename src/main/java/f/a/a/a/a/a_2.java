package f.a.a.a.a;

import f.a.a.b.p;
import f.a.a.d.b_2;
import f.a.a.e.e_2;

import java.util.concurrent.Callable;

/**
 * Optional hooks that can replace schedulers. While a hook is null, the input passes through
 * unchanged.
 */
public final class a_2 {
    private static volatile e_2<p, p> b;

    private static volatile e_2<Callable<p>, p> a;

    /**
     * The hook is applied on every call, not just once.
     */
    public static p a(p scheduler) {
        if (scheduler == null) {
            throw new NullPointerException("scheduler == null");
        }

        e_2<p, p> f = b;
        if (f == null) {
            return scheduler;
        }
        return a(f, scheduler);
    }

    /**
     * A null result from the hook is rejected with NullPointerException.
     */
    static p a(e_2<Callable<p>, p> f, Callable<p> callable) {
        // The raw cast selects the generic overload below instead of this method.
        p result = (p) a((e_2) f, (Object) callable);
        if (result == null) {
            throw new NullPointerException("Scheduler Callable returned null");
        }
        return result;
    }

    /**
     * Runs the callable itself, used when no init hook is set.
     */
    static p a(Callable<p> scheduler) {
        try {
            p result = scheduler.call();
            if (result == null) {
                throw new NullPointerException("Scheduler Callable returned null");
            }
            return result;
        } catch (Throwable ex) {
            b_2.a(ex);
            // Satisfies the compiler after b_2.a. If b_2.a returns normally, this throws
            // NullPointerException.
            throw null;
        }
    }

    static <T, R> R a(e_2<T, R> f, T value) {
        try {
            return f.apply(value);
        } catch (Throwable ex) {
            b_2.a(ex);
            throw null;
        }
    }


    /**
     * When an init hook is set, the callable goes to the hook and is not called here.
     */
    public static p b(Callable<p> scheduler) {
        if (scheduler == null) {
            throw new NullPointerException("scheduler == null");
        }

        e_2<Callable<p>, p> f = a;
        if (f == null) {
            return a(scheduler);
        }
        return a(f, scheduler);
    }

}
