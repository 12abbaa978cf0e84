package app.session;

import io.reactivex.rxjava3.functions.Function;

/**
 * Ignores its input and returns Observable.empty().
 */
public final class EmptyCompletableMapper<T, R> implements Function {
    public static final EmptyCompletableMapper INSTANCE = new EmptyCompletableMapper<>();

    public EmptyCompletableMapper() {
    }

    @Override
    public Object apply(Object o) {
        return io.reactivex.rxjava3.core.Observable.empty();
    }
}
