/*
 * Lists the getters the SDK's crash and stamp code read from the component that ComponentRegistry
 * holds; SdkComponent extends it.
 */
package ir.dorravo.di;

import app.crash.CrashReporter;
import app.device.info.NetworkInfoHelper;
import app.device.info.LocationHelper;
import app.device.info.PackageInfoReader;
import app.device.info.DeviceInfoHelper;
import app.device.info.TelephonyInfo;
import app.metrix.deeplink.DeeplinkData;
import app.metrix.deeplink.ReferrerRetriever;
import app.metrix.deeplink.UserInfoHolder;
import app.sdk.AttributionManager;

/**
 * What the SDK's crash paths and stamps take from the registered component.
 */
public interface MetrixComponent {
    CrashReporter crashReporter();

    /**
     * Metrix.initialize calls this and discards the result.
     */
    AttributionManager getAttributionManager();

    PackageInfoReader getPackageInfoReader();

    NetworkInfoHelper getNetworkInfoHelper();

    LocationHelper getLocationHelper();

    /**
     * Metrix.initialize reads this retriever's referrerRetrieved flag: when it is set, the
     * referrer relay is signalled at once; when it is not, retrieveReferrer is started.
     */
    ReferrerRetriever getReferrerRetriever();

    DeeplinkData getDeeplinkData();

    UserInfoHolder getUserIdentity();

    DeviceInfoHelper deviceInfoHelper();

    TelephonyInfo simInfoHelper();
}
