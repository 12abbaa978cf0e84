/*
 * Predicate that passes only true Boolean values; MetrixLifecycle uses it so
 * configUpdateObservable ignores the relay's initial false. A null value fails the null check.
 */
package app.config;

import io.reactivex.rxjava3.functions.Predicate;

import kotlin.jvm.internal.Intrinsics;

public final class ConfigUpdateFilter<T> implements Predicate {
    public static final app.config.ConfigUpdateFilter INSTANCE = new app.config.ConfigUpdateFilter();

    @Override
    public boolean test(Object object) {
        Boolean bool = (Boolean) object;
        Intrinsics.checkExpressionValueIsNotNull(bool, "it");
        return bool;
    }
}
