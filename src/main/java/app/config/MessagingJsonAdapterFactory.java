/*
 * Moshi adapter factory that supplies MessageRepository.MoshiAdapter for the MessageRepository
 * type and declines every other type; MoshiConfigurer registers its single INSTANCE on a Moshi
 * builder.
 */
package app.config;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import ir.dorravo.messaging.MessageRepository;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;

public final class MessagingJsonAdapterFactory implements JsonAdapter.Factory {
    public static final app.config.MessagingJsonAdapterFactory INSTANCE = new app.config.MessagingJsonAdapterFactory();

    @Override
    public JsonAdapter<?> create(Type type, Set<? extends Annotation> set, Moshi moshi) {
        JsonAdapter<?> moshiAdapter;
        // Exact class equality: annotations are ignored and subtypes or parameterized types do not
        // match; returning null lets Moshi try its other factories.
        if (Intrinsics.areEqual(type, MessageRepository.class)) {
            Intrinsics.checkExpressionValueIsNotNull(moshi, "moshi");
            moshiAdapter = new MessageRepository.MoshiAdapter(moshi);
        } else {
            moshiAdapter = null;
        }
        return moshiAdapter;
    }
}
