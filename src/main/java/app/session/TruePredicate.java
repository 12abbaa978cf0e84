/*
 * Predicate that passes only true values, the counterpart of FalsePredicate. A null input throws
 * when unboxed.
 */
package app.session;

import io.reactivex.rxjava3.functions.Predicate;

public final class TruePredicate<T> implements Predicate {
    public static final TruePredicate INSTANCE = new TruePredicate<>();

    public TruePredicate() {
    }

    @Override
    public boolean test(Object o) {
        Boolean bool = (Boolean) o;
        return bool.booleanValue();
    }
}
