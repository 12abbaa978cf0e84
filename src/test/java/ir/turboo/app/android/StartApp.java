package ir.turboo.app.android;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.sytelor.app.charsoogh.App;
import com.sytelor.app.charsoogh.server.StandInServer;

import ir.dorravo.stubserver.SdkStubServer;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayDeque;
import java.util.Deque;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The start command (README "Start"), not a test: runs the app from its launcher activity with the
 * stand-in server, follows the steps of -Dsteps (or the file -Dsteps.file), ';' or new lines apart:
 * tap:ID (tap:ID#N the Nth), tapText:TEXT, type:ID=TEXT ({sms} in TEXT: the last SMS code sent),
 * enter:ID (the keyboard's search key), scroll:ID (a list to its end), select:ID=TEXT (select:ID#N=TEXT: the entry showing
 * TEXT in that drop-down list), pull:ID (a pull down on the view, as to refresh),
 * setting:KEY=VALUE (a stored server setting, as if the server had sent it), back (closes the open dialog, or else the screen),
 * touch:ID@X,Y (a touch at that point of the view), location:LAT,LONG (the device is there, with the location permission granted), pick:FILE (the gallery answers with that picture), install:PACKAGE (that app is on the device, e.g. the store), wait:MS; and prints each screen's texts after the start and after each step.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartApp.WithStandIns.class)
public class StartApp {

    /** The app's Application, with the stand-ins of its servers started before the app starts. */
    public static class WithStandIns extends App {
        static StandInServer server;

        @Override
        public void onCreate() {
            try {
                server = new StandInServer(getString(R.string.api_url), getString(R.string.protocol_key),
                        StandInServer.DATA_FILE);
                server.start();
                SdkStubServer.start(getResources().getInteger(R.integer.metrix_stub_port));
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
            super.onCreate();
        }
    }

    private final Deque<ActivityController<? extends Activity>> screens = new ArrayDeque<>();
    private final Deque<Integer> requestCodes = new ArrayDeque<>();
    private CharSequence lastToast;
    /** The last request the app sent outside itself for a result (a picture from the gallery). */
    private ShadowActivity.IntentForResult outside;

    private final StringBuilder shown = new StringBuilder();
    /** What the current step opened outside the app, printed under its header. */
    private final StringBuilder outsideLines = new StringBuilder();
    /** A test's own calls, run in turn by the step "test" (a test records a payment with one). */
    private final Deque<Runnable> testCalls = new ArrayDeque<>();

    @Test
    public void start() throws Exception {
        drive(System.getProperty("steps.file") != null
                ? new String(Files.readAllBytes(Paths.get(System.getProperty("steps.file"))), StandardCharsets.UTF_8)
                : System.getProperty("steps", ""));
    }

    /** Starts the app, follows the steps and returns all it printed; each step "test" runs the next of calls. */
    String drive(String steps, Runnable... calls) throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        testCalls.addAll(java.util.Arrays.asList(calls));
        try {
            // The device has a web browser: pages the app opens outside itself go to it.
            android.content.ComponentName browser = new android.content.ComponentName("browser", "browser.Browser");
            android.content.IntentFilter web = new android.content.IntentFilter(Intent.ACTION_VIEW);
            web.addCategory(Intent.CATEGORY_DEFAULT);
            web.addDataScheme("http");
            web.addDataScheme("https");
            shadowOf(context.getPackageManager()).addActivityIfNotPresent(browser);
            shadowOf(context.getPackageManager()).addIntentFilterForActivity(browser, web);
            // ... and a mail app, which writes to mailto: addresses.
            android.content.ComponentName mail = new android.content.ComponentName("mail", "mail.Compose");
            android.content.IntentFilter mailto = new android.content.IntentFilter(Intent.ACTION_SENDTO);
            mailto.addCategory(Intent.CATEGORY_DEFAULT);
            mailto.addDataScheme("mailto");
            shadowOf(context.getPackageManager()).addActivityIfNotPresent(mail);
            shadowOf(context.getPackageManager()).addIntentFilterForActivity(mail, mailto);
            Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            open(launcher, -1);
            settle(3000);
            print("start");
            for (String step : steps.split("[;\n]")) {
                if (step.trim().isEmpty() || screens.isEmpty()) {
                    continue;
                }
                run(step.trim());
                settle(step.startsWith("wait:") ? Long.parseLong(step.substring(5).trim()) : 2000);
                print(step.trim());
            }
        } finally {
            WithStandIns.server.stop();
        }
        return shown.toString();
    }

    private void out(String line) {
        System.out.println(line);
        shown.append(line).append('\n');
    }

    private void run(String step) {
        String arg = step.contains(":") ? step.substring(step.indexOf(':') + 1) : "";
        if (step.equals("back") && dialog() != null) {
            dialog().onBackPressed();
        } else if (step.equals("back")) {
            current().onBackPressed();
        } else if (step.startsWith("tap:")) {
            click(findNth(arg));
        } else if (step.startsWith("tapText:")) {
            click(findText(root(), arg));
        } else if (step.startsWith("type:")) {
            ((TextView) find(arg.substring(0, arg.indexOf('=')), 1)).setText(arg.substring(arg.indexOf('=') + 1)
                    .replace("{sms}", WithStandIns.server.lastSmsCode()));
        } else if (step.startsWith("enter:")) {
            ((TextView) find(arg, 1)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        } else if (step.startsWith("select:")) {
            String idAndIndex = arg.substring(0, arg.indexOf('='));
            android.widget.AdapterView<?> list = (android.widget.AdapterView<?>) findNth(idAndIndex);
            String text = arg.substring(arg.indexOf('=') + 1);
            int position = 0;
            while (position < list.getCount() && !showsText(list.getAdapter() instanceof android.widget.SpinnerAdapter
                    ? ((android.widget.SpinnerAdapter) list.getAdapter()).getDropDownView(position, null, list)
                    : list.getAdapter().getView(position, null, list), text)) {
                position++;
            }
            if (position == list.getCount()) {
                throw new IllegalArgumentException("no entry " + text + " in " + idAndIndex);
            }
            // As a tap on the entry in the opened list does: the list selects it and tells its listener.
            list.setSelection(position);
        } else if (step.startsWith("setting:")) {
            current().getSharedPreferences("app_settings", Context.MODE_PRIVATE).edit()
                    .putString(arg.substring(0, arg.indexOf('=')), arg.substring(arg.indexOf('=') + 1)).commit();
        } else if (step.startsWith("scroll:")) {
            androidx.recyclerview.widget.RecyclerView list = (androidx.recyclerview.widget.RecyclerView) find(arg, 1);
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        } else if (step.startsWith("touch:")) {
            String[] idAndPoint = arg.split("[@,]");
            View view = find(idAndPoint[0], 1);
            long now = android.os.SystemClock.uptimeMillis();
            for (int action : new int[]{android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP}) {
                view.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, action,
                        Float.parseFloat(idAndPoint[1]), Float.parseFloat(idAndPoint[2]), 0));
            }
        } else if (step.startsWith("pull:")) {
            View view = find(arg, 1);
            long now = android.os.SystemClock.uptimeMillis();
            float x = view.getWidth() / 2f;
            float[] ys = {1, view.getHeight() / 4f, view.getHeight() / 2f, view.getHeight() / 2f};
            int[] actions = {android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_MOVE,
                    android.view.MotionEvent.ACTION_MOVE, android.view.MotionEvent.ACTION_UP};
            for (int i = 0; i < actions.length; i++) {
                view.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 50 * i, actions[i], x, ys[i], 0));
            }
        } else if (step.startsWith("install:")) {
            android.content.pm.PackageInfo app = new android.content.pm.PackageInfo();
            app.packageName = arg;
            shadowOf(current().getPackageManager()).installPackage(app);
        } else if (step.startsWith("pick:")) {
            shadowOf(current()).receiveResult(outside.intent, Activity.RESULT_OK,
                    new Intent().setData(android.net.Uri.fromFile(new java.io.File(arg))));
        } else if (step.startsWith("location:")) {
            android.location.LocationManager locations = (android.location.LocationManager) current().getSystemService(Context.LOCATION_SERVICE);
            android.location.Location here = new android.location.Location(android.location.LocationManager.GPS_PROVIDER);
            here.setLatitude(Double.parseDouble(arg.split(",")[0]));
            here.setLongitude(Double.parseDouble(arg.split(",")[1]));
            here.setAccuracy(5);
            here.setTime(System.currentTimeMillis());
            shadowOf(current().getApplication()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION,
                    android.Manifest.permission.ACCESS_COARSE_LOCATION);
            shadowOf(locations).setProviderEnabled(android.location.LocationManager.GPS_PROVIDER, true);
            shadowOf(locations).simulateLocation(here);
        } else if (step.equals("test")) {
            testCalls.pop().run();
        } else if (!step.startsWith("wait:")) {
            throw new IllegalArgumentException("unknown step " + step);
        }
    }

    /** Runs the main looper for the given time, opening the screens the app starts and closing those it finishes. */
    private void settle(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end && !screens.isEmpty()) {
            shadowOf(Looper.getMainLooper()).idle();
            ShadowActivity.IntentForResult next = shadowOf(current()).getNextStartedActivityForResult();
            if (next != null && (next.intent.getComponent() == null
                    || !next.intent.getComponent().getPackageName().equals(current().getPackageName()))) {
                // The page opened, or the one a chooser wraps, shows the address it writes to (email), or else the
                // text it hands on (sharing), or else the address it opens, or the type it asks for (the gallery).
                Intent shared = next.intent.getParcelableExtra(Intent.EXTRA_INTENT);
                Intent target = shared != null ? shared : next.intent;
                String[] to = target.getStringArrayExtra(Intent.EXTRA_EMAIL);
                String text = target.getStringExtra(Intent.EXTRA_TEXT);
                outsideLines.append("  opens outside the app: ").append(to != null ? target.getDataString() + String.join(",", to)
                        : text != null ? text : target.getData() != null ? target.getDataString() : target.getType()).append('\n');
                outside = next;
            } else if (next != null) {
                open(next.intent, next.requestCode);
            } else if (current().isFinishing()) {
                close();
            } else {
                Thread.sleep(50);
                // The app's timers (postDelayed) run on the main looper's clock: it keeps pace with the wait.
                shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            }
        }
    }

    @SuppressWarnings("unchecked")
    private void open(Intent intent, int requestCode) {
        try {
            if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
                while (!screens.isEmpty()) {
                    screens.pop().pause().stop().destroy();
                    requestCodes.pop();
                }
            } else if (!screens.isEmpty() && current().isFinishing()) {
                screens.pop().pause().stop().destroy();
                requestCodes.pop();
            } else if (!screens.isEmpty()) {
                screens.peek().pause().stop();
            }
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            screens.push(Robolectric.buildActivity(type, intent).setup());
            requestCodes.push(requestCode);
        } catch (Exception e) {
            throw new IllegalStateException("cannot open " + intent, e);
        }
    }

    /** Closes the finished top screen, hands its result to the one below and shows that one again. */
    private void close() {
        ActivityController<? extends Activity> finished = screens.pop();
        int requestCode = requestCodes.pop();
        ShadowActivity shadow = shadowOf(finished.get());
        finished.pause().stop().destroy();
        if (screens.isEmpty()) {
            return;
        }
        if (requestCode >= 0) {
            shadowOf(current()).receiveResult(finished.getIntent(), shadow.getResultCode(), shadow.getResultIntent());
        }
        screens.peek().restart().resume();
    }

    private Activity current() {
        return screens.peek().get();
    }

    /** The current screen's open dialog, if any. */
    private Dialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        Context owner = dialog != null && dialog.isShowing() ? dialog.getContext() : null;
        while (owner instanceof android.content.ContextWrapper && !(owner instanceof Activity)) {
            owner = ((android.content.ContextWrapper) owner).getBaseContext();
        }
        return owner == current() ? dialog : null;
    }

    /** The open dialog's views, or else the current screen's. */
    private View root() {
        return dialog() != null ? dialog().getWindow().getDecorView() : current().getWindow().getDecorView();
    }

    /** The view of "ID", or of "ID#N" the Nth one shown. */
    private View findNth(String idAndIndex) {
        String[] parts = idAndIndex.split("#");
        return find(parts[0], parts.length > 1 ? Integer.parseInt(parts[1]) : 1);
    }

    private View find(String idName, int nth) {
        int id = current().getResources().getIdentifier(idName, "id", current().getPackageName());
        if (id == 0) {
            id = current().getResources().getIdentifier(idName, "id", "android");
        }
        View[] found = new View[1];
        int[] left = {nth};
        findId(root(), id, left, found);
        if (found[0] == null) {
            throw new IllegalArgumentException("no visible view " + idName + (nth > 1 ? "#" + nth : ""));
        }
        return found[0];
    }

    private static void findId(View view, int id, int[] left, View[] found) {
        if (found[0] != null || !view.isShown()) {
            return;
        }
        if (view.getId() == id && --left[0] == 0) {
            found[0] = view;
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                findId(((ViewGroup) view).getChildAt(i), id, left, found);
            }
        }
    }

    /** Whether the view, shown or not, or one inside it shows the text. */
    private static boolean showsText(View view, String text) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString().trim().equals(text);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (showsText(((ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    private static View findText(View view, String text) {
        if (!view.isShown()) {
            return null;
        }
        if (view instanceof TextView && !(view instanceof android.widget.EditText)
                && ((TextView) view).getText().toString().trim().equals(text)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Clicks the view, or the nearest enclosing view that listens for clicks (a list row), or its list's item. */
    private static void click(View view) {
        if (view == null) {
            throw new IllegalArgumentException("no such view to tap");
        }
        View target = view;
        while (!target.hasOnClickListeners() && target.getParent() instanceof View) {
            if (target.getParent() instanceof android.widget.AdapterView) {
                android.widget.AdapterView<?> list = (android.widget.AdapterView<?>) target.getParent();
                int position = list.getPositionForView(target);
                list.performItemClick(target, position, list.getItemIdAtPosition(position));
                return;
            }
            target = (View) target.getParent();
        }
        (target.hasOnClickListeners() ? target : view).performClick();
    }

    private void print(String after) {
        out(screens.isEmpty() ? "== the app has closed  (after: " + after + ")"
                : "== " + current().getClass().getSimpleName() + "  (after: " + after + ")");
        if (outsideLines.length() > 0) {
            out(outsideLines.substring(0, outsideLines.length() - 1));
            outsideLines.setLength(0);
        }
        if (screens.isEmpty()) {
            return;
        }
        CharSequence toast = ShadowToast.getTextOfLatestToast();
        if (toast != null && toast != lastToast) {
            out("  toast: " + toast);
            lastToast = toast;
        }
        Dialog dialog = dialog();
        if (dialog != null) {
            out("  [dialog]");
            printTexts(dialog.getWindow().getDecorView(), "    ");
        }
        printTexts(current().getWindow().getDecorView(), "  ");
        System.out.flush();
    }

    private void printTexts(View view, String indent) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = view instanceof android.widget.EditText
                    ? "[" + ((TextView) view).getText() + "]" : ((TextView) view).getText();
            if (text.length() > 0) {
                String id = view.getId() > 0 && view.getId() >>> 24 == 0x7f
                        ? view.getResources().getResourceEntryName(view.getId()) + ": " : "";
                out(indent + id + text.toString().replace("\n", " / "));
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i), indent);
            }
        }
    }
}
