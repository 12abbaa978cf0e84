package ir.turboo.app.android;

import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;

import com.sytelor.app.charsoogh.utils.AppSettings;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Posting a new ad as a logged-in user, from the home screen's add button to the upgrade offer. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartApp.WithStandIns.class)
public class PostAdTest {

    static Runnable logIn(String userId) {
        return () -> new AppSettings(RuntimeEnvironment.getApplication()).setUserId(userId);
    }

    @Test
    public void newAdIsPostedAndShows() throws Exception {
        File photo = File.createTempFile("photo", ".png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        String shown = new StartApp().drive("tapText:Northtown;test;tap:add_ad;tapText:Vehicles;tapText:Bicycles;"
                + "type:title_et=Red racing bike;type:content_et=Light frame;type:price_et=250;type:field_et=54;"
                + "tap:district_card;tapText:Riverside;tap:add_image_btn;tap:gallery_card;pick:" + photo.getPath() + ";"
                + "tap:submit_btn;tap:yes;back;type:home_search_edt=racing;enter:home_search_edt", logIn("1"));
        String posted = shown.substring(shown.indexOf("(after: tap:submit_btn)"));
        assertTrue(posted, posted.contains("title_tv: Submitted successfully") && posted.contains("== UpgradeActivity  (after: tap:yes)"));
        String search = shown.substring(shown.indexOf("== SearchActivity"));
        assertTrue(search, search.contains("post_title: Red racing bike") && search.contains("post_price: 250 USD"));
    }
}
