/*
 * Exercises the crash handler with a NullPointerException raised inside Delay. One test waits for
 * that error to show up among the server's crash reports. The other checks which errors are handed
 * to the next handler, using errors with and without Delay frames, thrown directly or as a cause.
 */
package ir.dorravo;

import app.device.info.MetrixCrashHandler;

import ir.dorravo.utils.Delay;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CrashTest {
    private static Throwable sdkError() {
        try {
            // A null unit makes toMillis throw NullPointerException with Delay frames on the
            // stack. Reaching the next line means it did not throw.
            new Delay(1, null).toMillis();
            throw new AssertionError();
        } catch (NullPointerException e) {
            return e;
        }
    }

    @Test
    public void anUnhandledSdkErrorIsReportedToTheCrashServer() throws Exception {
        SdkTests.start();
        SdkTests.await("config", () -> SdkTests.server.requests().size() > 0);
        // A null next handler is passed, since this test only waits for the report.
        new MetrixCrashHandler(null).uncaughtException(Thread.currentThread(), sdkError());
        SdkTests.await("crash report", () -> SdkTests.server.crashReports().stream().anyMatch(r -> r.contains("NullPointerException")));
    }

    @Test
    public void theStackFilterKeepsSdkErrorsAndPassesOthersOn() throws Exception {
        SdkTests.start();
        List<Throwable> passedOn = new ArrayList<>();
        MetrixCrashHandler handler = new MetrixCrashHandler((thread, e) -> passedOn.add(e));
        StackTraceElement[] appFrames = {new StackTraceElement("com.example.Shop", "buy", "Shop.java", 7)};
        RuntimeException appError = new RuntimeException("app");
        appError.setStackTrace(appFrames);
        RuntimeException wrapped = new RuntimeException("wrapped", sdkError());
        wrapped.setStackTrace(appFrames);
        handler.uncaughtException(Thread.currentThread(), appError);
        handler.uncaughtException(Thread.currentThread(), wrapped);
        handler.uncaughtException(Thread.currentThread(), sdkError());
        // Only appError, whose frames and cause all lie outside the SDK, is passed on. wrapped is
        // kept because of its cause.
        assertEquals(List.of(appError), passedOn);
    }
}
