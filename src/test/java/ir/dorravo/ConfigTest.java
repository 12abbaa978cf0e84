/*
 * Starts the SDK against the test server and waits until the fetched config is applied. It then
 * checks the config values, the stored fetch time and the request path. Finally, it feeds the
 * server time store two clock readings and checks the offset it keeps after each.
 */
package ir.dorravo;

import app.config.ConfigManager;
import app.config.ServerTimeStore;
import app.di.AppComponent;

import ir.dorravo.internal.SDKConfig;
import ir.dorravo.utils.Delay;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ConfigTest {
    @Test
    public void theConfigIsFetchedStoredWithItsTimeAndApplied() throws Exception {
        AppComponent sdk = SdkTests.start();
        ConfigManager config = sdk.getConfigManager();
        // The test treats eventsPostTriggerCount reaching 5 as the sign that the fetched config
        // has been applied.
        SdkTests.await("config", () -> config.getConfig().eventsPostTriggerCount == 5);
        SDKConfig stored = config.getConfig();
        assertEquals(2000, stored.eventsPostThrottleTime.toMillis());
        assertEquals(30000, stored.sessionEndThreshold.toMillis());
        assertEquals("stubkey", stored.sentryKey);
        // The fetch time lives in a delegated property, read here through the property object at
        // index 1.
        Delay updated = (Delay) config.lastUpdateTimeStore.getValue(config, ConfigManager.delegatedProperties[1]);
        assertTrue(System.currentTimeMillis() - updated.toMillis() < 60000);
        assertTrue(SdkTests.server.requests().contains("GET /api/apps/turboo-classifieds/sdk-config-v3"));

        // A server clock two hours behind is kept, and a later one within the hour clears it.
        ServerTimeStore time = sdk.getServerTimeStore();
        time.updateServerTimeDifference(new Delay(System.currentTimeMillis() - 7200000, TimeUnit.MILLISECONDS));
        // The third argument is a 60-second tolerance on the offset.
        assertEquals(-7200000, time.serverTime().toMillis() - System.currentTimeMillis(), 60000);
        time.updateServerTimeDifference(new Delay(System.currentTimeMillis(), TimeUnit.MILLISECONDS));
        assertEquals(0, time.serverTime().toMillis() - System.currentTimeMillis(), 60000);
    }
}
