package ir.dorravo;

import android.app.Application;
import android.content.Context;

import androidx.work.Configuration;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;

import app.api.ApiClientHolder;
import app.api.ServerRedirect;
import app.config.MetrixLifecycle;
import app.config.MoshiConfigurer;
import app.device.info.MetrixCrashHandler;
import app.di.AppComponent;
import app.di.AppModule;
import app.metrix.deeplink.ReferrerRetriever;
import app.session.ActivityPauseHandler;
import app.session.ActivityResumeHandler;
import app.session.FalsePredicate;
import app.session.SessionActivityTracker;
import app.session.SessionEndCanceller;
import app.session.SessionEndScheduler;
import app.session.SessionManager;
import app.session.TruePredicate;

import ir.dorravo.internal.ComponentRegistry;
import ir.dorravo.internal.SchedulersKt;
import ir.dorravo.messaging.EventsPosterTask;
import ir.turboo.app.android.R;

import java.util.concurrent.TimeUnit;

/**
 * The SDK's facade: the host app's Application starts the SDK with initialize().
 */
public final class Metrix {
    private Metrix() {
    }

    /**
     * Builds the SDK's component and starts its jobs: session tracking from the activity
     * lifecycle, crash reporting, the config fetch, the install referrer, restoring and posting
     * stored events. A second call does nothing.
     */
    public static synchronized void initialize(Application application) {
        if (ComponentRegistry.INSTANCE.getMetrixComponent() != null) {
            return;
        }
        Context context = application.getApplicationContext();
        for (String item : context.getResources().getStringArray(R.array.metrix_server_targets)) {
            String[] hostAndTarget = item.trim().split("\\s+");
            ServerRedirect.targets.put(hostAndTarget[0], hostAndTarget[1]);
        }
        if (!ApiClientHolder.clientBuilder.interceptors().contains(ServerRedirect.INSTANCE)) {
            ApiClientHolder.clientBuilder.addInterceptor(ServerRedirect.INSTANCE);
        }
        AppComponent component = new AppComponent(new AppModule(context));
        // The engagement body's adapter, before the first ApiClient takes the Moshi.
        component.getMoshiProvider().reconfigure(MoshiConfigurer.INSTANCE);
        ComponentRegistry.INSTANCE.register(component);
        Thread.setDefaultUncaughtExceptionHandler(new MetrixCrashHandler(Thread.getDefaultUncaughtExceptionHandler()));
        application.registerActivityLifecycleCallbacks(component.getSessionLifecycleCallbacks());

        SessionManager sessionManager = component.getSessionManager();
        SessionActivityTracker tracker = component.sessionActivityTrackerProvider.get();
        // Resumes and pauses are handled one at a time, in the order they came.
        tracker.activitySubject.observeOn(SchedulersKt.computation()).concatMapCompletable(new ActivityResumeHandler(sessionManager)).subscribe();
        tracker.flowSubject.observeOn(SchedulersKt.computation()).concatMapCompletable(new ActivityPauseHandler(sessionManager)).subscribe();
        sessionManager.isForeground.filter(FalsePredicate.INSTANCE).subscribe(new SessionEndScheduler(sessionManager));
        sessionManager.isForeground.filter(TruePredicate.INSTANCE).subscribe(new SessionEndCanceller(sessionManager));

        MetrixLifecycle lifecycle = component.getMetrixLifecycle();
        component.getAttributionManager();
        lifecycle.preInitRelay.accept(Boolean.TRUE);
        component.getConfigManager().updateConfig();
        ReferrerRetriever retriever = component.getReferrerRetriever();
        if ((Boolean) retriever.referrerRetrieved.getValue(retriever, ReferrerRetriever.delegatedProperties[0])) {
            lifecycle.referrerRelay.accept(Boolean.TRUE);
        } else {
            retriever.retrieveReferrer();
        }
        workManager(context).enqueueUniquePeriodicWork("metrix_events_poster", ExistingPeriodicWorkPolicy.KEEP,
                new PeriodicWorkRequest.Builder(EventsPosterTask.class, 15, TimeUnit.MINUTES).addTag("metrix").build());
        lifecycle.signalReady();
    }

    /**
     * The app's WorkManager; initialized here when the app did not (its manifest has no
     * WorkManager initializer).
     */
    private static WorkManager workManager(Context context) {
        try {
            return WorkManager.getInstance(context);
        } catch (IllegalStateException e) {
            WorkManager.initialize(context, new Configuration.Builder().build());
            return WorkManager.getInstance(context);
        }
    }
}
