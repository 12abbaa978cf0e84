/*
 * Retries the referrer lookup after a delay when it fails, and takes the no-referrer path once the
 * attempt count reaches the limit.
 */
package app.metrix.deeplink;

import ir.dorravo.internal.SchedulersKt;

/**
 * Asks the store again after RETRIEVE_TIMEOUT; after MAX_ATTEMPTS the referrer counts as not
 * available.
 */
public final class ReferrerRetryTask extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public static final int MAX_ATTEMPTS = 3;
    public final ReferrerRetriever retriever;

    public ReferrerRetryTask(ReferrerRetriever retriever) {
        super(0);
        this.retriever = retriever;
    }

    @Override
    public Object invoke() {
        // The count rises before the check. Starting from 0, calls one and two schedule a retry
        // and call three gives up.
        retriever.attempts++;
        if (retriever.attempts < MAX_ATTEMPTS) {
            SchedulersKt.scheduleDelayed(ReferrerRetriever.RETRIEVE_TIMEOUT, () -> {
                retriever.retrieveReferrer();
                return kotlin.Unit.INSTANCE;
            });
        } else {
            new ReferrerUnavailableTask(retriever).invoke();
        }
        return kotlin.Unit.INSTANCE;
    }
}
