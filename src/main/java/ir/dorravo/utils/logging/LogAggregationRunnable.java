/*
 * Runs on the logger's scheduler for an entry that has both an aggregation key and an aggregation
 * time. It appends the entry to the logger's list for that key and keeps one debouncer subject per
 * key. DebounceFlush is triggered once the subject stays quiet for the aggregation time. Each
 * later entry with the same key pushes into the same subject and so restarts the wait.
 */
package ir.dorravo.utils.logging;

import kotlin.jvm.internal.Intrinsics;

import ir.dorravo.utils.rx.RxUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Gathers an entry under its aggregation key; entries missing a key or an aggregation time are
 * ignored here.
 */
public final class LogAggregationRunnable implements Runnable {
    public final Logger logger;
    public final Logger.LogEntry entry;

    public LogAggregationRunnable(Logger logger, Logger.LogEntry logEntry) {
        this.logger = logger;
        this.entry = logEntry;
    }

    @Override
    final public void run() {
        final String key = entry.getAggregationKey();
        final Long debounceTime = entry.getAggregationTime();

        // An entry that lacks either value is dropped here and never written. LogBuilder.log
        // schedules this runnable only when both values are set.
        if (null != key && null != debounceTime) {
            // Save to data list
            if (!Logger.getAggregatedEntries(logger).containsKey(key)) {
                Logger.getAggregatedEntries(logger).put(key, new ArrayList<>());
            }

            final List<Logger.LogEntry> entries = Logger.getAggregatedEntries(logger).get(key);
            if (null != entries)
                entries.add(entry);


            // Start debounce flush
            if (!Logger.getDebouncers(logger).containsKey(key)) {
                // Created only when the key has no debouncer yet. Because of firstElement, the
                // subscription ends after the first debounced emission, so DebounceFlush gets one
                // signal per quiet period. The subject is put into the map only after that
                // subscription exists.
                io.reactivex.rxjava3.subjects.PublishSubject debouncer = io.reactivex.rxjava3.subjects.PublishSubject.create();
                io.reactivex.rxjava3.core.Maybe firstElement = debouncer.debounce(debounceTime.longValue(), TimeUnit.MILLISECONDS, logger.getScheduler()).firstElement();

                Intrinsics.checkExpressionValueIsNotNull(firstElement, "debouncer\n              \u2026          .firstElement()");
                RxUtils.subscribe(firstElement, new String[0], new DebounceFlush(this, key, debouncer));
                Map debouncers = Logger.getDebouncers(logger);

                Intrinsics.checkExpressionValueIsNotNull(debouncer, "debouncer");
                debouncers.put(key, debouncer);
            }

            // The value is pushed only after the subscription above exists, so the first entry's
            // value is seen as well.
            io.reactivex.rxjava3.subjects.PublishSubject debouncer = (io.reactivex.rxjava3.subjects.PublishSubject) Logger.getDebouncers(logger).get(key);
            if (null != debouncer) {
                debouncer.onNext(Boolean.TRUE);
            }

        }

    }
}
