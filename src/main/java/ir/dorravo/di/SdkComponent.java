package ir.dorravo.di;

import app.AppManifest;
import app.config.ConfigManager;
import app.config.MetrixLifecycle;
import app.config.ServerTimeStore;
import app.crash.CrashReporter;
import app.device.info.NetworkInfoHelper;
import app.device.info.LocationHelper;
import app.device.info.PackageInfoReader;
import app.device.info.DeviceInfoHelper;
import app.device.info.TelephonyInfo;
import app.events.posting.EventStore;
import app.metrix.deeplink.ReferrerRetriever;
import app.metrix.deeplink.UserInfoHolder;
import app.sdk.EventTrackerState;
import app.sdk.SessionStore;
import app.session.SessionLifecycleCallbacks;
import app.session.SessionManager;
import app.session.SessionStorage;

import ir.dorravo.internal.MoshiProvider;
import ir.dorravo.messaging.EventsPosterTask;
import ir.dorravo.session.SessionEndDetectorTask;

/**
 * The SDK's object graph, as the start and the workers use it.
 */
public interface SdkComponent extends MetrixComponent {
    void injectEventsPosterTask(EventsPosterTask task);

    void injectSessionEndDetectorTask(SessionEndDetectorTask task);

    MoshiProvider getInternalInternalProvider();

    ReferrerRetriever getSessionRecord();

    EventStore getSessionEndDetector();

    CrashReporter getConnectionTracker();

    EventTrackerState getEventTrackerState();

    SessionLifecycleCallbacks getEventTracker();

    NetworkInfoHelper getDeviceInfo();

    SessionStorage getMessagingCache();

    TelephonyInfo getGeoInfo();

    SessionStore getSessionStore();

    ServerTimeStore getTimeProvider();

    ConfigManager getEventStore();

    PackageInfoReader getPreferencesProvider();

    AppManifest getPushCache();

    MetrixLifecycle getEventsTable();

    SessionManager getSessionLog();

    DeviceInfoHelper getNetworkInfo();

    LocationHelper getReportWriter();

    UserInfoHolder getAppState();
}
