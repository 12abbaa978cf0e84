/*
 * Tracks SDK lifecycle milestones as Boolean BehaviorRelays that start false and are switched to
 * true by the signal methods. Waiting code subscribes through the observable and Completable
 * helpers, which filter for true and take the first one. Because a BehaviorRelay replays its
 * latest value, a subscriber arriving after the signal still completes at once. ConfigManager and
 * its handlers call signalConfigUpdated, which releases configUpdateObservable and
 * waitForConfigUpdate.
 */
package app.config;

import android.content.Context;

import com.jakewharton.rxrelay3.BehaviorRelay;

import io.reactivex.rxjava3.core.Observable;

import ir.dorravo.internal.SchedulersKt;

import kotlin.jvm.internal.Intrinsics;

public final class MetrixLifecycle {
    public final BehaviorRelay<Boolean> preInitRelay;
    public final BehaviorRelay<Boolean> startedRelay;
    public final BehaviorRelay<Boolean> readyRelay;
    public final BehaviorRelay<Boolean> configUpdateRelay;
    public final BehaviorRelay<Boolean> stopRelay;
    /**
     * Turns true once the install referrer was read or found missing.
     */
    public final BehaviorRelay<Boolean> referrerRelay = BehaviorRelay.createDefault(Boolean.FALSE);

    /**
     * The context is only null-checked and is not kept.
     */
    public MetrixLifecycle(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        this.preInitRelay = BehaviorRelay.createDefault(Boolean.FALSE);
        this.startedRelay = BehaviorRelay.createDefault(Boolean.FALSE);
        this.readyRelay = BehaviorRelay.createDefault(Boolean.FALSE);
        this.configUpdateRelay = BehaviorRelay.createDefault(Boolean.FALSE);
        this.stopRelay = BehaviorRelay.createDefault(Boolean.FALSE);
    }

    public final void signalConfigUpdated() {
        // Repeated calls keep the value true, so every later wait completes immediately; nothing
        // in this class resets it to false.
        this.configUpdateRelay.accept(Boolean.TRUE);
    }

    public final void signalReady() {
        this.readyRelay.accept(Boolean.TRUE);
    }

    public final Observable configUpdateObservable() {
        // take(1) completes the stream after the first true, share lets concurrent subscribers use
        // one upstream subscription, and delivery moves to the SchedulersKt.computation()
        // scheduler.
        Observable observeOn = this.configUpdateRelay.filter(app.config.ConfigUpdateFilter.INSTANCE).take(1L).share().observeOn(SchedulersKt.computation());
        Intrinsics.checkExpressionValueIsNotNull(observeOn, "configUpdateRelay.filter\u2026().observeOn(cpuThread())");
        return observeOn;
    }

    /**
     * Completes once the SDK's start has signalled ready.
     */
    public final io.reactivex.rxjava3.core.Completable awaitInitialization() {
        // Unlike the observable helpers, no observeOn is applied, so completion arrives on the
        // thread that calls signalReady, or on the subscribing thread if ready was already true.
        return this.readyRelay.filter(app.config.ResultTrueFilter.INSTANCE).take(1L).ignoreElements();
    }

    /**
     * Completes once a config was fetched, or the fetch failed.
     */
    public final io.reactivex.rxjava3.core.Completable waitForConfigUpdate() {
        return configUpdateObservable().ignoreElements();
    }

    public final Observable preInitObservable() {
        // No signal method in this class sets preInitRelay, so it turns true only when other code
        // calls accept on it.
        Observable observeOn = this.preInitRelay.filter(app.config.PreInitFilter.INSTANCE).take(1L).share().observeOn(SchedulersKt.computation());
        Intrinsics.checkExpressionValueIsNotNull(observeOn, "preInitRelay.filter { it\u2026().observeOn(cpuThread())");
        return observeOn;
    }
}
