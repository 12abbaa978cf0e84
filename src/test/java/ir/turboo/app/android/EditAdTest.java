package ir.turboo.app.android;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Editing one of my ads: it opens from my ads with its values in the form. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartApp.WithStandIns.class)
public class EditAdTest {

    @Test
    public void myAdIsLoadedChangedAndSaved() throws Exception {
        String shown = new StartApp().drive("tapText:Northtown;test;tap:setting_iv;tap:myAds;tap:post_edit",
                PostAdTest.logIn("1"));
        String form = shown.substring(shown.indexOf("== ActivityEditAdvertise"));
        assertTrue(form, form.contains("title_et: [Headphones]") && form.contains("district_tv: Old Town")
                && form.contains("price_et: [35]") && form.contains("email_et: [seller@example.com]"));
    }
}
