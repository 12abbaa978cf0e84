package ir.dorravo.utils.logging;

import android.util.Log;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Writes log entries to the Android system log.
 *
 * @param minLevel Define the lowest (inclusive) level of logs that should be
 *                 written to system logs; nothing is written when it is null
 */
public final class LogcatWriter implements LogWriter {

    private final String tag;
    private final LogLevel minLevel;
    private final boolean appendDetails;
    private final boolean appendTags;

    /**
     * logTag must not be null; a null minLevel turns this writer off entirely.
     */
    public LogcatWriter(String logTag, LogLevel minLevel, boolean appendDetails, boolean appendTags) {
        this.minLevel = minLevel;
        this.appendDetails = appendDetails;
        this.appendTags = appendTags;

        Intrinsics.checkParameterIsNotNull(logTag, "logTag");

        this.tag = logTag;
    }

    @Override
    public void write(Logger.LogEntry logEntry) {
        Intrinsics.checkParameterIsNotNull(logEntry, "logItem");

        // Check for min level
        if (null == minLevel) {
            return;
        }
        final LogLevel logcatLevel = logEntry.getLogcatLevel();
        // A logcat level, when set, overrides the entry's level both for filtering and for
        // choosing the Log method below.
        final LogLevel currentLevel = logcatLevel == null ? logEntry.getLevel() : logcatLevel;
        // Compares by enum order: with minLevel INFO, TRACE and DEBUG entries are dropped while
        // INFO and above pass.
        if (minLevel.compareTo(currentLevel) > 0) {
            return;
        }

        String tag = this.tag;
        if (appendTags) {
            // This can cause logs to go over 23 max chars limit, take care
            tag = tag + " " + CollectionsKt.joinToString(logEntry.getTags(), " , ", "", "", -1, "...", null);
        }

        // Keeps only the first 23 characters, e.g. a 30-character tag loses its last 7, including
        // any appended tags.
        if (tag.length() > 23) {
            // Just to make sure that we are under 23 chars limit in logs
            tag = tag.substring(0, 23);
            Intrinsics.checkExpressionValueIsNotNull(tag, "(this as java.lang.Strin\u2026ing(startIndex, endIndex)");
        }

        String message = logEntry.getMessage();
        final Throwable thr = logEntry.getThrowable();

        if (appendDetails) {
            // Append more details to the message
            message = Intrinsics.stringPlus(message, "  " + logEntry.getLogData());
        }

        if (null == thr) {
            // pure plain log
            switch (logEntry.getLogcatLevel() == null ? logEntry.getLevel() : logEntry.getLogcatLevel()) {
                case TRACE:
                    Log.v(tag, message == null ? "" : message);
                    break;
                case DEBUG:
                    Log.d(tag, message == null ? "" : message);
                    break;
                case INFO:
                    Log.i(tag, message == null ? "" : message);
                    break;
                case WARN:
                    Log.w(tag, message == null ? "" : message);
                    break;
                case ERROR:
                    Log.e(tag, message == null ? "" : message);
                    break;
                case WTF:
                    Log.wtf(tag, message == null ? "" : message);
                    break;
            }
        } else {
            // log with stack trace included
            switch (logEntry.getLogcatLevel() == null ? logEntry.getLevel() : logEntry.getLogcatLevel()) {
                case TRACE:
                    Log.v(tag, message, thr);
                    break;
                case DEBUG:
                    Log.d(tag, message, thr);
                    break;
                case INFO:
                    Log.i(tag, message, thr);
                    break;
                case WARN:
                    Log.w(tag, message, thr);
                    break;
                case ERROR:
                    Log.e(tag, message, thr);
                    break;
                case WTF:
                    // With a throwable but no message, the overload taking only the throwable is
                    // used.
                    if (null == message) {
                        Log.wtf(tag, thr);
                    } else {
                        Log.wtf(tag, message, thr);
                    }
                    break;
            }
        }
    }
}
