/*
 * Keeps the attribution result in preferences and refreshes it whenever the user id changes. The
 * constructor subscribes to the user id relay, so creating the manager starts the flow. Empty ids
 * are dropped and repeats are skipped. Each remaining id starts one attribution request, whose
 * result overwrites the stored data.
 */
package app.sdk;

import app.api.ApiManager;
import app.config.MetrixLifecycle;
import app.device.info.PackageInfoReader;
import app.device.info.PreferenceStore;
import app.device.info.PropertyAccessor;
import app.events.posting.SessionTracker;
import app.session.SessionActivityTracker;

import ir.dorravo.AttributionData;
import ir.dorravo.internal.SchedulersKt;
import ir.dorravo.utils.logging.DefaultLogger;
import ir.dorravo.utils.rx.RxUtils;

import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

/**
 * Holds the user's attribution. Once the engagement server has given this install a user id, the
 * attribution is fetched for it and kept under "attribution_data".
 */
public final class AttributionManager {
    public static final KProperty[] delegatedProperties = {Reflection.mutableProperty1(new MutablePropertyReference1Impl(
            Reflection.getOrCreateKotlinClass(AttributionManager.class), "data", "getData()Lir/dorravo/AttributionData;"))};
    public final MetrixLifecycle metrixLifecycle;
    public final ApiManager networkCourier;
    public final SessionTracker sessionTracker;
    public final PackageInfoReader packageInfoReader;
    public final SessionActivityTracker activityTracker;
    public final PropertyAccessor<AttributionData> attributionStore;

    public AttributionManager(MetrixLifecycle metrixLifecycle, ApiManager networkCourier, SessionTracker sessionTracker,
            PackageInfoReader packageInfoReader, SessionActivityTracker activityTracker, PreferenceStore metrixStorage) {
        this.metrixLifecycle = metrixLifecycle;
        this.networkCourier = networkCourier;
        this.sessionTracker = sessionTracker;
        this.packageInfoReader = packageInfoReader;
        this.activityTracker = activityTracker;
        this.attributionStore = metrixStorage.objectPreference("attribution_data", new AttributionData(), AttributionData.class);
        // The behavior relay replays its current value on subscribe, so an id that is already
        // stored triggers a fetch at construction. An empty id is filtered out until
        // updateUserInfo brings a real one. Handling moves to the computation scheduler. Ids "",
        // "u1", "u1", "u2" give fetches for u1 and u2 only.
        RxUtils.observe(networkCourier.userInfoHolder.userIdRelay.filter(id -> !id.isEmpty()).distinctUntilChanged()
                .observeOn(SchedulersKt.computation()), new String[]{"Attribution"}, null, this::fetchAttribution, 2, null);
    }

    public final AttributionData getData() {
        return attributionStore.getValue(this, delegatedProperties[0]);
    }

    private kotlin.Unit fetchAttribution(Object userId) {
        // The request uses the manifest's app id and the user id from the relay, which is a String
        // at this point.
        RxUtils.subscribeBy(networkCourier.getApiClient().getAttributionInfo(networkCourier.appManifest.appId, (String) userId),
                e -> {
                    // A failed fetch is only logged; the attribution stored earlier stays.
                    DefaultLogger.INSTANCE.warn("Attribution", "Fetching attribution failed", kotlin.TuplesKt.to("Error", String.valueOf(e)));
                    return kotlin.Unit.INSTANCE;
                },
                data -> {
                    // A success replaces the whole stored attribution.
                    attributionStore.setValue(this, delegatedProperties[0], (AttributionData) data);
                    return kotlin.Unit.INSTANCE;
                });
        return kotlin.Unit.INSTANCE;
    }
}
