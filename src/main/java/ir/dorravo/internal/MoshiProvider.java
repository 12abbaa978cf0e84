package ir.dorravo.internal;

import app.events.posting.PersistedEvent;
import app.events.posting.StoredEventBase;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import i.e.a.l_2;
import i.e.b.i_2;
import i.s;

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

/**
 * Holds the Moshi used for event and stamp JSON; reconfigure replaces it, so adapters obtained
 * earlier stay bound to the previous instance.
 */
public final class MoshiProvider {

    private Moshi moshi;

    public MoshiProvider() {
        Moshi.Builder builder = new Moshi.Builder();

        builder
                .a(new DoubleAdapterFactory())
                .a(MoshiAdapters.INSTANCE);

        // Both event hierarchies use the "type" field and the same EventType labels, so one label
        // names a live event here and its parcel counterpart in the factory below; a new event
        // type must be registered in both.
        RuntimeJsonAdapterFactory eventFactory = RuntimeJsonAdapterFactory.of(PersistedEvent.class, "type");
        eventFactory.registerSubtype(SessionStartEvent.class, EventType.SESSION_START.toString());
        eventFactory.registerSubtype(SessionStopEvent.class, EventType.SESSION_STOP.toString());
        eventFactory.registerSubtype(CustomEvent.class, EventType.CUSTOM.toString());
        eventFactory.registerSubtype(SystemEvent.class, EventType.METRIX_MESSAGE.toString());
        eventFactory.registerSubtype(Revenue.class, EventType.REVENUE.toString());

        i_2.a(eventFactory, "factory");

        builder.a(eventFactory);

        // Same labels as the factory above, mapped to the stored parcel classes instead.
        RuntimeJsonAdapterFactory storedEventFactory = RuntimeJsonAdapterFactory.of(StoredEventBase.class, "type");
        storedEventFactory.registerSubtype(SessionStartParcelEvent.class, EventType.SESSION_START.toString());
        storedEventFactory.registerSubtype(SessionStopParcelEvent.class, EventType.SESSION_STOP.toString());
        storedEventFactory.registerSubtype(CustomParcelEvent.class, EventType.CUSTOM.toString());
        storedEventFactory.registerSubtype(SystemParcelEvent.class, EventType.METRIX_MESSAGE.toString());
        storedEventFactory.registerSubtype(ParcelRevenue.class, EventType.REVENUE.toString());

        i_2.a(storedEventFactory, "factory");

        builder.a(storedEventFactory);
        builder.a(new DateAdapter());

        Moshi mo = builder.build();
        i_2.a(mo, "Moshi.Builder()\n        \u2026r())\n            .build()");
        moshi = mo;
    }

    /**
     * Uses a prebuilt Moshi as given, skipping every registration done by the default constructor.
     */
    public MoshiProvider(Moshi moshi) {
        i_2.b(moshi, "moshi");
        this.moshi = moshi;
    }

    public final <T> JsonAdapter<T> adapter(Class<T> cls) {
        i_2.b(cls, "type");
        JsonAdapter<T> adapter = moshi.adapter(cls);
        i_2.a(adapter, "moshi.adapter(type)");
        return adapter;
    }

    public final <T> JsonAdapter<T> adapter(Type type) {
        i_2.b(type, "type");
        JsonAdapter<T> adapter = moshi.adapter(type);
        i_2.a(adapter, "moshi.adapter(type)");
        return adapter;
    }

    public final Moshi getMoshi() {
        return this.moshi;
    }

    /**
     * Starts from the current configuration, lets the enhancer add to it, then swaps in the
     * result.
     */
    public final void reconfigure(l_2<? super Moshi.Builder, s> enhancer) {
        i_2.b(enhancer, "enhancer");
        Moshi.Builder builder = moshi.newBuilder();
        i_2.a(builder, "builder");
        enhancer.a(builder);
        Moshi mo = builder.build();
        i_2.a(mo, "builder.build()");
        moshi = mo;
    }
}
