package ir.dorravo.utils.logging;

/**
 * A destination that log entries are written to.
 */
public interface LogWriter {

    /**
     * Implementations do their own filtering, as LogcatWriter does with its minimum level.
     */
    void write(Logger.LogEntry logEntry);
}
