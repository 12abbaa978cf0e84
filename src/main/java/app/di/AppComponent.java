/*
 * Wires the SDK's object graph by hand around one AppModule and hands its parts out through the
 * SdkComponent methods. The constructor runs initialize, which turns each factory into a provider
 * field. Most of these are wrapped in DoubleCheck, so the first get builds the object and every
 * later get returns that same object. Factories are given other provider fields, not built
 * objects, so nothing is created until a getter or inject method calls get. That call then builds
 * whatever dependencies are needed along the chain. Four providers are not memoized, and three
 * getters build a new object on every call instead of asking a provider.
 */
package app.di;

import app.AppManifest;
import app.sdk.AppInfoFactory;
import app.Authentication;
import app.sdk.AuthenticationProvider;
import app.metrix.deeplink.DeeplinkLauncher;
import app.metrix.deeplink.DeeplinkLauncherFactory;
import app.sdk.AttributionManager;
import app.sdk.AttributionManagerFactory;
import app.metrix.deeplink.ReferrerRetriever;
import app.sdk.SessionStore;
import app.sdk.SessionStoreFactory;
import app.metrix.deeplink.UserInfoHolder;
import app.sdk.UserInfoHolderFactory;
import app.api.ApiManager;
import app.api.ApiManagerFactory;
import app.config.ConfigManager;
import app.config.ConfigManagerFactory;
import app.config.LegacyDbHolder;
import app.config.LegacyDbHolderFactory;
import app.config.MetrixLifecycle;
import app.config.MetrixLifecycleFactory;
import app.config.ServerTimeStore;
import app.config.ServerTimeStoreFactory;
import app.crash.CrashReporter;
import app.crash.CrashReporterFactory;
import app.device.info.NetworkInfoHelperFactory;
import app.device.info.NetworkInfoHelper;
import app.device.info.LocationHelper;
import app.device.info.LocationHelperFactory;
import app.device.info.PackageInfoReader;
import app.device.info.PackageInfoReaderFactory;
import app.device.info.PreferenceStore;
import app.sdk.device.SdkSharedPreferences;
import app.device.info.DeviceInfoHelperFactory;
import app.device.info.DeviceInfoHelper;
import app.device.info.StoreFactory;
import app.device.info.TelephonyInfo;
import app.device.info.TelephonyInfoFactory;
import app.events.posting.EventDispatcher;
import app.events.posting.EventStore;
import app.events.posting.EventStoreFactory;
import app.events.posting.ParcelStamper;
import app.events.posting.ParcelStamperFactory;
import app.events.posting.PostOfficeFactory;
import app.events.posting.SessionTracker;
import app.events.posting.SessionTrackerFactory;
import app.session.LastSessionHolder;
import app.session.LastSessionHolderFactory;
import app.session.SessionActivityTracker;
import app.session.SessionActivityTrackerFactory;
import app.session.SessionLifecycleCallbacks;
import app.session.SessionLifecycleCallbacksFactory;
import app.session.SessionManager;
import app.session.SessionManagerFactory;
import app.session.SessionStorage;
import app.session.SessionStorageFactory;

import android.content.Context;
import android.telephony.TelephonyManager;

import dagger.internal.DoubleCheck;

import ir.dorravo.di.SdkComponent;
import ir.dorravo.internal.MoshiProvider;
import ir.dorravo.messaging.EventsPosterTask;
import ir.dorravo.session.SessionEndDetectorTask;

import javax.inject.Provider;

/**
 * All fields are public and mutable, and they stay null until initialize assigns them, which the
 * constructor does before returning.
 */
public final class AppComponent implements SdkComponent {
    public Provider<AppManifest> appInfoProvider;
    public Provider<ApiManager> apiManagerProvider;
    public Provider<Authentication> authenticationProvider;
    public Provider<ConfigManager> configManagerProvider;
    public Provider<CrashReporter> crashReporterProvider;
    public Provider<Context> context;
    public Provider<DeeplinkLauncher> deeplinkLauncherProvider;
    public Provider<NetworkInfoHelper> networkInfoHelperProvider;
    public Provider<SessionLifecycleCallbacks> sessionLifecycleCallbacksProvider;
    public Provider<AttributionManager> attributionManagerProvider;
    public Provider<EventDispatcher> eventDispatcherProvider;
    public Provider<EventStore> eventStoreProvider;
    public Provider<LastSessionHolder> lastSessionHolderProvider;
    public Provider<LegacyDbHolder> legacyDbHolderProvider;
    public Provider<MetrixLifecycle> lifecycleProvider;
    public Provider<LocationHelper> locationHelperProvider;
    public Provider<MoshiProvider> moshiProvider;
    public Provider<PackageInfoReader> packageInfoReaderProvider;
    public Provider<ParcelStamper> parcelStamperProvider;
    public Provider<SdkSharedPreferences> sharedPreferencesProvider;
    public Provider<PreferenceStore> preferenceStoreProvider;
    public Provider<ServerTimeStore> serverTimeStoreProvider;
    public Provider<SessionStorage> sessionStorageProvider;
    public Provider<SessionStore> sessionStoreProvider;
    public Provider<SessionTracker> sessionTrackerProvider;
    public Provider<SessionActivityTracker> sessionActivityTrackerProvider;
    public Provider<SessionManager> sessionManagerProvider;
    public Provider<DeviceInfoHelper> deviceInfoHelperProvider;
    public Provider<UserInfoHolder> userInfoHolderProvider;
    public Provider<TelephonyInfo> telephonyInfoProvider;
    public Provider<TelephonyManager> telephonyManager;

    /**
     * Running initialize here makes every provider ready before any getter or inject method can be
     * called.
     */
    public AppComponent(AppModule appModule) {

        initialize(appModule);
    }

    /**
     * The order of these assignments matters: each factory constructor receives the current value
     * of other provider fields, so a field must be assigned before any line that passes it, or
     * that factory would hold null instead of a provider. Calling initialize again replaces every
     * provider, so later gets build new instances rather than returning the ones already handed
     * out.
     */
    public final void initialize(final AppModule appModule) {
        // Memoized, so ContextProvider's null check runs once, on the first get anywhere in the
        // graph, and not when the component is built.
        this.context = DoubleCheck.provider(new ContextProvider(appModule));
        this.lifecycleProvider = DoubleCheck.provider(new MetrixLifecycleFactory(context));
        this.packageInfoReaderProvider = DoubleCheck.provider(new PackageInfoReaderFactory(context));
        // Both providers are memoized, so the AppManifest is built from the same PackageInfoReader
        // instance that getPackageInfoReader and AttributionManager receive.
        this.appInfoProvider = DoubleCheck.provider(new AppInfoFactory(packageInfoReaderProvider));
        this.moshiProvider = DoubleCheck.provider(new MoshiProviderFactory(appModule));
        // Not memoized: each get constructs a new SdkSharedPreferences. In this component it is
        // passed only to LegacyDbHolderFactory, whose result is memoized.
        this.sharedPreferencesProvider = new PreferencesProvider(appModule, context);
        this.legacyDbHolderProvider = DoubleCheck.provider(new LegacyDbHolderFactory(sharedPreferencesProvider));
        this.preferenceStoreProvider = DoubleCheck.provider(new StoreFactory(moshiProvider, context));
        this.sessionStorageProvider = DoubleCheck.provider(new SessionStorageFactory(legacyDbHolderProvider, preferenceStoreProvider));
        // Not memoized: this component adds no caching, so ApiManager, the dispatcher, the session
        // tracker and SessionManager each get whatever ServerTimeStoreFactory returns when they
        // call it.
        this.serverTimeStoreProvider = new ServerTimeStoreFactory(preferenceStoreProvider);
        this.userInfoHolderProvider = DoubleCheck.provider(new UserInfoHolderFactory(lifecycleProvider, legacyDbHolderProvider, preferenceStoreProvider));
        this.authenticationProvider = DoubleCheck.provider(new AuthenticationProvider(preferenceStoreProvider));
        // ApiManager is memoized and shares the single AppManifest, UserInfoHolder and
        // Authentication instances with the rest of the graph. Its first get builds the package
        // reader, preference store, legacy database holder and lifecycle it needs.
        this.apiManagerProvider = DoubleCheck.provider(new ApiManagerFactory(appInfoProvider, serverTimeStoreProvider, userInfoHolderProvider, authenticationProvider));
        this.deeplinkLauncherProvider = DoubleCheck.provider(new DeeplinkLauncherFactory(sessionStorageProvider, apiManagerProvider, context, preferenceStoreProvider));
        this.configManagerProvider = DoubleCheck.provider(new ConfigManagerFactory(lifecycleProvider, apiManagerProvider, preferenceStoreProvider));
        this.eventStoreProvider = DoubleCheck.provider(new EventStoreFactory(moshiProvider, configManagerProvider, context));
        // The factory comes from a shared holder instance and takes no dependencies. DoubleCheck
        // still limits it to one ParcelStamper for this component.
        this.parcelStamperProvider = DoubleCheck.provider(ParcelStamperFactory.Holder.INSTANCE);
        // The dispatcher depends on nine providers, so its first get can build most of the graph,
        // including the event store, config manager and API manager. After that, the same
        // dispatcher is returned to the injected tasks and the session classes.
        this.eventDispatcherProvider = DoubleCheck.provider(new PostOfficeFactory(eventStoreProvider, parcelStamperProvider, configManagerProvider, apiManagerProvider, userInfoHolderProvider, serverTimeStoreProvider, context, lifecycleProvider, moshiProvider));
        this.sessionStoreProvider = DoubleCheck.provider(new SessionStoreFactory(preferenceStoreProvider));
        this.lastSessionHolderProvider = DoubleCheck.provider(new LastSessionHolderFactory(preferenceStoreProvider));
        // Not wrapped in DoubleCheck. AttributionManager and SessionManager each resolve this
        // provider separately, so any sharing between them rests on SessionTrackerFactory.
        this.sessionTrackerProvider = new SessionTrackerFactory(eventDispatcherProvider, sessionStorageProvider, lifecycleProvider, serverTimeStoreProvider, configManagerProvider, sessionStoreProvider, lastSessionHolderProvider);
        // One memoized SessionActivityTracker is given to AttributionManager, SessionManager and
        // SessionLifecycleCallbacks, so all three work with the same object.
        this.sessionActivityTrackerProvider = DoubleCheck.provider(SessionActivityTrackerFactory.Holder.INSTANCE);
        this.attributionManagerProvider = DoubleCheck.provider(new AttributionManagerFactory(lifecycleProvider, apiManagerProvider, sessionTrackerProvider, packageInfoReaderProvider, sessionActivityTrackerProvider, preferenceStoreProvider));
        // Not memoized: each get asks the application context for the telephony service again and
        // may return null. The network, device and telephony helpers each receive whatever their
        // own get returns.
        this.telephonyManager = new TelephonyManagerProvider(appModule, context);
        this.networkInfoHelperProvider = DoubleCheck.provider(new NetworkInfoHelperFactory(context, telephonyManager));
        this.deviceInfoHelperProvider = DoubleCheck.provider(new DeviceInfoHelperFactory(context, telephonyManager));
        this.locationHelperProvider = DoubleCheck.provider(new LocationHelperFactory(context));
        this.telephonyInfoProvider = DoubleCheck.provider(new TelephonyInfoFactory(context, telephonyManager));
        // SessionManager is the widest consumer here, with ten providers. It shares the
        // dispatcher, session storage, activity tracker and last-session holder with the rest of
        // the graph.
        this.sessionManagerProvider = DoubleCheck.provider(new SessionManagerFactory(serverTimeStoreProvider, sessionTrackerProvider, configManagerProvider, lifecycleProvider, sessionActivityTrackerProvider, sessionStorageProvider, eventDispatcherProvider, context, lastSessionHolderProvider, preferenceStoreProvider));
        this.sessionLifecycleCallbacksProvider = DoubleCheck.provider(new SessionLifecycleCallbacksFactory(sessionActivityTrackerProvider));
        this.crashReporterProvider = DoubleCheck.provider(new CrashReporterFactory(context, configManagerProvider));
    }

    @Override
    public void injectEventsPosterTask(final EventsPosterTask task) {
        // The first call to this method builds the dispatcher and its whole dependency chain.
        // Later calls assign the same dispatcher to each task.
        task.eventDispatcher = eventDispatcherProvider.get();
    }

    @Override
    public void injectSessionEndDetectorTask(final SessionEndDetectorTask task) {
        task.sessionManager = sessionManagerProvider.get();
        // Resolved but not stored; only forces creation of the dispatcher
        eventDispatcherProvider.get();
    }


    @Override
    public MoshiProvider getMoshiProvider() {
        // Like the other getters that only call get on a DoubleCheck provider, repeated calls
        // return one instance, built on the first call together with its dependencies.
        return moshiProvider.get();
    }

    @Override
    public ReferrerRetriever getReferrerRetriever() {
        // A new ReferrerRetriever is built on each call. Apart from its ServerTimeStore, its
        // dependencies are the memoized shared instances. The time store comes from
        // getServerTimeStore rather than serverTimeStoreProvider.
        return new ReferrerRetriever(context.get(), lifecycleProvider.get(), getServerTimeStore(), sessionStorageProvider.get(), deeplinkLauncherProvider.get(), preferenceStoreProvider.get());
    }

    @Override
    public EventStore getEventStore() {
        return eventStoreProvider.get();
    }

    @Override
    public CrashReporter crashReporter() {
        return crashReporterProvider.get();
    }

    @Override
    public AttributionManager getAttributionManager() {
        return attributionManagerProvider.get();
    }

    @Override
    public SessionLifecycleCallbacks getSessionLifecycleCallbacks() {
        return sessionLifecycleCallbacksProvider.get();
    }

    @Override
    public NetworkInfoHelper getNetworkInfoHelper() {
        return networkInfoHelperProvider.get();
    }

    @Override
    public SessionStorage getSessionStorage() {
        return sessionStorageProvider.get();
    }

    @Override
    public TelephonyInfo simInfoHelper() {
        return telephonyInfoProvider.get();
    }

    @Override
    public SessionStore getSessionStore() {
        return sessionStoreProvider.get();
    }

    @Override
    public ServerTimeStore getServerTimeStore() {
        // Bypasses serverTimeStoreProvider and constructs a new ServerTimeStore on each call. The
        // only part it shares with the graph is the memoized PreferenceStore.
        return new ServerTimeStore(preferenceStoreProvider.get());
    }

    @Override
    public ConfigManager getConfigManager() {
        return configManagerProvider.get();
    }

    @Override
    public PackageInfoReader getPackageInfoReader() {
        return packageInfoReaderProvider.get();
    }

    @Override
    public AppManifest getAppManifest() {
        return appInfoProvider.get();
    }

    @Override
    public MetrixLifecycle getMetrixLifecycle() {
        return lifecycleProvider.get();
    }

    @Override
    public SessionManager getSessionManager() {
        return sessionManagerProvider.get();
    }

    @Override
    public DeviceInfoHelper deviceInfoHelper() {
        return deviceInfoHelperProvider.get();
    }

    @Override
    public LocationHelper getLocationHelper() {
        return locationHelperProvider.get();
    }

    @Override
    public UserInfoHolder getUserIdentity() {
        return userInfoHolderProvider.get();
    }

    @Override
    public app.metrix.deeplink.DeeplinkData getDeeplinkData() {
        // A new DeeplinkData is created on each call. Every one of them wraps the same memoized
        // PreferenceStore.
        return new app.metrix.deeplink.DeeplinkData(preferenceStoreProvider.get());
    }
}
