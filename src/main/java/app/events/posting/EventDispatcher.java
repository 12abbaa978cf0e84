/*
 * Queues tracked events and posts them in stamped parcels. storeEvent checks each new event
 * against the known ids and its per-type pending limit, adds it to the EventStore and pushes its
 * send priority onto signalRelay. observeSignals, wired in the constructor, routes those signals
 * three ways: IMMEDIATE ones through observeReferrer, others after a debounce or in fixed-size
 * batches. sendEvents converts the pending events with toParcelEvents, attaches fresh stamps and
 * hands the parcel to ParcelSender, while onParcelSent frees the ids and counts of sent events.
 * The sending flag lets only one post run at a time.
 */
package app.events.posting;

import android.content.Context;

import app.metrix.deeplink.UserInfoHolder;
import app.config.ConfigManager;
import app.config.MetrixLifecycle;
import app.config.ResultTrueFilter;
import app.config.ServerTimeStore;
import app.api.ApiManager;
import ir.dorravo.internal.MoshiProvider;
import ir.dorravo.internal.SchedulersKt;
import ir.dorravo.messaging.CustomEvent;
import ir.dorravo.messaging.CustomParcelEvent;
import ir.dorravo.messaging.EventType;
import ir.dorravo.messaging.MessageRepository;
import ir.dorravo.messaging.ParcelRevenue;
import ir.dorravo.messaging.Revenue;
import ir.dorravo.messaging.RevenueCurrency;
import ir.dorravo.messaging.SendPriority;
import ir.dorravo.messaging.SessionStartEvent;
import ir.dorravo.messaging.SessionStartParcelEvent;
import ir.dorravo.messaging.SessionStopEvent;
import ir.dorravo.messaging.SessionStopParcelEvent;
import ir.dorravo.messaging.SystemEvent;
import ir.dorravo.messaging.SystemEventName;
import ir.dorravo.messaging.SystemParcelEvent;
import ir.dorravo.network.ResponseModel;
import ir.dorravo.utils.Delay;
import ir.dorravo.utils.logging.DefaultLogger;
import ir.dorravo.utils.logging.Logger;
import ir.dorravo.utils.rx.RxUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public final class EventDispatcher {
    /**
     * A hot relay that replays nothing, so a signal accepted before observeSignals subscribes is
     * lost. This is why the constructor subscribes before it restores events.
     */
    public final com.jakewharton.rxrelay3.Relay<SendPriorityEvent> signalRelay;
    public final EventStore eventStore;
    public final ParcelStamper parcelStamper;
    public final ConfigManager metrixConfig;
    public final ApiManager networkCourier;
    public final UserInfoHolder userInfoHolder;
    public final ServerTimeStore timeProvider;
    public final Context context;
    public final MetrixLifecycle metrixLifecycle;
    /**
     * Both adapters are built from the Moshi provider on first access, not in the constructor.
     */
    public final kotlin.Lazy lazyEventAdapter;
    public final kotlin.Lazy lazyStoredEventAdapter;
    /**
     * True while a post started by sendEvents is in flight. It is set there by compareAndSet and
     * cleared in doFinally, so a concurrent caller cannot start a second post.
     */
    public final AtomicBoolean sending = new AtomicBoolean(false);

    /**
     * Every dependency is null-checked before any field is set, so a missing one fails
     * construction outright. The order of the last steps matters: signalRelay must be assigned
     * before observeSignals subscribes to it, and those subscriptions must exist before restored
     * events emit their signals.
     */
    public EventDispatcher(EventStore eventStore, ParcelStamper parcelStamper, ConfigManager configManager, ApiManager apiManager, UserInfoHolder userInfoHolder, ServerTimeStore serverTimeStore, Context context, MetrixLifecycle metrixLifecycle, MoshiProvider metrixMoshi) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(eventStore, "eventStore");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(parcelStamper, "parcelStamper");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(configManager, "metrixConfig");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(apiManager, "networkCourier");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(userInfoHolder, "userInfoHolder");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(serverTimeStore, "timeProvider");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(context, "context");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(metrixLifecycle, "metrixLifecycle");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(metrixMoshi, "moshi");
        this.eventStore = eventStore;
        this.parcelStamper = parcelStamper;
        this.metrixConfig = configManager;
        this.networkCourier = apiManager;
        this.userInfoHolder = userInfoHolder;
        this.timeProvider = serverTimeStore;
        this.context = context;
        this.metrixLifecycle = metrixLifecycle;
        this.lazyEventAdapter = kotlin.LazyKt.lazy(new ParcelServiceSupplier(metrixMoshi));
        this.lazyStoredEventAdapter = kotlin.LazyKt.lazy(new StoredEventAdapterProvider(metrixMoshi));
        com.jakewharton.rxrelay3.PublishRelay<SendPriorityEvent> publishRelay = com.jakewharton.rxrelay3.PublishRelay.create();
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(publishRelay, "PublishRelay.create()");
        this.signalRelay = publishRelay;
        this.observeSignals();
        // Only the completion of the pre-init stream matters here; its items are ignored, and
        // completion starts RestoreEventsAction.
        io.reactivex.rxjava3.core.Completable preInitCompletable = metrixLifecycle.preInitObservable().ignoreElements();
        RestoreEventsAction restoreEventsAction = new RestoreEventsAction(this);
        RxUtils.runOnComplete(preInitCompletable, new String[0], restoreEventsAction);
    }

    /**
     * Called once per IMMEDIATE signal through ConfigUpdateHandler, and it builds a new chain on
     * each call. The chain waits for the first true value from referrerRelay, then for the config
     * update, and only then runs ScheduleSenderTask.
     */
    public static final void observeReferrer(EventDispatcher eventDispatcher) {
        // take(1) makes the gate complete after the first passing value instead of reacting to
        // later ones. observeOn moves the rest of the chain to the computation scheduler.
        io.reactivex.rxjava3.core.Completable referrerCompletable = eventDispatcher.metrixLifecycle.referrerRelay.filter(ResultTrueFilter.INSTANCE).take(1L).ignoreElements().observeOn(SchedulersKt.computation());
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(referrerCompletable, "referrerRelay.filter { i\u2026().observeOn(cpuThread())");
        io.reactivex.rxjava3.core.Completable configCompletable = referrerCompletable.andThen(eventDispatcher.metrixLifecycle.waitForConfigUpdate());
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(configCompletable, "metrixLifecycle.waitForR\u2026le.waitForConfigUpdate())");
        ScheduleSenderTask scheduleSenderTask = new ScheduleSenderTask(eventDispatcher);
        RxUtils.runOnComplete(configCompletable, new String[0], scheduleSenderTask);
    }

    /**
     * Accepts an event only if its id is not already known and fewer than the limit for its type
     * are pending. An accepted event is queued, optionally persisted, counted, and only then
     * signalled with its own priority. A rejected event sends no signal and leaves the counts as
     * they were.
     */
    public static void storeEvent(EventDispatcher eventDispatcher, PersistedEvent persistedEvent, boolean persist, int mask) {
        // Bit 2 of the default-argument mask means the persist flag was omitted.
        if ((mask & 2) != 0) {
            persist = true;
        }
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(persistedEvent, "event");
        EventStore eventStore = eventDispatcher.eventStore;
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(persistedEvent, "event");
        boolean stored = false;
        // restoredIds holds the ids accepted and not yet sent: they are added below and removed in
        // onParcelSent. A repeated id is logged with its JSON and dropped.
        if (eventStore.restoredIds.contains(persistedEvent.getId())) {
            DefaultLogger.INSTANCE.warn("EventStore", "Attempted to store event with duplicate id",
                    kotlin.TuplesKt.to("Event", eventStore.eventAdapter.toJson(persistedEvent)));
        } else {
            Integer pendingCount = eventStore.eventCounts.get(persistedEvent.getType());
            // A type with no entry yet counts as 0 pending.
            int count = pendingCount != null ? pendingCount.intValue() : 0;
            ConfigManager metrixConfig = eventStore.metrixConfig;
            EventType type = persistedEvent.getType();
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(type, "type");
            int limit;
            // The limit is chosen by type ordinal, and ordinals 2 and 3 share customEventLimit;
            // toParcelEvents treats these as custom and revenue events. An EventType constant with
            // no case here throws NoWhenBranchMatchedException.
            switch (type.ordinal()) {
                case 0: {
                    limit = metrixConfig.getConfig().sessionStartLimit;
                    break;
                }
                case 1: {
                    limit = metrixConfig.getConfig().sessionStopLimit;
                    break;
                }
                case 2:
                case 3: {
                    limit = metrixConfig.getConfig().customEventLimit;
                    break;
                }
                case 4: {
                    limit = metrixConfig.getConfig().systemEventLimit;
                    break;
                }
                default: {
                    throw new kotlin.NoWhenBranchMatchedException();
                }
            }
            // Example: with customEventLimit 100 and 100 custom events pending, the 101st is
            // dropped. Because the test is >=, a limit of 0 drops every event of that type.
            if (count >= limit) {
                Logger.LogItem logItem = DefaultLogger.INSTANCE.newLogItem();
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append("Ignoring event with type ");
                stringBuilder.append(persistedEvent.getType());
                stringBuilder.append(", too many events of this type are already pending");
                logItem.message(stringBuilder.toString());
                logItem.withTags(new String[]{"EventStore"});
                logItem.withData("Pending Count", eventStore.eventCounts.get(persistedEvent.getType()));
                // Drops are aggregated under the key event_type_limit with a 500 ms delay, and
                // PendingCountLogger formats the combined message for each batch.
                logItem.aggregate("event_type_limit", new Delay(500L, TimeUnit.MILLISECONDS), new PendingCountLogger(eventStore, persistedEvent)).log();
            } else {
                // The id enters restoredIds as soon as the event is queued, so a second call with
                // the same id is rejected even before the first is sent.
                eventStore.unsavedEvents.add(persistedEvent);
                eventStore.restoredIds.add(persistedEvent.getId());
                if (persist) {
                    EventStore.storeEvent(eventStore, persistedEvent, false, 2);
                }
                // The per-type count rises here and falls again in onParcelSent.
                eventStore.countEvent(persistedEvent.getType());
                stored = true;
            }
        }
        // The signal is sent only after the event is in the store, so a flush it triggers can find
        // the event.
        if (stored) {
            eventDispatcher.signalRelay.accept(new SendPriorityEvent(persistedEvent.getPriority()));
        }
    }

    /**
     * Maps each pending event to its parcel form by type ordinal and keeps the list order. Each
     * branch casts to the class for that type, so an event whose type does not match its class
     * throws ClassCastException.
     */
    public final List<StoredEventBase> toParcelEvents(List<? extends PersistedEvent> list) {
        // This gives the list size, because a List is a collection; the 10 applies only to
        // iterables that are not collections.
        int capacity = kotlin.collections.CollectionsKt.collectionSizeOrDefault(list, 10);
        ArrayList<StoredEventBase> parcelEvents = new ArrayList<>(capacity);
        for (PersistedEvent persistedEvent : list) {
            StoredEventBase parcelEvent;
            switch (persistedEvent.getType().ordinal()) {
                case 0: {
                    EventType type = persistedEvent.getType();
                    String id = persistedEvent.getId();
                    SessionStartEvent event = (SessionStartEvent)persistedEvent;
                    String sessionId = event.sessionId;
                    int sessionNum = event.sessionNum;
                    Delay time = persistedEvent.getTime();
                    parcelEvent = new SessionStartParcelEvent(type, id, sessionId, sessionNum, time);
                    break;
                }
                case 1: {
                    EventType type = persistedEvent.getType();
                    String id = persistedEvent.getId();
                    SessionStopEvent event = (SessionStopEvent)persistedEvent;
                    String sessionId = event.sessionId;
                    int sessionNum = event.sessionNum;
                    Delay time = persistedEvent.getTime();
                    List<String> screenFlow = event.screenFlow;
                    long duration = event.duration;
                    parcelEvent = new SessionStopParcelEvent(type, id, sessionId, sessionNum, time, screenFlow, duration);
                    break;
                }
                case 2: {
                    EventType type = persistedEvent.getType();
                    String id = persistedEvent.getId();
                    Delay time = persistedEvent.getTime();
                    CustomEvent event = (CustomEvent)persistedEvent;
                    String name = event.name;
                    Map<String, String> attributes = event.attributes;
                    Map<String, Double> metrics = event.metrics;
                    int sessionNum = event.sessionNum;
                    String sessionId = event.sessionId;
                    parcelEvent = new CustomParcelEvent(type, id, sessionId, sessionNum, time, name, attributes, metrics);
                    break;
                }
                case 3: {
                    EventType type = persistedEvent.getType();
                    String id = persistedEvent.getId();
                    Delay time = persistedEvent.getTime();
                    Revenue revenue = (Revenue)persistedEvent;
                    String name = revenue.name;
                    double amount = revenue.amount;
                    RevenueCurrency currency = revenue.currency;
                    String orderId = revenue.orderId;
                    int sessionNum = revenue.sessionNum;
                    String sessionId = revenue.sessionId;
                    // The constructor takes orderId before currency, the reverse of the order the
                    // fields are read above.
                    parcelEvent = new ParcelRevenue(type, id, sessionId, sessionNum, time, name, amount, orderId, currency);
                    break;
                }
                case 4: {
                    EventType type = persistedEvent.getType();
                    String id = persistedEvent.getId();
                    Delay time = persistedEvent.getTime();
                    SystemEvent event = (SystemEvent)persistedEvent;
                    SystemEventName name = event.name;
                    Map<String, String> data = event.data;
                    // System events carry no session id or session number in parcel form.
                    parcelEvent = new SystemParcelEvent(type, id, time, name, data);
                    break;
                }
                default: {
                    throw new kotlin.NoWhenBranchMatchedException();
                }
            }
            parcelEvents.add(parcelEvent);
        }
        return parcelEvents;
    }

    /**
     * Subscribes three pipelines to signalRelay, each delivering on the computation scheduler. The
     * throttle time and trigger count are read from the config once, here, so a later config
     * change does not alter pipelines already built.
     */
    public final void observeSignals() {
        // Each IMMEDIATE signal reaches ConfigUpdateHandler, one call per signal.
        io.reactivex.rxjava3.core.Observable<SendPriorityEvent> immediateSignals = this.signalRelay.filter(ImmediatePriorityFilter.INSTANCE).observeOn(SchedulersKt.computation());
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(immediateSignals, "signalThrottler\n        \u2026  .observeOn(cpuThread())");
        ConfigUpdateHandler configUpdateHandler = new ConfigUpdateHandler(this);
        RxUtils.observe(immediateSignals, new String[0], null, configUpdateHandler, 2, null);
        // Debounce emits only after a quiet period, timed on the io scheduler. With a 2 s
        // throttle, signals at 0, 1 and 1.5 s give one flush at 3.5 s, and signals that keep
        // arriving less than 2 s apart never flush through this path.
        io.reactivex.rxjava3.core.Observable<SendPriorityEvent> throttledSignals = this.signalRelay.filter(WheneverFilter.INSTANCE).debounce(this.metrixConfig.getConfig().eventsPostThrottleTime.toMillis(), TimeUnit.MILLISECONDS, SchedulersKt.io()).observeOn(SchedulersKt.computation());
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(throttledSignals, "signalThrottler\n        \u2026  .observeOn(cpuThread())");
        PostOfficeFlushAction postOfficeFlushAction = new PostOfficeFlushAction(this);
        RxUtils.observe(throttledSignals, new String[0], null, postOfficeFlushAction, 2, null);
        // buffer(n) emits a list every n passing signals. With n = 5, the fifth signal flushes the
        // first five, and a partial buffer is not emitted until it fills.
        io.reactivex.rxjava3.core.Observable<List<SendPriorityEvent>> bufferedSignals = this.signalRelay.filter(WheneverStatusFilter.INSTANCE).buffer(this.metrixConfig.getConfig().eventsPostTriggerCount).observeOn(SchedulersKt.computation());
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(bufferedSignals, "signalThrottler\n        \u2026  .observeOn(cpuThread())");
        PostOfficeListFlushAction postOfficeListFlushAction = new PostOfficeListFlushAction(this);
        RxUtils.observe(bufferedSignals, new String[0], null, postOfficeListFlushAction, 2, null);
    }

    /**
     * Called with the events of an accepted parcel. It takes the user id and server timestamp from
     * the response, then for each sent event frees its id and pending count in the store and
     * announces an EventRemoved change.
     */
    public final void onParcelSent(List<? extends StoredEventBase> list, ResponseModel responseModel) {
        DefaultLogger.INSTANCE.info("Event", "Parcel successfully sent", kotlin.TuplesKt.to("Event Count", Integer.valueOf(list.size())));
        this.userInfoHolder.updateUserInfo(responseModel.userId);
        this.timeProvider.updateServerTimeDifference(responseModel.timestamp);
        EventStore eventStore = this.eventStore;
        // (id, type) pairs are collected first because the loop below needs only those two values.
        ArrayList storedEvents = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(list, 10));
        for (StoredEventBase storedEventBase : list) {
            storedEvents.add(new kotlin.Pair(storedEventBase.getId(), storedEventBase.getType()));
        }
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(storedEvents, "storedEvents");
        for (kotlin.Pair pair : (ArrayList<kotlin.Pair>)storedEvents) {
            String storedEventId = (String)pair.getFirst();
            EventType storedEventType = (EventType)pair.getSecond();
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(storedEventId, "storedEventId");
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(storedEventType, "storedEventType");
            // Once the id is dropped from restoredIds, storeEvent will accept that id again.
            eventStore.removedIds.add(storedEventId);
            eventStore.restoredIds.remove(storedEventId);
            eventStore.changesRelay.accept(new EventStoreChange.EventRemoved(storedEventId));
            Map<EventType, Integer> eventCounts = eventStore.eventCounts;
            Integer pendingCount = eventCounts.get(storedEventType);
            // A missing count is read as 1 and so becomes 0; a count of 3 pending becomes 2.
            eventCounts.put(storedEventType, (pendingCount != null ? pendingCount.intValue() : 1) - 1);
        }
    }

    /**
     * Posts the pending events in one parcel with fresh stamps. While a post is under way, a new
     * call posts nothing; the events stay pending for the next signal. Sent events are freed by
     * onParcelSent, and a failed post keeps them.
     */
    public final io.reactivex.rxjava3.core.Completable sendEvents() {
        // Snapshot of the pending events. Events stored after this line wait for a later signal.
        List<PersistedEvent> events = this.eventStore.pendingEvents();
        // compareAndSet lets exactly one of two racing callers through. An empty store posts
        // nothing and leaves the flag untouched.
        if (events.isEmpty() || !this.sending.compareAndSet(false, true)) {
            return io.reactivex.rxjava3.core.Completable.complete();
        }
        // The chain builds the stamps, joins them with the converted events into a StampedParcel
        // and hands it to ParcelSender. doFinally clears the flag on success, error or dispose,
        // and onErrorComplete turns a failure into plain completion. cache replays that outcome to
        // later subscribers without posting again.
        io.reactivex.rxjava3.core.Completable post = this.parcelStamper.createStamps()
                .map(new EventBatchMapper(new MessageRepository(this.toParcelEvents(events))))
                .flatMapCompletable(new ParcelSender<Object, io.reactivex.rxjava3.core.Completable>(this))
                .doFinally(() -> this.sending.set(false)).onErrorComplete().cache();
        // Subscribing here starts the post even if the caller never subscribes to the returned
        // value.
        post.subscribe();
        return post;
    }

    /**
     * The signal carried on signalRelay; ImmediatePriorityFilter routes it by its sendPriority,
     * and it must not be null.
     */
    public static final class SendPriorityEvent {
        public final SendPriority sendPriority;

        public SendPriorityEvent(SendPriority sendPriority) {
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(sendPriority, "sendPriority");
            this.sendPriority = sendPriority;
        }
    }

}
