/*
 * Applies optional hooks to schedulers. Field b can replace a ready Scheduler, and field a can
 * build one from a Callable. When a hook field is null, the input passes straight through or the
 * Callable is called directly. Null inputs and null results throw NullPointerException. Exceptions
 * thrown by a hook or Callable are rethrown through Exceptions.propagate.
 */
package f.a.a.a.a;

import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.exceptions.Exceptions;
import io.reactivex.rxjava3.functions.Function;

import java.util.concurrent.Callable;

public final class a_2 {
    private static volatile Function<Scheduler, Scheduler> b;

    private static volatile Function<Callable<Scheduler>, Scheduler> a;

    public static Scheduler a(Scheduler scheduler) {
        if (scheduler == null) {
            throw new NullPointerException("scheduler == null");
        }

        // The volatile field is read once into a local, so the null check and the call use the
        // same hook.
        Function<Scheduler, Scheduler> f = b;
        if (f == null) {
            return scheduler;
        }
        // The argument is a Scheduler and not a Callable, so this call resolves to the generic
        // apply overload.
        return a(f, scheduler);
    }

    static Scheduler a(Function<Callable<Scheduler>, Scheduler> f, Callable<Scheduler> callable) {
        // The raw cast selects the generic overload below instead of this method.
        Scheduler result = (Scheduler) a((Function) f, (Object) callable);
        if (result == null) {
            throw new NullPointerException("Scheduler Callable returned null");
        }
        return result;
    }

    static Scheduler a(Callable<Scheduler> scheduler) {
        try {
            // The NullPointerException thrown inside this try is caught below and passed to
            // Exceptions.propagate.
            Scheduler result = scheduler.call();
            if (result == null) {
                throw new NullPointerException("Scheduler Callable returned null");
            }
            return result;
        } catch (Throwable ex) {
            // Exceptions.propagate rethrows a RuntimeException or Error unchanged and wraps a
            // checked exception in a RuntimeException.
            Exceptions.propagate(ex);
            // Satisfies the compiler after Exceptions.propagate. If it returns normally, this throws
            // NullPointerException.
            throw null;
        }
    }

    static <T, R> R a(Function<T, R> f, T value) {
        try {
            return f.apply(value);
        } catch (Throwable ex) {
            Exceptions.propagate(ex);
            throw null;
        }
    }


    /**
     * An installed Callable hook takes over creation. Otherwise the Callable itself supplies the
     * scheduler.
     */
    public static Scheduler b(Callable<Scheduler> scheduler) {
        if (scheduler == null) {
            throw new NullPointerException("scheduler == null");
        }

        Function<Callable<Scheduler>, Scheduler> f = a;
        if (f == null) {
            return a(scheduler);
        }
        return a(f, scheduler);
    }

}
