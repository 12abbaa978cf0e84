/*
 * Drives ad posting through StartApp as a logged-in user and checks the printed screens. One test
 * posts a car ad with a gearbox field, pays its upgrade fee and checks where it then shows.
 * Another posts a kitchen ad and finds it in the home feed only after a pull to refresh. A third
 * covers a form that refuses missing fields, caps images and, for a user with no ads left, points
 * to the plans. logIn and photo build inputs for the steps, while PlansTest.paymentPage finds the
 * opened payment page.
 */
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

    /**
     * Returns a call for a "test" step rather than logging in at once, so the user id is stored
     * after the app starts, at the point where "test" stands in the steps.
     */
    static Runnable logIn(String userId) {
        return () -> new AppSettings(RuntimeEnvironment.getApplication()).setUserId(userId);
    }

    /** A picture in a file, as the gallery hands it back. */
    static String photo() throws Exception {
        // Writes an 8 by 8 PNG into a temporary file so a pick: step can hand it back as the
        // gallery's answer.
        File photo = File.createTempFile("photo", ".png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return photo.getPath();
    }

    @Test
    public void newCarAdWithItsGearboxChosenIsPostedAndShows() throws Exception {
        // The first "test" logs in user 1. The second runs after paying the upgrade and records
        // the payment whose id is the part of the opened page's address after "id=".
        String shown = new StartApp().drive("tapText:Northtown;test;tap:add_ad;tapText:Vehicles;tapText:Cars;"
                + "type:title_et=Red estate car;type:content_et=One owner;type:price_et=9000;type:field_et=2012;"
                + "select:field_spinner=Automatic;tap:district_card;tapText:Riverside;tap:add_image_btn;tap:gallery_card;pick:" + photo() + ";"
                + "tap:submit_btn;back;type:home_search_edt=estate;enter:home_search_edt;back;tap:setting_iv;tap:myAds;tap:post_upgrade;"
                + "tap:pay_btn;tap:yes;test;back;back;tap:cat_iv;tapText:Vehicles;tapText:Cars;back;tap:home_image;"
                + "type:home_search_edt=estate;enter:home_search_edt;tapText:Red estate car", logIn("1"),
                () -> StartApp.WithStandIns.server.recordPaymentForTest(PlansTest.paymentPage().replaceAll(".*id=", "")));
        // The exact header and first lines show that submitting leads straight to the upgrade
        // screen with a category fee.
        assertTrue(shown, shown.contains("== UpgradeActivity  (after: tap:submit_btn)\n  title_tv: Upgrade\n  Category fee"));
        assertTrue(shown, !BlogTest.after(shown, "enter:home_search_edt").contains("Red estate car")
                && BlogTest.after(shown, "tap:myAds").contains("post_title: Red estate car")
                && BlogTest.after(shown, "tap:post_upgrade").contains("Category fee\n  cat_price_tv: 500 USD"));
        // The last SearchActivity print is the search made after the payment; it must list the ad
        // with its price formatted as 9,000 USD.
        String search = shown.substring(shown.lastIndexOf("== SearchActivity"));
        assertTrue(search, search.contains("post_title: Red estate car") && search.contains("post_price: 9,000 USD"));
        assertTrue(shown, BlogTest.after(shown, "tapText:Red estate car").contains("field_name_tv: Gearbox\n  field_value_tv: Automatic"));
        // For each list, the transcript is cut at the last header of that step, so the check reads
        // the category list and home feed reached after the payment.
        for (String list : new String[] {"tapText:Cars", "tap:home_image"}) {
            assertTrue(shown, BlogTest.after(shown.substring(shown.lastIndexOf("(after: " + list)), list).contains("Red estate car"));
        }
    }

    @Test
    public void pullingTheHomeFeedShowsAnAdPostedMeanwhile() throws Exception {
        // The feed reached by back must not yet list the new ad. Only pull:refresh_layout, a drag
        // down on that view, must bring it up under "Map".
        String shown = new StartApp().drive("tapText:Northtown;test;tap:add_ad;tapText:Home;tapText:Kitchen;type:title_et=Copper kettle;"
                + "type:content_et=Shiny;type:price_et=15;tap:submit_btn;tap:yes;back;pull:refresh_layout", logIn("1"));
        assertTrue(shown, BlogTest.after(shown, "tap:submit_btn").contains("title_tv: Submitted successfully"));
        assertTrue(shown, !BlogTest.after(shown, "back").contains("Copper kettle")
                && BlogTest.after(shown, "pull:refresh_layout").contains("Map\n  post_title: Copper kettle"));
    }

    @Test
    public void formRefusesAMissingFieldKeepsTheImageLimitAndANoAdsLeftPlanSendsToPlans() throws Exception {
        // setting:max_num_image=0 stores the image limit after the form is open. Later,
        // setting:user_id=2 switches the user, whose add button must lead to the no-ads-left
        // message and then the plans screen.
        String shown = new StartApp().drive("tapText:Northtown;test;tap:add_ad;tapText:Vehicles;tapText:Cars;"
                + "type:title_et=Old car;type:content_et=Runs well;tap:submit_btn;setting:max_num_image=0;"
                + "tap:add_image_btn;tap:gallery_card;pick:" + photo() + ";tap:add_image_btn;tap:image_iv;tap:add_image_btn;back;"
                + "tap:rules_tv;back;tap:profile_tv;back;back;tap:yes;setting:user_id=2;tap:add_ad;tapText:Membership plans", logIn("1"));
        assertTrue(shown, BlogTest.after(shown, "tap:submit_btn").contains("toast: Please fill in all required fields"));
        // There is one piece per add_image_btn tap. Piece 2, the second tap with one picture
        // added, shows the limit toast; piece 3, after the image_iv tap, shows the Gallery choice
        // again.
        String[] adds = shown.split("\\(after: tap:add_image_btn\\)");
        assertTrue(shown, adds[2].contains("toast: Maximum number of images reached") && adds[3].contains("Gallery"));
        assertTrue(shown, shown.contains("== ActivityPage  (after: tap:rules_tv)\n  title_tv: Rules and regulations"));
        assertTrue(shown, shown.contains("== ProfileActivity  (after: tap:profile_tv)"));
        // Only the part after the last add_ad tap, user 2's, must carry the plan error.
        assertTrue(shown, shown.substring(shown.lastIndexOf("(after: tap:add_ad)")).contains("plan_error_tv: You have no ads left in your plan")
                && shown.contains("== PlansActivity  (after: tapText:Membership plans)"));
    }
}
