/*
 * Brings the SDK up for a test and reads back what it did. The start sets the shared server field
 * that the other helpers and the tests read, so it must run first in every test. Event checks join
 * what the server received with what is still pending, and waits poll a condition while running
 * the main looper's queued work.
 */
package ir.dorravo;

import android.app.Application;

import org.robolectric.RuntimeEnvironment;
import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;
import androidx.work.impl.WorkManagerImpl;

import app.di.AppComponent;
import app.events.posting.PersistedEvent;

import ir.dorravo.internal.ComponentRegistry;
import ir.dorravo.stubserver.SdkStubServer;
import ir.turboo.app.android.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.fail;

/**
 * Starts the SDK as the app's Application would, against the stand-in servers.
 */
final class SdkTests {
    static SdkStubServer server;

    static AppComponent start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        server = SdkStubServer.start(app.getResources().getInteger(R.integer.metrix_stub_port));
        server.reset();
        ComponentRegistry.INSTANCE.register(null);
        WorkManagerImpl.setDelegate(null);
        Metrix.initialize(app);
        return (AppComponent) ComponentRegistry.INSTANCE.getMetrixComponent();
    }

    /**
     * Every event of the type, sent to the stand-in or still pending, as its JSON.
     */
    static List<Map<String, Object>> events(AppComponent sdk, String type) {
        // Posted events come first, in parcel order, then pending ones, so index 0 of the result
        // is the earliest posted match whenever one was posted.
        List<Map<String, Object>> events = new ArrayList<>();
        for (Map<String, Object> parcel : server.parcels()) {
            events.addAll((List<Map<String, Object>>) parcel.get("events"));
        }
        for (PersistedEvent event : sdk.getEventStore().pendingEvents()) {
            // Pending events go through the store's own adapter into the same JSON map form as
            // posted ones, so callers read both alike.
            events.add((Map<String, Object>) sdk.getEventStore().eventAdapter.toJsonValue(event));
        }
        // The type filter runs last, over both sources together.
        events.removeIf(event -> !type.equals(event.get("type")));
        return events;
    }

    static void await(String what, BooleanSupplier condition) throws InterruptedException {
        // At most 300 polls 50 ms apart, about 15 seconds, before the test fails with the given
        // description.
        for (int i = 0; i < 300; i++) {
            // Robolectric leaves main-thread work queued until the looper is idled, so it is run
            // before each check or conditions that depend on it never come true.
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(50);
        }
        fail("timed out waiting for " + what);
    }

    static <W extends ListenableWorker> W worker(Class<W> type) throws Exception {
        // A fresh id, empty input and a direct executor (Runnable::run), with the (Context,
        // WorkerParameters) constructor, let the caller run doWork synchronously without
        // scheduling anything.
        WorkerParameters params = new WorkerParameters(UUID.randomUUID(), Data.EMPTY, Collections.emptyList(),
                new WorkerParameters.RuntimeExtras(), 1, Runnable::run, null, null, null, null);
        return type.getConstructor(android.content.Context.class, WorkerParameters.class)
                .newInstance(RuntimeEnvironment.getApplication(), params);
    }
}
