/*
 * Feeds install-referrer results directly into the retriever's callbacks. A present referrer must
 * be stored with its begin time, must lead to a launched deferred deeplink and, once an activity
 * is set up, to attribution data. A setup result of 2 must be recorded as an absent referrer.
 */
package ir.dorravo;

import android.os.Bundle;

import app.di.AppComponent;
import app.metrix.deeplink.DeeplinkLauncher;
import app.metrix.deeplink.ReferrerConnectionListener;
import app.metrix.deeplink.ReferrerDetailsTask;
import app.metrix.deeplink.ReferrerRetriever;

import com.android.installreferrer.api.ReferrerDetails;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ReferrerTest {
    private static ReferrerData data(ReferrerRetriever retriever) {
        // Reads the delegated referrerData property through the property object at index 1.
        return (ReferrerData) retriever.referrerData.getValue(retriever, ReferrerRetriever.delegatedProperties[1]);
    }

    @Test
    public void theReferrerIsKeptItsDeferredDeeplinkLaunchedAndAttributionFetched() throws Exception {
        AppComponent sdk = SdkTests.start();
        ReferrerRetriever retriever = sdk.getReferrerRetriever();
        // Waits for the lifecycle relay to report true before the details are injected by hand.
        SdkTests.await("start's referrer request", () -> sdk.getMetrixLifecycle().referrerRelay.getValue());
        Bundle bundle = new Bundle();
        bundle.putString("install_referrer", "utm_source=x&metrix_token=trk42&is_deeplink=true");
        bundle.putLong("install_begin_timestamp_seconds", 1000L);
        // Runs the details callback directly instead of going through a real referrer client.
        new ReferrerDetailsTask(retriever, new ReferrerDetails(bundle)).invoke();
        assertTrue(data(retriever).available);
        // The seconds value from the bundle is stored unchanged: 1000 goes in and 1000 comes out.
        assertEquals(Long.valueOf(1000L), data(retriever).ibt);
        DeeplinkLauncher launcher = sdk.deeplinkLauncherProvider.get();
        SdkTests.await("deeplink", () -> launcher.deeplinkUri != null);
        assertEquals("turboo://listing/42", launcher.deeplinkUri.toString());

        org.robolectric.Robolectric.buildActivity(android.app.Activity.class).setup();
        SdkTests.await("attribution", () -> "stub-source".equals(sdk.getAttributionManager().getData().getSource()));
        assertEquals("spring-sale", sdk.getAttributionManager().getData().getCampaign());
    }

    @Test
    public void anUnavailableReferrerIsRecordedAsAbsent() throws Exception {
        AppComponent sdk = SdkTests.start();
        ReferrerRetriever retriever = sdk.getReferrerRetriever();
        new ReferrerConnectionListener(retriever).onInstallReferrerSetupFinished(2);
        // Waits for referrerRetrieved, at index 0, to turn true before the stored data is checked.
        SdkTests.await("recorded", () -> (Boolean) retriever.referrerRetrieved.getValue(retriever, ReferrerRetriever.delegatedProperties[0]));
        assertFalse(data(retriever).available);
    }
}
