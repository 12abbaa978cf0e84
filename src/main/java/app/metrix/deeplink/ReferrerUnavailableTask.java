/*
 * Records a referrer result marked as not found, with no timestamps and no referrer, then takes
 * the same flag and relay steps as a found referrer.
 */
package app.metrix.deeplink;

import ir.dorravo.ReferrerData;
import ir.dorravo.utils.logging.DefaultLogger;

/**
 * Records that this install has no referrer, and lets waiting posts go.
 */
public final class ReferrerUnavailableTask extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final ReferrerRetriever retriever;

    public ReferrerUnavailableTask(ReferrerRetriever retriever) {
        super(0);
        this.retriever = retriever;
    }

    @Override
    public Object invoke() {
        DefaultLogger.INSTANCE.info("Referrer", "Referrer data is not available");
        retriever.referrerData.setValue(retriever, ReferrerRetriever.delegatedProperties[1], new ReferrerData(false, null, null, null, 14));
        // Setting the retrieved flag and signalling the relay here too means posts waiting on the
        // referrer are released even when there is none.
        retriever.referrerRetrieved.setValue(retriever, ReferrerRetriever.delegatedProperties[0], Boolean.TRUE);
        retriever.metrixLifecycle.referrerRelay.accept(Boolean.TRUE);
        return kotlin.Unit.INSTANCE;
    }
}
