/*
 * A stateless RxJava mapper, shared through INSTANCE, that turns any input into a stream that
 * completes without emitting.
 */
package app.session;

import io.reactivex.rxjava3.functions.Function;

/**
 * Ignores its input and returns Observable.empty().
 */
public final class EmptyObservableMapper<T, R> implements Function {
    public static final EmptyObservableMapper INSTANCE = new EmptyObservableMapper<>();

    public EmptyObservableMapper() {
    }

    @Override
    public Object apply(Object o) {
        return io.reactivex.rxjava3.core.Observable.empty();
    }
}
