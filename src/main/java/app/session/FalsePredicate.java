/*
 * Predicate that passes false values and rejects true ones. A null input throws when unboxed.
 */
package app.session;

import io.reactivex.rxjava3.functions.Predicate;

public final class FalsePredicate<T> implements Predicate {
    public static final FalsePredicate INSTANCE = new FalsePredicate<>();

    public FalsePredicate() {
    }

    @Override
    public boolean test(Object o) {
        return !(Boolean) o;
    }
}
