package ir.turboo.app.android;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The app starts from its launcher: the settings load, a city is chosen and the home feed shows. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartApp.WithStandIns.class)
public class AppStartTest {

    @Test
    public void firstStartAsksForACityThenShowsItsAds() throws Exception {
        String shown = new StartApp().drive("tapText:Northtown");
        String home = shown.substring(shown.indexOf("== MainActivity"));
        assertTrue(shown, shown.startsWith("== SplashActivity") && shown.contains("title_tv: Southport"));
        assertTrue(home, home.contains("subtitle_tv: Northtown") && home.contains("post_title: Headphones"));
    }
}
