/*
 * Subscribes a Maybe using Kotlin functions for success, error and completion, and substitutes a
 * no-op completion when none is given.
 */
package ir.dorravo.utils.rx;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.disposables.Disposable;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class MaybeUtils {
    private MaybeUtils() {
    }

    // Default-arguments form: bit 2 of the mask means onComplete was omitted.
    public static <T> Disposable subscribe(Maybe<T> maybe, Function1 onError, Function0 onComplete, Function1 onSuccess, int mask, Object marker) {
        // A null onComplete also gets the no-op, even when bit 2 is clear.
        Function0 complete = (mask & 2) != 0 || onComplete == null ? () -> kotlin.Unit.INSTANCE : onComplete;
        return maybe.subscribe(onSuccess::invoke, onError::invoke, complete::invoke);
    }
}
