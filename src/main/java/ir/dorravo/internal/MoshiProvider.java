/*
 * Holds the Moshi instance used for events and other types, built by default from a fixed chain:
 * Double handling, shared adapters, two polymorphic event families keyed on a "type" field, and
 * dates. The adapter methods only fetch adapters from the current instance. reconfigure replaces
 * that instance with one derived from it, so Moshi references and adapters obtained earlier keep
 * the old setup.
 */
package ir.dorravo.internal;

import app.events.posting.PersistedEvent;
import app.events.posting.StoredEventBase;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import ir.dorravo.messaging.CustomEvent;
import ir.dorravo.messaging.CustomParcelEvent;
import ir.dorravo.messaging.EventType;
import ir.dorravo.messaging.ParcelRevenue;
import ir.dorravo.messaging.Revenue;
import ir.dorravo.messaging.SessionStartEvent;
import ir.dorravo.messaging.SessionStartParcelEvent;
import ir.dorravo.messaging.SessionStopEvent;
import ir.dorravo.messaging.SessionStopParcelEvent;
import ir.dorravo.messaging.SystemEvent;
import ir.dorravo.messaging.SystemParcelEvent;
import ir.dorravo.utils.MoshiAdapters;
import ir.dorravo.utils.moshi.RuntimeJsonAdapterFactory;

import java.lang.reflect.Type;

public final class MoshiProvider {

    private Moshi moshi;

    public MoshiProvider() {
        Moshi.Builder builder = new Moshi.Builder();

        // Moshi consults factories in the order they are added, so the Double factory sees its
        // types before the later factories do.
        builder
                .add(new DoubleAdapterFactory())
                .add(MoshiAdapters.INSTANCE);

        // Each event class is registered against its EventType string, with "type" named as the
        // field that carries it.
        RuntimeJsonAdapterFactory eventFactory = RuntimeJsonAdapterFactory.of(PersistedEvent.class, "type");
        eventFactory.registerSubtype(SessionStartEvent.class, EventType.SESSION_START.toString());
        eventFactory.registerSubtype(SessionStopEvent.class, EventType.SESSION_STOP.toString());
        eventFactory.registerSubtype(CustomEvent.class, EventType.CUSTOM.toString());
        eventFactory.registerSubtype(SystemEvent.class, EventType.METRIX_MESSAGE.toString());
        eventFactory.registerSubtype(Revenue.class, EventType.REVENUE.toString());

        Intrinsics.checkExpressionValueIsNotNull(eventFactory, "factory");

        builder.add(eventFactory);

        // Reuses the same five labels as the PersistedEvent chain but maps them to the parcel
        // classes under StoredEventBase, so a label resolves against whichever base type is
        // requested.
        RuntimeJsonAdapterFactory storedEventFactory = RuntimeJsonAdapterFactory.of(StoredEventBase.class, "type");
        storedEventFactory.registerSubtype(SessionStartParcelEvent.class, EventType.SESSION_START.toString());
        storedEventFactory.registerSubtype(SessionStopParcelEvent.class, EventType.SESSION_STOP.toString());
        storedEventFactory.registerSubtype(CustomParcelEvent.class, EventType.CUSTOM.toString());
        storedEventFactory.registerSubtype(SystemParcelEvent.class, EventType.METRIX_MESSAGE.toString());
        storedEventFactory.registerSubtype(ParcelRevenue.class, EventType.REVENUE.toString());

        Intrinsics.checkExpressionValueIsNotNull(storedEventFactory, "factory");

        builder.add(storedEventFactory);
        builder.add(new DateAdapter());

        Moshi mo = builder.build();
        Intrinsics.checkExpressionValueIsNotNull(mo, "Moshi.Builder()\n        \u2026r())\n            .build()");
        moshi = mo;
    }

    /**
     * Uses the given Moshi as is and skips the default chain, so the caller must supply every
     * adapter needed.
     */
    public MoshiProvider(Moshi moshi) {
        Intrinsics.checkParameterIsNotNull(moshi, "moshi");
        this.moshi = moshi;
    }

    public final <T> JsonAdapter<T> adapter(Class<T> cls) {
        Intrinsics.checkParameterIsNotNull(cls, "type");
        JsonAdapter<T> adapter = moshi.adapter(cls);
        Intrinsics.checkExpressionValueIsNotNull(adapter, "moshi.adapter(type)");
        return adapter;
    }

    /**
     * Takes a Type so that generic targets can be requested; the caller's T is not checked against
     * it.
     */
    public final <T> JsonAdapter<T> adapter(Type type) {
        Intrinsics.checkParameterIsNotNull(type, "type");
        JsonAdapter<T> adapter = moshi.adapter(type);
        Intrinsics.checkExpressionValueIsNotNull(adapter, "moshi.adapter(type)");
        return adapter;
    }

    public final Moshi getMoshi() {
        return this.moshi;
    }

    /**
     * The enhancer adds to a builder seeded from the current instance, and the result replaces the
     * field, so later adapter and getMoshi calls see the new setup.
     */
    public final void reconfigure(Function1<? super Moshi.Builder, Unit> enhancer) {
        Intrinsics.checkParameterIsNotNull(enhancer, "enhancer");
        Moshi.Builder builder = moshi.newBuilder();
        Intrinsics.checkExpressionValueIsNotNull(builder, "builder");
        enhancer.invoke(builder);
        Moshi mo = builder.build();
        Intrinsics.checkExpressionValueIsNotNull(mo, "builder.build()");
        moshi = mo;
    }
}
