/*
 * Each helper adapts Kotlin function objects to RxJava callbacks and returns the Disposable. Where
 * no error handler applies, logError sends the error to DefaultLogger at ERROR level.
 */
package ir.dorravo.utils.rx;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.Disposable;

import ir.dorravo.utils.logging.DefaultLogger;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Subscribes Rx sources with Kotlin functions; an error without its own handler is logged under
 * the given tags.
 */
public final class RxUtils {
    private RxUtils() {
    }

    static void logError(String[] tags, Throwable e) {
        // Logs under the first tag, or under "Rx" when the tag array is empty.
        DefaultLogger.INSTANCE.error(tags.length > 0 ? tags[0] : "Rx", "Unhandled error in subscription", e);
    }

    public static Disposable runOnComplete(Completable completable, String[] tags, Function0 onComplete) {
        return completable.subscribe(onComplete::invoke, e -> logError(tags, e));
    }

    // Default-arguments form: bit 2 of the mask means onError was omitted.
    public static <T> Disposable observe(Observable<T> observable, String[] tags, Function1 onError, Function1 onNext, int mask, Object marker) {
        return observable.subscribe(onNext::invoke, e -> {
            // A null onError counts as omitted, so the error is logged rather than lost.
            if ((mask & 2) == 0 && onError != null) {
                onError.invoke(e);
            } else {
                logError(tags, e);
            }
        });
    }

    /**
     * There is no logging fallback here: a null onError makes the method reference throw
     * NullPointerException before subscribing.
     */
    public static <T> Disposable subscribeBy(Single<T> single, Function1 onError, Function1 onSuccess) {
        return single.subscribe(onSuccess::invoke, onError::invoke);
    }

    public static <T> Disposable subscribeSafely$default(Observable<T> observable, String[] tags, Function1 onError, int mask, Object marker) {
        // Items are ignored and only errors matter. With bit 2 set, onError becomes null and
        // errors are logged under the tags.
        return observe(observable, tags, (mask & 2) != 0 ? null : onError, it -> kotlin.Unit.INSTANCE, 2, null);
    }

    public static <T> Disposable subscribe(Maybe<T> maybe, String[] tags, Function1 onSuccess) {
        return maybe.subscribe(onSuccess::invoke, e -> logError(tags, e));
    }
}
