/*
 * Kotlin function object that takes a Moshi.Builder and registers MessagingJsonAdapterFactory on
 * it, so a Moshi built afterwards has an adapter for MessageRepository; the shared INSTANCE holds
 * no state.
 */
package app.config;

import com.squareup.moshi.Moshi;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class MoshiConfigurer extends Lambda implements Function1 {
    public static final app.config.MoshiConfigurer INSTANCE = new app.config.MoshiConfigurer();

    public MoshiConfigurer() {
        super(1);
    }

    @Override
    public Object invoke(Object object) {
        Moshi.Builder it = (Moshi.Builder) object;
        Intrinsics.checkParameterIsNotNull(it, "it");
        it.add(MessagingJsonAdapterFactory.INSTANCE);
        return Unit.INSTANCE;
    }
}
