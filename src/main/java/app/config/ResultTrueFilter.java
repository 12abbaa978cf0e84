/*
 * Predicate that keeps true Boolean values and drops false; awaitInitialization uses it so that
 * only a true on readyRelay completes. Null fails the null check.
 */
package app.config;

import io.reactivex.rxjava3.functions.Predicate;

import kotlin.jvm.internal.Intrinsics;

public final class ResultTrueFilter<T> implements Predicate {
    public static final app.config.ResultTrueFilter INSTANCE = new app.config.ResultTrueFilter();

    @Override
    public boolean test(Object object) {
        Boolean bool = (Boolean) object;
        Intrinsics.checkExpressionValueIsNotNull(bool, "it");
        return bool;
    }
}
