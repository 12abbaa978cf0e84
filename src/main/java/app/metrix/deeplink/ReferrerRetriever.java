/*
 * Coordinates reading the install referrer. retrieveReferrer starts a connection on a lazily built
 * InstallReferrerClient and hands it a ReferrerConnectionListener. Depending on the result, that
 * listener reads the details, retries through dispatchReferrerTask, or gives up, each by
 * scheduling a task that holds this retriever. Persisted state lives in two preference-backed
 * accessors. The launcher, lifecycle and time store are also exposed as public fields.
 */
package app.metrix.deeplink;

import app.config.MetrixLifecycle;
import app.config.ServerTimeStore;
import app.session.SessionStorage;
import app.device.info.PreferenceStore;
import app.device.info.PropertyAccessor;

import android.content.Context;

import ir.dorravo.ReferrerData;
import ir.dorravo.internal.SchedulersKt;
import ir.dorravo.utils.Delay;
import ir.dorravo.utils.logging.DefaultLogger;

public final class ReferrerRetriever {
    public static final Delay RETRIEVE_TIMEOUT = MiscUtils.timeInSeconds(3);
    /**
     * Property references used as keys for the accessors: index 0 for referrerRetrieved and index
     * 1 for referrerData.
     */
    public static final kotlin.reflect.KProperty[] delegatedProperties;
    public int attempts;
    public final Context context;
    public final MetrixLifecycle metrixLifecycle;
    public final ServerTimeStore timeProvider;
    public final DeeplinkLauncher deeplinkLauncher;
    /**
     * Created on the first getValue() by InstallReferrerClientProvider, so retrieveReferrer, the
     * listener and endConnection all work on the same client.
     */
    public final kotlin.Lazy referrerClient;
    public final PropertyAccessor referrerData;
    public final PropertyAccessor referrerRetrieved;

    static {
        kotlin.reflect.KProperty[] properties = new kotlin.reflect.KProperty[2];
        kotlin.jvm.internal.MutablePropertyReference1Impl referrerRetrieved = new kotlin.jvm.internal.MutablePropertyReference1Impl(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(ReferrerRetriever.class), "referrerRetrieved", "getReferrerRetrieved()Z");
        kotlin.jvm.internal.Reflection.mutableProperty1(referrerRetrieved);
        properties[0] = referrerRetrieved;
        kotlin.jvm.internal.MutablePropertyReference1Impl referrerData = new kotlin.jvm.internal.MutablePropertyReference1Impl(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(ReferrerRetriever.class), "referrerData", "getReferrerData()Lir/dorravo/ReferrerData;");
        kotlin.jvm.internal.Reflection.mutableProperty1(referrerData);
        properties[1] = referrerData;
        delegatedProperties = properties;
    }

    public ReferrerRetriever(Context context, MetrixLifecycle metrixLifecycle, ServerTimeStore timeProvider, SessionStorage sessionIdProvider, DeeplinkLauncher deeplinkLauncher, PreferenceStore metrixStorage) {
        this.context = context;
        this.metrixLifecycle = metrixLifecycle;
        this.timeProvider = timeProvider;
        this.deeplinkLauncher = deeplinkLauncher;
        this.referrerClient = kotlin.LazyKt.lazy(new InstallReferrerClientProvider(this));
        // Stored under referrer_captured, false until set.
        this.referrerRetrieved = metrixStorage.booleanPreference("referrer_captured", false);
        // Stored under referrer_data; a ReferrerData built with false and nulls is the default
        // when nothing is saved yet.
        this.referrerData = metrixStorage.objectPreference("referrer_data", new ReferrerData(false, null, null, null, 14), ReferrerData.class);
    }

    /**
     * Static so the listener can request a retry; it only queues a ReferrerRetryTask and does not
     * connect by itself.
     */
    public static final void dispatchReferrerTask(ReferrerRetriever referrerRetriever) {
        SchedulersKt.schedule(new ReferrerRetryTask(referrerRetriever));
    }

    public final void retrieveReferrer() {
        DefaultLogger.INSTANCE.info("Referrer", "Performing referrer data request");
        ((com.android.installreferrer.api.InstallReferrerClient) this.referrerClient.getValue()).startConnection(new ReferrerConnectionListener(this));
    }
}
