package ir.dorravo;

import app.config.ConfigManager;
import app.di.AppComponent;

import ir.dorravo.internal.SDKConfig;
import ir.dorravo.utils.Delay;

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
        ConfigManager config = sdk.getEventStore();
        SdkTests.await("config", () -> config.getConfig().eventsPostTriggerCount == 5);
        SDKConfig stored = config.getConfig();
        assertEquals(2000, stored.eventsPostThrottleTime.toMillis());
        assertEquals(30000, stored.sessionEndThreshold.toMillis());
        assertEquals("stubkey", stored.sentryKey);
        Delay updated = (Delay) config.lastUpdateTimeStore.getValue(config, ConfigManager.delegatedProperties[1]);
        assertTrue(System.currentTimeMillis() - updated.toMillis() < 60000);
        assertTrue(SdkTests.server.requests().contains("GET /api/apps/turboo-classifieds/sdk-config-v3"));
    }
}
