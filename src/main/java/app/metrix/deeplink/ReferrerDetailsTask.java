/*
 * Handles a successful answer from the install referrer service. It records the referrer with its
 * install-begin and click timestamps, flags the referrer as retrieved and signals the lifecycle
 * relay. When a referrer string exists, it also hands that string to the deeplink launcher.
 */
package app.metrix.deeplink;

import com.android.installreferrer.api.ReferrerDetails;

import ir.dorravo.ReferrerData;
import ir.dorravo.utils.logging.DefaultLogger;

import kotlin.TuplesKt;

/**
 * Keeps the referrer the store gave, marks it captured, lets waiting posts go and hands the
 * referrer to the deferred deeplink.
 */
public final class ReferrerDetailsTask extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final ReferrerRetriever retriever;
    public final ReferrerDetails details;

    public ReferrerDetailsTask(ReferrerRetriever retriever, ReferrerDetails details) {
        super(0);
        this.retriever = retriever;
        this.details = details;
    }

    @Override
    public Object invoke() {
        String referrer = details.getInstallReferrer();
        DefaultLogger.INSTANCE.info("Referrer", "Referrer data retrieved", TuplesKt.to("Referrer", referrer));
        ReferrerData data = new ReferrerData(true, details.getInstallBeginTimestampSeconds(), details.getReferrerClickTimestampSeconds(), referrer);
        // The data is stored before the retrieved flag is set and the relay is signalled, so
        // whatever reacts to the signal can already read it.
        retriever.referrerData.setValue(retriever, ReferrerRetriever.delegatedProperties[1], data);
        retriever.referrerRetrieved.setValue(retriever, ReferrerRetriever.delegatedProperties[0], Boolean.TRUE);
        retriever.metrixLifecycle.referrerRelay.accept(Boolean.TRUE);
        // A null referrer is still stored and signalled; only the deeplink step is skipped.
        if (referrer != null) {
            retriever.deeplinkLauncher.handleReferrer(referrer);
        }
        return kotlin.Unit.INSTANCE;
    }
}
