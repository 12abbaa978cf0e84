package app.metrix.deeplink;

import app.device.info.PreferenceStore;
import app.device.info.PropertyAccessor;

import java.util.Map;

import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

/**
 * The tracker token and store the app was installed with, and the user's global attributes, as
 * the stamps send them.
 */
public final class DeeplinkData {
    /**
     * Index 0 is the store and index 1 the tracker token.
     */
    public static final KProperty[] delegatedProperties = {
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(DeeplinkData.class), "store", "getStore()Ljava/lang/String;")),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(DeeplinkData.class), "trackerToken", "getTrackerToken()Ljava/lang/String;"))};
    public final PropertyAccessor<String> storeAccessor;
    public final PropertyAccessor<String> trackerTokenAccessor;
    public final Map<String, String> globalAttributes;

    public DeeplinkData(PreferenceStore metrixStorage) {
        this.storeAccessor = metrixStorage.stringPreference("store_name", "");
        this.trackerTokenAccessor = metrixStorage.stringPreference("tracker_token", "");
        this.globalAttributes = metrixStorage.storedMap("user_attributes", String.class, null);
    }
}
