/*
 * Walks one session through its life with a Robolectric activity: setting it up starts a session,
 * pausing it records the screen's duration and enqueues the session-end work, running that work
 * directly stores the session stop, and resuming starts the next session. It ends by checking that
 * the screen flow is written to preferences whenever the list changes.
 */
package ir.dorravo;

import android.app.Activity;

import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import app.di.AppComponent;
import app.session.SessionManager;

import ir.dorravo.session.SessionEndDetectorTask;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SessionTest {
    @Test
    public void activitiesMakeASessionThatEndsAfterTheThresholdAndTheNextResumeStartsANewOne() throws Exception {
        AppComponent sdk = SdkTests.start();
        SessionManager session = sdk.getSessionManager();
        ActivityController<Activity> screen = Robolectric.buildActivity(Activity.class).setup();
        SdkTests.await("session start", () -> SdkTests.events(sdk, "SESSION_START").size() == 1);
        SdkTests.await("activity history", () -> session.appLifecycleListener.activityHistory.equals(List.of("Activity")));
        // A short sleep before pause() so the screen's recorded duration is above zero.
        Thread.sleep(30);
        screen.pause();
        SdkTests.await("duration", () -> session.flow.size() == 1 && session.flow.get(0).duration > 0);
        WorkManager work = WorkManager.getInstance(sdk.context.get());
        List<WorkInfo> end = new java.util.ArrayList<>();
        // The unique work is looked up on each poll until it shows; the future's checked
        // exceptions become assertion errors because a BooleanSupplier cannot throw them.
        SdkTests.await("session end scheduled", () -> {
            try {
                end.addAll(work.getWorkInfosForUniqueWork("metrix_session_end_detector").get());
            } catch (Exception e) {
                throw new AssertionError(e);
            }
            return !end.isEmpty();
        });
        assertEquals(WorkInfo.State.ENQUEUED, end.get(0).getState());
        // The tag carries the session number, 0 for this first session.
        assertTrue(end.get(0).getTags().contains("SessionNumber: 0"));

        // The worker runs at once instead of after its delay; the stop it stores must share the
        // start's session id and hold the one-screen flow.
        SdkTests.worker(SessionEndDetectorTask.class).doWork();
        Map<String, Object> start = SdkTests.events(sdk, "SESSION_START").get(0);
        Map<String, Object> stop = SdkTests.events(sdk, "SESSION_STOP").get(0);
        assertEquals(start.get("sessionId"), stop.get("sessionId"));
        assertEquals(List.of("Activity"), stop.get("screenFlow"));
        assertTrue(((Number) stop.get("duration")).longValue() > 0);

        screen.resume();
        SdkTests.await("next session", () -> SdkTests.events(sdk, "SESSION_START").size() == 2);
        Map<String, Object> next = SdkTests.events(sdk, "SESSION_START").get(1);
        // The next start is numbered one past the first and gets a different id.
        assertEquals(((Number) start.get("sessionNum")).intValue() + 1, ((Number) next.get("sessionNum")).intValue());
        assertNotEquals(start.get("sessionId"), next.get("sessionId"));

        // The flow is saved when it changes through its iterator too.
        android.content.SharedPreferences store = sdk.context.get().getSharedPreferences("metrix_store", 0);
        // After the resume the flow holds one entry again and must be saved; removeIf then empties
        // it through its iterator, and the saved value must become an empty JSON array.
        SdkTests.await("flow saved", () -> session.flow.size() == 1 && store.getString("user_session_flow", "").contains("Activity"));
        session.flow.removeIf(activity -> true);
        SdkTests.await("emptied flow saved", () -> "[]".equals(store.getString("user_session_flow", null)));
    }
}
