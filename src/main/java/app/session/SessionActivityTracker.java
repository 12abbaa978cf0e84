/*
 * Holds relays for activity names, deeplink URIs and flow updates, plus an in-memory history of
 * activity names. Activity names flow through the computation scheduler, SessionActivityFilter and
 * SessionActivityConsumer. onActivityLaunched feeds deeplink URIs into their own relay, and
 * isLastActivity checks the history's tail.
 */
package app.session;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import ir.dorravo.internal.SchedulersKt;
import ir.dorravo.utils.logging.DefaultLogger;
import ir.dorravo.utils.logging.Logger;
import ir.dorravo.utils.rx.RxUtils;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class SessionActivityTracker {

    /**
     * BehaviorRelay replays its latest value to each new subscriber, so a late subscriber still
     * sees the most recent activity name.
     */
    public final com.jakewharton.rxrelay3.BehaviorRelay<String> activitySubject;
    public final com.jakewharton.rxrelay3.BehaviorRelay<Uri> deeplinkSubject;
    public final com.jakewharton.rxrelay3.BehaviorRelay<String> flowSubject;
    /**
     * AddActivityCallable appends to this list and SessionResetAction clears it.
     */
    public List<String> activityHistory;

    public SessionActivityTracker() {
        this.activitySubject = com.jakewharton.rxrelay3.BehaviorRelay.create();
        this.deeplinkSubject = com.jakewharton.rxrelay3.BehaviorRelay.create();
        this.flowSubject = com.jakewharton.rxrelay3.BehaviorRelay.create();
        this.activityHistory = new ArrayList<>();
        // The pipeline is built once, in the constructor. SessionActivityFilter and
        // SessionActivityConsumer both hold this tracker.
        io.reactivex.rxjava3.core.Observable<String> resumes = activitySubject.observeOn(SchedulersKt.computation()).filter(new SessionActivityFilter(this)).doOnNext(new SessionActivityConsumer(this));
        // subscribeSafely is called through its default-arguments entry, so the parameter passed
        // as null takes its default.
        RxUtils.subscribeSafely$default(resumes, new String[0], null, 2, null);
    }

    public final void onActivityLaunched(Activity activity) {
        Intent intent = activity.getIntent();
        String action = intent.getAction();
        // Only VIEW intents count as deeplinks; any other action, or no action, takes the normal
        // launch branch.
        if (action != null && Intrinsics.areEqual(action, "android.intent.action.VIEW")) {
            Logger logger = DefaultLogger.INSTANCE;
            Pair[] launchData = new Pair[2];
            launchData[0] = TuplesKt.to("action", action);
            // String.valueOf logs a null Uri as the text null, while the relay below only ever
            // receives a non-null Uri.
            launchData[1] = TuplesKt.to("data", String.valueOf(activity.getIntent().getData()));
            logger.debug("Session", "activity launched by a deeplink", launchData);
            Uri data = activity.getIntent().getData();
            if (data != null) {
                deeplinkSubject.accept(data);
            } else {
                logger.debug("Session", "deeplink intent data was null");
            }
        } else {
            DefaultLogger.INSTANCE.debug("Session", "activity launched normally");
        }
    }

    /**
     * Compares activityName with the history's last entry. areEqual tolerates null on either side.
     */
    public final boolean isLastActivity(String activityName) {
        // This throws NoSuchElementException before any activity is added, or right after a reset
        // clears the history.
        return Intrinsics.areEqual(CollectionsKt.last(this.activityHistory), activityName);
    }
}
