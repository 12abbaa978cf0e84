/*
 * Keeps the SDK config and the time it was last fetched in preference-backed properties, and
 * refreshes the config from the API. updateConfig either returns early when the last fetch is
 * recent or subscribes to the API call with ConfigRetrievedHandler and ConfigErrorHandler. Every
 * path ends with signalConfigUpdated on the shared MetrixLifecycle, which is what code waiting for
 * config listens to. The handlers write through this instance's configStore and
 * lastUpdateTimeStore, using the same delegatedProperties indices as the reads here.
 */
package app.config;

import app.api.ApiManager;
import app.device.info.PreferenceStore;
import app.device.info.PropertyAccessor;
import app.metrix.deeplink.MiscUtils;

import ir.dorravo.internal.SDKConfig;
import ir.dorravo.utils.Delay;

import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class ConfigManager {
    /**
     * Property references passed to the preference accessors: index 0 is the config and index 1 is
     * the last-update time; the handlers use the same indices, so the order built in the static
     * block must not change.
     */
    public static final KProperty[] delegatedProperties;
    public final ApiManager courier;
    public final PropertyAccessor configStore;
    public final PropertyAccessor lastUpdateTimeStore;
    public final MetrixLifecycle lifecycle;

    public ConfigManager(MetrixLifecycle metrixLifecycle, ApiManager networkCourier, PreferenceStore metrixStorage) {
        Intrinsics.checkParameterIsNotNull(metrixLifecycle, "metrixLifecycle");
        Intrinsics.checkParameterIsNotNull(networkCourier, "networkCourier");
        Intrinsics.checkParameterIsNotNull(metrixStorage, "metrixStorage");
        lifecycle = metrixLifecycle;
        courier = networkCourier;
        // Stored under the key sdk_config; until a fetch succeeds, getConfig returns this default
        // instance.
        configStore = metrixStorage.objectPreference("sdk_config", new SDKConfig(0, 0, 0, 0, 0, 0L, false, null, 0, 0, null, null, null, 0, 16383), SDKConfig.class);
        // Defaults to zero milliseconds when nothing has been stored yet.
        lastUpdateTimeStore = metrixStorage.objectPreference("config_last_update_time", new Delay(0, TimeUnit.MILLISECONDS), Delay.class);
    }

    public final SDKConfig getConfig() {
        return (SDKConfig) configStore.getValue(this, delegatedProperties[0]);
    }

    /**
     * Fetches the config for the app id and stores it with the server time; a config fetched
     * less than lastUpdateCacheDuration ago is kept as it is. Either way the lifecycle is
     * signalled when done.
     */
    public final void updateConfig() {
        Delay lastUpdate = (Delay) lastUpdateTimeStore.getValue(this, delegatedProperties[1]);
        // Example: a fetch stored 10 minutes ago gives an elapsed time of 10 minutes, below 30, so
        // the cached config is kept and waiters are released at once.
        if (MiscUtils.currentTime().minus(lastUpdate).compareTo(lastUpdateCacheDuration) < 0) {
            lifecycle.signalConfigUpdated();
            return;
        }
        // Asynchronous: this returns before the fetch ends, and the lifecycle is signalled later
        // by whichever handler runs.
        ir.dorravo.utils.rx.RxUtils.subscribeBy(courier.getApiClient().getSdkConfig(courier.appManifest.appId)
                .doOnSuccess(new app.api.SdkConfigConsumer(courier)).map(app.api.SdkConfigMapper.INSTANCE),
                new ConfigErrorHandler(this), new ConfigRetrievedHandler(this));
    }

    public static final Defaults defaults = new Defaults();
    /**
     * Only lastUpdateCacheDuration is read inside this class; the other two constants are reached
     * through the Defaults getters.
     */
    public static final Delay configCacheDuration = new Delay(3L, TimeUnit.DAYS);
    public static final Delay retryDelay = MiscUtils.timeInSeconds(3L);
    public static final Delay lastUpdateCacheDuration = new Delay(30, TimeUnit.MINUTES);

    public static final class Defaults {

        public final Delay getConfigCacheDuration() {
            return ConfigManager.configCacheDuration;
        }

        public final Delay getLastUpdateCacheDuration() {
            return ConfigManager.lastUpdateCacheDuration;
        }

        public final Delay getRetryDelay() {
            return ConfigManager.retryDelay;
        }
    }

    static {
        KProperty[] kPropertyArr = new KProperty[2];
        PropertyReference1Impl propertyReference1Impl = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ConfigManager.class), "config", "getConfig()Lir/dorravo/internal/SDKConfig;");
        Reflection.property1(propertyReference1Impl);
        kPropertyArr[0] = propertyReference1Impl;
        PropertyReference1Impl propertyReference1Impl2 = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ConfigManager.class), "configLastUpdateTime", "getConfigLastUpdateTime()Lir/dorravo/utils/Time;");
        Reflection.property1(propertyReference1Impl2);
        kPropertyArr[1] = propertyReference1Impl2;
        delegatedProperties = kPropertyArr;
    }
}
