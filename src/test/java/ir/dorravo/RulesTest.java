/*
 * Tests how stored events are limited, batched and posted: each test writes a config or saved
 * events into shared preferences, starts the SDK through SdkTests.start so the start reads them,
 * then stores session-stop events and watches the server's parcels and the pending list.
 */
package ir.dorravo;

import android.content.Context;

import app.di.AppComponent;
import app.events.posting.EventDispatcher;

import ir.dorravo.messaging.EventType;
import ir.dorravo.messaging.SendPriority;
import ir.dorravo.messaging.SessionStopEvent;
import ir.dorravo.utils.Delay;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class RulesTest {
    /**
     * A config stored less than the cache time ago, so the start keeps it.
     */
    private static void storedConfig(int stopLimit, int triggerCount, long throttleMillis) {
        // commit() writes synchronously, so the config is on disk before the SDK starts and reads
        // it; only the stop limit, the trigger count and the throttle time vary between tests.
        RuntimeEnvironment.getApplication().getSharedPreferences("metrix_store", Context.MODE_PRIVATE).edit()
                .putString("sdk_config", "{\"sessionStartLimit\":10,\"sessionStopLimit\":" + stopLimit + ",\"customEventLimit\":10,"
                        + "\"systemEventLimit\":10,\"eventsPostTriggerCount\":" + triggerCount + ",\"eventsPostThrottleTime\":"
                        + throttleMillis + ",\"sessionEndThreshold\":30000}")
                .putString("config_last_update_time", String.valueOf(System.currentTimeMillis())).commit();
    }

    private static void stop(AppComponent sdk, String id) {
        // Only the id differs between calls; every other field of the stored event is fixed.
        EventDispatcher.storeEvent(sdk.eventDispatcherProvider.get(), new SessionStopEvent(EventType.SESSION_STOP, id, "s", 0,
                new Delay(1, TimeUnit.SECONDS), SendPriority.WHENEVER, List.of("A"), 5L), false, 2);
    }

    @Test
    public void eventsOverTheirTypesLimitAreDroppedAndTheTriggerCountPostsABatch() throws Exception {
        // Stop limit 3, trigger count 2: one event alone stays unposted half a second later, and
        // the second event reaches the count and posts both as one batch.
        storedConfig(3, 2, 60000);
        AppComponent sdk = SdkTests.start();
        stop(sdk, "a");
        Thread.sleep(500);
        assertEquals(0, SdkTests.server.parcels().size());
        stop(sdk, "b");
        SdkTests.await("batch of two", () -> SdkTests.server.parcels().size() == 1 && sdk.getEventStore().pendingEvents().isEmpty());
        // With posts failing, four more stops leave three pending, which is the stop limit, so the
        // fourth is dropped.
        SdkTests.server.setFailingPosts(true);
        for (String id : new String[]{"c", "d", "e", "f"}) {
            stop(sdk, id);
        }
        Thread.sleep(500);
        assertEquals(3, sdk.getEventStore().pendingEvents().size());
    }

    @Test
    public void aQuietThrottleTimePostsThePendingEvents() throws Exception {
        // A trigger count of 100 is never reached by one event, so the single parcel can only come
        // from the 300 ms throttle time passing with no new event.
        storedConfig(10, 100, 300);
        AppComponent sdk = SdkTests.start();
        stop(sdk, "a");
        SdkTests.await("throttled post", () -> SdkTests.server.parcels().size() == 1);
    }

    @Test
    public void storedEventsAreRestoredAtTheStartAndPosted() throws Exception {
        // Saved before the start with its id as the key, so the start alone must restore and post
        // it.
        RuntimeEnvironment.getApplication().getSharedPreferences("metrix_events", Context.MODE_PRIVATE).edit()
                .putString("old1", "{\"type\":\"SESSION_STOP\",\"id\":\"old1\",\"time\":1000,\"priority\":\"IMMEDIATE\","
                        + "\"sessionId\":\"s\",\"sessionNum\":0,\"screenFlow\":[\"A\"],\"duration\":5}").commit();
        AppComponent sdk = SdkTests.start();
        SdkTests.await("restored and posted", () -> SdkTests.server.parcels().size() == 1);
        assertEquals("old1", SdkTests.events(sdk, "SESSION_STOP").get(0).get("id"));
        SdkTests.await("freed", () -> sdk.getEventStore().pendingEvents().isEmpty());
    }
}
