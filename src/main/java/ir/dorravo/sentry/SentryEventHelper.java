/*
 * Adds to each event a "package" tag with the host app's package name and an exception interface
 * built from the throwable. It fills in the message only when the event has none.
 */
package ir.dorravo.sentry;

import io.sentry.event.EventBuilder;
import io.sentry.event.helper.EventBuilderHelper;
import io.sentry.event.interfaces.ExceptionInterface;

/**
 * Puts the reported error and the host app's package on every event the crash client builds.
 */
public final class SentryEventHelper implements EventBuilderHelper {
    public final String packageName;
    public final Throwable throwable;

    public SentryEventHelper(String packageName, Throwable throwable) {
        this.packageName = packageName;
        this.throwable = throwable;
    }

    @Override
    public void helpBuildingEvent(EventBuilder eventBuilder) {
        eventBuilder.withTag("package", packageName);
        eventBuilder.withSentryInterface(new ExceptionInterface(throwable));
        // A message already set is kept. Otherwise String.valueOf gives the throwable's toString,
        // for example "java.lang.IllegalStateException: x", or "null" when there is no throwable.
        if (eventBuilder.getEvent().getMessage() == null) {
            eventBuilder.withMessage(String.valueOf(throwable));
        }
    }
}
