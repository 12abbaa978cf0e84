/*
 * Drives events through to the test server. A first parcel is awaited after an activity is set up,
 * its stamps and headers are checked, and the test waits for the sent event to leave the store. A
 * session stop event is then stored while posts fail, and it must stay pending until posting works
 * again.
 */
package ir.dorravo;

import android.app.Activity;

import app.di.AppComponent;
import app.events.posting.EventDispatcher;

import ir.dorravo.messaging.EventType;
import ir.dorravo.messaging.SendPriority;
import ir.dorravo.messaging.SessionStopEvent;
import ir.dorravo.utils.Delay;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PostingTest {
    @Test
    public void eventsArePostedWithTheStampsAndKeptWhenThePostFails() throws Exception {
        AppComponent sdk = SdkTests.start();
        // The test expects the activity, once created and resumed, to lead to the first parcel
        // awaited next.
        Robolectric.buildActivity(Activity.class).setup();
        SdkTests.await("first parcel", () -> SdkTests.server.parcels().size() == 1);
        Map<String, Object> parcel = SdkTests.server.parcels().get(0);
        Map<String, Object> stamps = (Map<String, Object>) parcel.get("metaData");
        assertEquals("android", ((Map<String, Object>) stamps.get("device")).get("os"));
        assertEquals("ir.turboo.app.android", ((Map<String, Object>) stamps.get("app")).get("packageName"));
        assertEquals("turboo-classifieds-sdk", ((Map<String, Object>) parcel.get("headers")).get("X-Application-Id"));
        SdkTests.await("sent event freed", () -> sdk.getEventStore().pendingEvents().isEmpty());

        SdkTests.server.setFailingPosts(true);
        EventDispatcher dispatcher = sdk.eventDispatcherProvider.get();
        // Stored while posts fail, so the send below must leave it in the store.
        EventDispatcher.storeEvent(dispatcher, new SessionStopEvent(EventType.SESSION_STOP, "stop1", "s", 0,
                new Delay(1, TimeUnit.SECONDS), SendPriority.WHENEVER, List.of("Activity"), 5L), false, 2);
        dispatcher.sendEvents().blockingAwait();
        // Exactly one event is pending because the failed post did not remove it.
        assertEquals(1, sdk.getEventStore().pendingEvents().size());

        SdkTests.server.setFailingPosts(false);
        // Sending is retried inside the wait because a single send may post nothing.
        SdkTests.await("retry sent", () -> {
            dispatcher.sendEvents().blockingAwait(); // posts nothing while an earlier post is under way
            return sdk.getEventStore().pendingEvents().isEmpty();
        });
        // The event the server finally received is matched to the one stored above by its id.
        assertTrue(SdkTests.events(sdk, "SESSION_STOP").get(0).get("id").equals("stop1"));
    }
}
