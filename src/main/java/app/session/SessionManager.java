/*
 * Owns the stored session state: the activity flow list, a first-session flag defaulting to true,
 * the last activity pause time defaulting to zero milliseconds, and a BehaviorRelay for foreground
 * status. addActivity appends a new SessionActivity stamped with server time. endActivity checks
 * that the named activity is last in the flow, then returns a Completable that runs
 * SessionDurationTask. SessionStartTask, SessionDurationTask and ActivityPauseTask read and write
 * these fields directly.
 */
package app.session;

import android.content.Context;

import app.config.ConfigManager;
import app.config.MetrixLifecycle;
import app.config.ServerTimeStore;
import app.events.posting.EventDispatcher;
import app.events.posting.SessionTracker;
import app.device.info.ClearableList;
import app.device.info.PreferenceStore;
import app.device.info.PropertyAccessor;

import io.reactivex.rxjava3.core.Completable;

import ir.dorravo.session.SessionActivity;
import ir.dorravo.session.SessionException;
import ir.dorravo.utils.Delay;
import ir.dorravo.utils.logging.DefaultLogger;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class SessionManager {
    /**
     * References for firstSession at index 0 and activityPauseTime at index 1. SessionStartTask
     * and ActivityPauseTask index this array directly, so the order must not change.
     */
    public static final KProperty[] delegatedProperties;
    public final ServerTimeStore timeProvider;
    public final SessionTracker eventCourier;
    public final ConfigManager metrixConfig;
    public final MetrixLifecycle metrixLifecycle;
    public final SessionActivityTracker appLifecycleListener;
    public final SessionStorage sessionIdProvider;
    public final Context context;
    public final LastSessionHolder lastSessionHolder;
    public final ClearableList<SessionActivity> flow;
    public final PropertyAccessor firstSession;
    public final com.jakewharton.rxrelay3.BehaviorRelay<Boolean> isForeground;
    public final PropertyAccessor activityPauseTime;

    static {
        KProperty[] properties = new KProperty[2];
        MutablePropertyReference1Impl firstSessionRef = new MutablePropertyReference1Impl(
                Reflection.getOrCreateKotlinClass(SessionManager.class), "firstSession", "getFirstSession()Z");
        Reflection.mutableProperty1(firstSessionRef);
        properties[0] = firstSessionRef;
        MutablePropertyReference1Impl activityPauseTimeRef = new MutablePropertyReference1Impl(
                Reflection.getOrCreateKotlinClass(SessionManager.class), "activityPauseTime",
                "getActivityPauseTime()Lir/dorravo/utils/Time;");
        Reflection.mutableProperty1(activityPauseTimeRef);
        properties[1] = activityPauseTimeRef;
        delegatedProperties = properties;
    }

    public SessionManager(ServerTimeStore timeProvider, SessionTracker eventCourier, ConfigManager metrixConfig,
            MetrixLifecycle metrixLifecycle, SessionActivityTracker appLifecycleListener,
            SessionStorage sessionIdProvider, EventDispatcher postOffice, Context context,
            LastSessionHolder lastSessionHolder, PreferenceStore metrixStorage) {
        this.timeProvider = timeProvider;
        this.eventCourier = eventCourier;
        this.metrixConfig = metrixConfig;
        this.metrixLifecycle = metrixLifecycle;
        this.appLifecycleListener = appLifecycleListener;
        this.sessionIdProvider = sessionIdProvider;
        this.context = context;
        this.lastSessionHolder = lastSessionHolder;
        // Bound to storage during construction, so the store must be usable when the manager is
        // built.
        flow = metrixStorage.persistedList("user_session_flow", SessionActivity.class);
        firstSession = metrixStorage.booleanPreference("is_first_session", true);
        // A BehaviorRelay replays its latest value to new subscribers and, being a relay, never
        // terminates with an error.
        isForeground = com.jakewharton.rxrelay3.BehaviorRelay.create();
        activityPauseTime = metrixStorage.objectPreference("activity_pause_time",
                new Delay(0, TimeUnit.MILLISECONDS), Delay.class);
    }

    /**
     * Static and takes the manager explicitly. The two time arguments come from separate
     * serverTime calls, so they can differ slightly. The duration starts at 0 and grows only
     * through SessionDurationTask.
     */
    public static final void addActivity(SessionManager manager, String activityName) {
        SessionActivity activity = new SessionActivity(activityName, manager.timeProvider.serverTime(),
                manager.timeProvider.serverTime(), 0L);
        manager.flow.add(activity);
        DefaultLogger.INSTANCE.debug("Session", "Added a new activity to session",
                TuplesKt.to("Session", manager.flow));
    }

    public final Completable endActivity(String activityName) {
        Completable completable;
        // Checked first because last throws on an empty list.
        if (flow.isEmpty()) {
            completable = Completable.error(
                    new SessionException("SessionFlow is empty", TuplesKt.to("Activity Name", activityName)));
        } else if (!Objects.equals(CollectionsKt.last(flow).name, activityName)) {
            completable = Completable.error(new SessionException("Wrong value as last seen activity in sessionFlow",
                    TuplesKt.to("Expected Last Seen Activity", activityName),
                    TuplesKt.to("Last Activity In Session", CollectionsKt.last(flow).name)));
        } else {
            // Deferred: the duration is added only when the returned Completable is subscribed,
            // not when endActivity returns.
            completable = Completable.fromCallable(new SessionDurationTask(this));
        }
        return completable;
    }
}
