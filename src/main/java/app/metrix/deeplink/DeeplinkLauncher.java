/*
 * Launches a deferred deeplink from an install referrer string, and only when the session number
 * is 0. handleReferrer URL-decodes the referrer, checks it with isMetrixDeeplink, pulls out the
 * metrix_token value and asks the API client to track it. The response is mapped to a location and
 * turned into a Uri by DeeplinkLocationMapper on the computation scheduler.
 * DeeplinkLocationHandler then stores that Uri and sets the persisted listener flag. Failures
 * inside the stream go to DeeplinkErrorHandler, while exceptions thrown while building the stream
 * are logged here.
 */
package app.metrix.deeplink;

import app.api.ApiManager;
import app.api.LocationMapper;
import app.session.SessionStorage;
import app.device.info.PreferenceStore;
import app.device.info.PropertyAccessor;

import android.content.Context;
import android.net.Uri;

import ir.dorravo.internal.SchedulersKt;
import ir.dorravo.utils.logging.DefaultLogger;
import ir.dorravo.utils.logging.Logger;
import ir.dorravo.utils.rx.RxUtils;

import java.util.Arrays;
import java.util.Iterator;

public final class DeeplinkLauncher {
    /**
     * Holds the shouldCallListener property reference that DeeplinkLocationHandler passes to
     * deeplinkListenerCalled.setValue as its key.
     */
    public static final kotlin.reflect.KProperty[] delegatedProperties;
    public static final kotlin.text.Regex INTENT_REGEX;
    public final PropertyAccessor deeplinkListenerCalled;
    public Uri deeplinkUri;
    public final ApiManager networkCourier;
    public final SessionStorage sessionIdProvider;
    public final Context context;

    static {
        kotlin.reflect.KProperty[] properties = new kotlin.reflect.KProperty[1];
        kotlin.jvm.internal.MutablePropertyReference1Impl shouldCallListener = new kotlin.jvm.internal.MutablePropertyReference1Impl(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(DeeplinkLauncher.class), "shouldCallListener", "getShouldCallListener()Z");
        kotlin.jvm.internal.Reflection.mutableProperty1(shouldCallListener);
        properties[0] = shouldCallListener;
        delegatedProperties = properties;
        INTENT_REGEX = new kotlin.text.Regex("intent://(.*)#.*scheme=([^;]*);");
    }

    public DeeplinkLauncher(SessionStorage sessionIdProvider, ApiManager networkCourier, Context context, PreferenceStore metrixStorage) {
        this.sessionIdProvider = sessionIdProvider;
        this.networkCourier = networkCourier;
        this.context = context;
        // Persisted boolean stored under deeplink_listener_called, false until a deeplink Uri has
        // been resolved.
        this.deeplinkListenerCalled = metrixStorage.booleanPreference("deeplink_listener_called", false);
    }

    /**
     * All three checks are case-sensitive; metrix_token=abc&is_deeplink=true passes with two
     * parts, while the same text joined without & fails the part count.
     */
    public final boolean isMetrixDeeplink(String referrer) {
        return kotlin.text.StringsKt.contains(referrer, "metrix_token", false) && kotlin.text.StringsKt.contains(referrer, "is_deeplink=true", false) && kotlin.text.StringsKt.split(referrer, new String[]{"&"}, false, 0).size() >= 2;
    }

    public final void handleReferrer(String referrer) {
        String deeplinkReferrer = null;
        // Any nonzero session number returns at once, so only session 0 goes on to parse the
        // referrer.
        if (this.sessionIdProvider.getSessionNumber() != 0) {
            return;
        }
        String decoded = Uri.decode(referrer);
        if (isMetrixDeeplink(decoded)) {
            deeplinkReferrer = decoded;
        }
        if (deeplinkReferrer != null) {
            String[] tags = {"Deeplink"};
            try {
                Iterable<String> parts = kotlin.text.StringsKt.split(deeplinkReferrer, new String[]{"&"}, false, 0);
                String tokenPart = null;
                Iterator iterator = parts.iterator();
                while (true) {
                    if (iterator.hasNext()) {
                        Object next = iterator.next();
                        // Takes the first &-separated part that starts with metrix_token=; if no
                        // part does, nothing is requested.
                        if (kotlin.text.StringsKt.startsWith((String) next, "metrix_token=", false)) {
                            tokenPart = (String) next;
                            break;
                        }
                    } else {
                        break;
                    }
                }
                if (tokenPart != null) {
                    // For the part metrix_token=abc the token is abc.
                    String trackerToken = kotlin.text.StringsKt.substringAfter(tokenPart, "=", tokenPart);
                    if (trackerToken != null) {
                        io.reactivex.rxjava3.core.Single locationSingle = this.networkCourier.getApiClient().trackMetrixTracker(trackerToken).map(LocationMapper.INSTANCE);
                        io.reactivex.rxjava3.core.Single uriSingle = locationSingle.observeOn(SchedulersKt.computation()).flatMap(new DeeplinkLocationMapper(deeplinkReferrer, this));
                        RxUtils.subscribeBy(uriSingle, DeeplinkErrorHandler.INSTANCE, new DeeplinkLocationHandler(deeplinkReferrer, this));
                    }
                }
            } catch (Exception e) {
                Logger.LogBuilder logBuilder = DefaultLogger.INSTANCE.errorLog();
                logBuilder.withError(e);
                logBuilder.withTag(Arrays.copyOf(tags, 1));
                logBuilder.log();
            }
        }
    }
}
