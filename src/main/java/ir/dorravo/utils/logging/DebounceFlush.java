/*
 * Runs when the debounce for one aggregation key fires: it emits either the owner's original entry
 * or one combined entry through the logger's dispatch, then tears down that key's state in the
 * logger's debouncer and aggregated-entry maps.
 */
package ir.dorravo.utils.logging;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

import java.util.List;

public final class DebounceFlush extends Lambda implements Function1 {
    public final LogAggregationRunnable owner;
    public final String key;
    public final io.reactivex.rxjava3.subjects.PublishSubject debouncer;

    public DebounceFlush(LogAggregationRunnable owner, String key, io.reactivex.rxjava3.subjects.PublishSubject debouncer) {
        super(1);
        this.owner = owner;
        this.key = key;
        this.debouncer = debouncer;
    }

    @Override
    public Object invoke(Object obj) {
        // The Boolean is passed on to flush, but flush does not use it.
        flush((Boolean) obj);
        return Unit.INSTANCE;
    }

    public final void flush(Boolean bool) {
        try {
            List<Logger.LogEntry> list = Logger.getAggregatedEntries(owner.logger).get(key);

            final Logger.LogEntry entry;
            if (null != list) {
                // An empty or one-item list also lands here and reuses the owner's entry.
                if (list.size() < 2) {
                    // If only one log entry available just use the original log entry, no need to combine anything
                    entry = owner.entry;
                } else {
                    entry = owner.logger.new AggregatedLogEntry(
                            list,
                            owner.entry.getMessage(),
                            owner.entry.getTags(),
                            owner.entry.getLevel(),
                            owner.entry.getThrowable(),
                            owner.entry.getLogcatLevel()
                    );
                    // The callback runs only for a combined entry, and it receives that entry
                    // before it is dispatched.
                    final Function1 origCallback = owner.entry.getAggregationCallback();
                    if (null != origCallback) {
                        origCallback.invoke(entry);
                    }
                }
                Logger.dispatchEntry(owner.logger, entry);
            } else {
                // A missing list throws here and is caught below, so it gets logged as an error
                // and is not rethrown.
                Intrinsics.throwNpe();
            }
        } catch (Exception e) {
            String message = e.getMessage();
            if (message == null) {
                message = "";
            }
            Logger.log(owner.logger, LogLevel.ERROR, message, e);
        }
        // This cleanup runs even after a failure; completing the subject and removing both map
        // entries lets the next log with this key start a fresh aggregation.
        debouncer.onComplete();
        Logger.getDebouncers(owner.logger).remove(key);
        Logger.getAggregatedEntries(owner.logger).remove(key);
    }
}
