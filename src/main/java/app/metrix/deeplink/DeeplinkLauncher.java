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
    public static final i.h.i_2[] delegatedProperties;
    public static final i.j.n_2 INTENT_REGEX;
    public final PropertyAccessor deeplinkListenerCalled$delegate;
    public Uri deeplinkUri;
    public final ApiManager networkCourier;
    public final SessionStorage sessionIdProvider;
    public final Context context;

    static {
        // Holds one entry. DeeplinkLocationHandler reads index 0 when setting the flag, so the
        // order matters.
        i.h.i_2[] properties = new i.h.i_2[1];
        i.e.b.l_2 shouldCallListener = new i.e.b.l_2(i.e.b.q.a(DeeplinkLauncher.class), "shouldCallListener", "getShouldCallListener()Z");
        i.e.b.q.a(shouldCallListener);
        properties[0] = shouldCallListener;
        delegatedProperties = properties;
        INTENT_REGEX = new i.j.n_2("intent://(.*)#.*scheme=([^;]*);");
    }

    public DeeplinkLauncher(SessionStorage sessionIdProvider, ApiManager networkCourier, Context context, PreferenceStore metrixStorage) {
        this.sessionIdProvider = sessionIdProvider;
        this.networkCourier = networkCourier;
        this.context = context;
        // Persisted under "deeplink_listener_called" and defaults to false.
        this.deeplinkListenerCalled$delegate = metrixStorage.booleanPreference("deeplink_listener_called", false);
    }

    public final boolean isMetrixDeeplink(String referrer) {
        return i.j.p.a((CharSequence) referrer, (CharSequence) "metrix_token", false, 2, (Object) null) && i.j.p.a((CharSequence) referrer, (CharSequence) "is_deeplink=true", false, 2, (Object) null) && i.j.p.a(referrer, new String[]{"&"}, false, 0, 6, null).size() >= 2;
    }

    /**
     * Acts only while the session number is 0, and later sessions return at once. The referrer is
     * URL-decoded before the marker check, so encoded referrers match too.
     */
    public final void handleReferrer(String referrer) {
        String str = null;
        if (this.sessionIdProvider.getSessionNumber() != 0) {
            return;
        }
        String decode = Uri.decode(referrer);
        if (isMetrixDeeplink(decode)) {
            str = decode;
        }
        if (str != null) {
            String[] tags = {"Deeplink"};
            try {
                Iterable<String> parts = i.j.p.a(str, new String[]{"&"}, false, 0, 6, null);
                String str2 = null;
                Iterator iterator = parts.iterator();
                // Stops at the first part the check accepts. If none is accepted, no request is
                // made.
                while (true) {
                    if (iterator.hasNext()) {
                        Object next = iterator.next();
                        if (i.j.p.a((String) next, "metrix_token=", false, 2, null)) {
                            str2 = (String) next;
                            break;
                        }
                    } else {
                        break;
                    }
                }
                String str3 = str2;
                if (str3 != null) {
                    String trackerToken = i.j.p.a(str3, "=", null, 2, null);
                    if (trackerToken != null) {
                        // handleReferrer returns before the request finishes. The Uri or the error
                        // reaches DeeplinkLocationHandler or DeeplinkErrorHandler.
                        f.a.a.b.q locationSingle = this.networkCourier.getClient().getDeeplink(trackerToken).b(LocationMapper.INSTANCE);
                        f.a.a.b.q uriSingle = locationSingle.a(SchedulersKt.computation()).a(new DeeplinkLocationMapper(str, this));
                        RxUtils.subscribeBy(uriSingle, DeeplinkErrorHandler.INSTANCE, new DeeplinkLocationHandler(str, this));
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
