/*
 * Turns level methods and builder calls into LogEntry objects and hands each one to every writer.
 * An entry that sets an aggregation key and time is not written directly. Instead,
 * LogAggregationRunnable gathers it on the scheduler, using the two maps here, which are reached
 * through the static accessors. The level methods build and send in one step. newLogItem and
 * errorLog return builders that send nothing until log() is called.
 */
package ir.dorravo.utils.logging;

import ir.dorravo.utils.Delay;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.subjects.PublishSubject;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Builds log entries and hands them to its writers. Entries with an aggregation key are gathered
 * under that key and written as one entry once no new one came for the aggregation time.
 */
public abstract class Logger {
    private final List<LogWriter> writers;
    private final Scheduler scheduler;
    /**
     * Entries waiting under each aggregation key, with keys kept in insertion order.
     * LogAggregationRunnable adds to these lists on the scheduler.
     */
    private final Map<String, List<LogEntry>> aggregatedEntries = new LinkedHashMap<>();
    /**
     * One subject per key whose debounce is already subscribed. If a key is present here,
     * LogAggregationRunnable does not subscribe again for it.
     */
    private final Map<String, PublishSubject> debouncers = new LinkedHashMap<>();

    public Logger(List<LogWriter> writers, Scheduler scheduler) {
        this.writers = writers;
        this.scheduler = scheduler;
    }

    // Default-arguments form: bit 1 defaults the writers to logcat, bit 2 the scheduler.
    public Logger(List<LogWriter> writers, Scheduler scheduler, int mask, DefaultConstructorMarker marker) {
        // With mask 3, both defaults apply: one logcat writer at INFO and Schedulers.single(). On
        // that single thread, every LogAggregationRunnable touches the two maps one after another.
        // With mask 1, the given scheduler is kept.
        this((mask & 1) != 0 ? Collections.singletonList(new LogcatWriter("Metrix", LogLevel.INFO, false, false)) : writers,
                (mask & 2) != 0 ? Schedulers.single() : scheduler);
    }

    public final Scheduler getScheduler() {
        return scheduler;
    }

    /**
     * Static so that LogAggregationRunnable can reach the private map; the same applies to
     * getDebouncers.
     */
    public static Map<String, List<LogEntry>> getAggregatedEntries(Logger logger) {
        return logger.aggregatedEntries;
    }

    public static Map<String, PublishSubject> getDebouncers(Logger logger) {
        return logger.debouncers;
    }

    /**
     * Writes synchronously on the caller's thread, in list order. If a writer throws, the writers
     * after it get nothing.
     */
    public static void dispatchEntry(Logger logger, LogEntry entry) {
        for (LogWriter writer : logger.writers) {
            writer.write(entry);
        }
    }

    public static void log(Logger logger, LogLevel level, String message, Throwable throwable) {
        logger.entry(level, message, throwable, new String[0], new Pair[0]).log();
    }

    /**
     * Builds an unsent LogItem. Each pair's first element becomes its key through String.valueOf,
     * so a null first element becomes "null". A later pair with the same key overwrites an earlier
     * one.
     */
    private LogItem entry(LogLevel level, String message, Throwable throwable, String[] tags, Pair[] data) {
        LogItem item = new LogItem();
        item.level = level;
        item.message(message);
        item.withTags(tags);
        item.throwable = throwable;
        for (Pair pair : data) {
            item.withData(String.valueOf(pair.getFirst()), pair.getSecond());
        }
        return item;
    }

    public final void trace(String tag, String message, Pair... data) {
        entry(LogLevel.TRACE, message, null, new String[]{tag}, data).log();
    }

    public final void debug(String tag, String message, Pair... data) {
        entry(LogLevel.DEBUG, message, null, new String[]{tag}, data).log();
    }

    public final void info(String tag, String message, Pair... data) {
        entry(LogLevel.INFO, message, null, new String[]{tag}, data).log();
    }

    public final void log(String tag, String message, Pair... data) {
        info(tag, message, data);
    }

    public final void log(String tag, String message, Throwable throwable) {
        entry(LogLevel.INFO, message, throwable, new String[]{tag}, new Pair[0]).log();
    }

    /**
     * Passes no data pairs, so the entry has an empty data map.
     */
    public final void logMessage(String tag, String message) {
        info(tag, message);
    }

    public final void warn(String tag, String message, Pair... data) {
        entry(LogLevel.WARN, message, null, new String[]{tag}, data).log();
    }

    /**
     * The message is taken from the throwable and may be null. A null throwable throws
     * NullPointerException here.
     */
    public final void error(String tag, Throwable throwable) {
        entry(LogLevel.ERROR, throwable.getMessage(), throwable, new String[]{tag}, new Pair[0]).log();
    }

    public final void error(String tag, String message, Throwable throwable, Pair... data) {
        entry(LogLevel.ERROR, message, throwable, new String[]{tag}, data).log();
    }

    public final void e(String tag, String message) {
        entry(LogLevel.ERROR, message, null, new String[]{tag}, new Pair[0]).log();
    }

    public final void logError(String tag, Throwable throwable) {
        error(tag, throwable);
    }

    /**
     * Unlike the other level methods, this one attaches no tag.
     */
    public final void logException(String message, Throwable throwable, Pair... data) {
        entry(LogLevel.ERROR, message, throwable, new String[0], data).log();
    }

    /**
     * Nothing is written until log() is called on the returned item.
     */
    public final LogItem newLogItem() {
        LogItem item = new LogItem();
        item.level = LogLevel.INFO;
        return item;
    }

    public final LogBuilder errorLog() {
        LogBuilder builder = new LogBuilder();
        builder.level = LogLevel.ERROR;
        return builder;
    }

    public static class LogEntry {
        String message;
        List<String> tags = new ArrayList<>();
        LogLevel level;
        LogLevel logcatLevel;
        Throwable throwable;
        final Map<String, Object> logData = new LinkedHashMap<>();
        String aggregationKey;
        Long aggregationTime;
        Function1 aggregationCallback;

        public final String getMessage() {
            return message;
        }

        public final List<String> getTags() {
            return tags;
        }

        public final LogLevel getLevel() {
            return level;
        }

        public final LogLevel getLogcatLevel() {
            return logcatLevel;
        }

        public final Throwable getThrowable() {
            return throwable;
        }

        public final Map<String, Object> getLogData() {
            return logData;
        }

        public final String getAggregationKey() {
            return aggregationKey;
        }

        public final Long getAggregationTime() {
            return aggregationTime;
        }

        public final Function1 getAggregationCallback() {
            return aggregationCallback;
        }
    }

    /**
     * The entries gathered under one aggregation key, as the aggregation callback sees them.
     */
    public interface LogBatch {
        List<LogEntry> getItems();

        void message(String message);

        void withData(String key, Object value);
    }

    /**
     * The batch handed to the aggregation callback. Through LogBatch, the callback can replace the
     * message and add data. Its data map starts empty because it is inherited from LogEntry.
     */
    public final class AggregatedLogEntry extends LogEntry implements LogBatch {
        private final List<LogEntry> items;

        public AggregatedLogEntry(List<LogEntry> items, String message, List<String> tags, LogLevel level, Throwable throwable, LogLevel logcatLevel) {
            this.items = items;
            this.message = message;
            // Keeps the given list itself rather than a copy, so later changes to that list show
            // up in this entry.
            this.tags = tags;
            this.level = level;
            this.throwable = throwable;
            this.logcatLevel = logcatLevel;
        }

        @Override
        public List<LogEntry> getItems() {
            return items;
        }

        @Override
        public void message(String message) {
            this.message = message;
        }

        @Override
        public void withData(String key, Object value) {
            logData.put(key, value);
        }
    }

    /**
     * Builds one entry; log() hands it on.
     */
    public class LogBuilder extends LogEntry {
        public final LogBuilder message(String message) {
            this.message = message;
            return this;
        }

        public final LogBuilder withTags(String[] tags) {
            // Replaces any tags set earlier with a fresh copy. For example, withTag("a") followed
            // by withTag("b") leaves only "b".
            this.tags = new ArrayList<>(Arrays.asList(tags));
            return this;
        }

        public final LogBuilder withTag(String... tags) {
            return withTags(tags);
        }

        /**
         * The message comes from the throwable only if none was set, and a later message() call
         * still overrides it. With no message set, a null throwable throws here.
         */
        public final LogBuilder withError(Throwable throwable) {
            this.throwable = throwable;
            if (message == null) {
                message = throwable.getMessage();
            }
            return this;
        }

        public final LogBuilder withData(String key, Object value) {
            logData.put(key, value);
            return this;
        }

        public final LogBuilder aggregate(String key, Delay time, Function1 callback) {
            aggregationKey = key;
            // Stored in milliseconds, so a Delay of 2 seconds becomes 2000L. A null time throws
            // NullPointerException.
            aggregationTime = time.toMillis();
            aggregationCallback = callback;
            return this;
        }

        /**
         * An aggregated entry leaves the calling thread and is handled later on the scheduler. Any
         * other entry is written at once by every writer.
         */
        public final void log() {
            if (aggregationKey != null && aggregationTime != null) {
                scheduler.scheduleDirect(new LogAggregationRunnable(Logger.this, this));
            } else {
                dispatchEntry(Logger.this, this);
            }
        }
    }

    /**
     * The concrete builder returned by entry and newLogItem.
     */
    public final class LogItem extends LogBuilder {
    }
}
