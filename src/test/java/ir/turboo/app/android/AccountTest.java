/*
 * Drives the account flows through StartApp.drive, which takes a semicolon-separated script of
 * steps and returns the screens printed along the way; each test checks the text shown after
 * chosen steps. LOGIN is reused here and in BrowseTest to reach a logged-in profile tab.
 */
package ir.turboo.app.android;

import static org.junit.Assert.assertTrue;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The account jobs, run as a user runs them: login by SMS code, the profile tab and its screens. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartApp.WithStandIns.class)
public class AccountTest {

    /** The first start, then a login with the SMS code of a seeded account, back on the profile tab. */
    static final String LOGIN = "tapText:Northtown;tap:setting_iv;tap:loginLL;type:phone_et=09120000000;tap:submit_btn;"
            + "type:code_et={sms};tap:verify_btn;tap:setting_iv;";

    /** The printed screens from the one after the step's last run onwards, its name first. */
    private static String after(String shown, String step) {
        // Finds the last "(after: step)" marker, backs up to the "== " that opens that screen's
        // block and skips those three characters, so the result starts with the screen name: for
        // "== MainActivity  (after: tap:x)" it starts "MainActivity". When a step repeats, only
        // its last run counts, and the result runs to the end of the text.
        return shown.substring(shown.lastIndexOf("== ", shown.lastIndexOf("(after: " + step + ")")) + 3);
    }

    @Test
    public void aNewNumberIsCheckedThenRegistersWithItsCode() throws Exception {
        // The first, too short number is refused with a toast, the second, written with a country
        // code and spaces, is accepted, and a wrong code is refused before the {sms} code
        // verifies.
        String shown = new StartApp().drive("tapText:Northtown;tap:setting_iv;tap:loginLL;type:phone_et=0912;tap:submit_btn;"
                + "type:phone_et=+98 935 123 4567;tap:submit_btn;type:code_et=0000;tap:verify_btn;type:code_et={sms};"
                + "tap:verify_btn;tap:setting_iv");
        assertTrue(shown, shown.contains("toast: Please enter a valid phone number") && shown.contains("The code is not right."));
        // The last submit is the one with the accepted number, so only that one must lead to the
        // verify screen, which shows the number in its local form.
        assertTrue(shown, after(shown, "tap:submit_btn").startsWith("ActivityVerifySms") && shown.contains("number_tv: 09351234567"));
        assertTrue(shown, after(shown, "tap:setting_iv").contains("Dear user 09351234567 is logged in"));
    }

    @Test
    public void theCodeIsResentAfterTheCountdownAndThePasswordRecoveredOnTheSite() throws Exception {
        // The 61-second wait lets the resend countdown run out before resend_tv is tapped.
        String shown = new StartApp().drive("tapText:Northtown;tap:setting_iv;tap:loginLL;tap:lost_password_tv;"
                + "type:phone_et=09120000000;tap:submit_btn;wait:61000;tap:resend_tv;type:code_et={sms};tap:verify_btn");
        assertTrue(shown, shown.contains("opens outside the app: http://127.0.0.1:18427/CharsooghApp/my-account/lost-password"));
        assertTrue(shown, after(shown, "wait:61000").contains("resend_tv: Tap here to resend the code")
                && after(shown, "tap:resend_tv").contains("toast: A new code has been sent"));
        assertTrue(shown, after(shown, "tap:verify_btn").startsWith("MainActivity"));
    }

    @Test
    public void theProfileTabShowsTheUserAndItsEntriesThenLogsOut() throws Exception {
        // The #1 suffix gives the last tap its own step label, so after(shown, "tap:setting_iv")
        // below still finds the tap inside LOGIN, and the labelled one shows the tab after logout.
        String shown = new StartApp().drive(LOGIN + "tap:support_ll;tap:yes;tapText:Safety tips;tap:logout_ll;tap:setting_iv#1");
        String tab = after(shown, "tap:setting_iv");
        assertTrue(tab, tab.contains("Dear user 09120000000 is logged in") && tab.contains("Payment history") && tab.contains("Membership plans"));
        assertTrue(shown, after(shown, "tap:support_ll").contains("Write to us any time."));
        assertTrue(shown, shown.contains("opens outside the app: https://example.com/safety"));
        assertTrue(shown, after(shown, "tap:setting_iv#1").contains("You have not registered yet"));
    }

    @Test
    public void theProfileIsEditedWithAPictureAndSaved() throws Exception {
        // A 32 by 32 JPEG in a temp file is what the pick step hands over as the chosen picture.
        File picture = File.createTempFile("avatar", ".jpg");
        ImageIO.write(new BufferedImage(32, 32, BufferedImage.TYPE_INT_RGB), "jpg", picture);
        String shown = new StartApp().drive(LOGIN + "tap:profile_ll;type:email_et=not-an-email;tap:save_btn;"
                + "type:email_et=me@example.com;type:name_et=Sam;tap:avatar_iv;tap:gallery_card;pick:" + picture + ";"
                + "tap:select_map_btn;tap:card_submit;tap:save_btn;tap:profile_ll;tap:remove_iv;tap:save_btn");
        assertTrue(shown, shown.contains("email_et: [seller@example.com]") && shown.contains("location_tv: 35.7001, 51.3301"));
        assertTrue(shown, shown.contains("toast: Please enter a valid email address"));
        // The last profile_ll is the reopened form, which must hold the saved name and email; the
        // last save_btn, after the picture is removed, returns to MainActivity.
        String reopened = after(shown, "tap:profile_ll");
        assertTrue(shown, reopened.startsWith("ProfileActivity") && reopened.contains("name_et: [Sam]") && reopened.contains("email_et: [me@example.com]"));
        assertTrue(shown, after(shown, "tap:save_btn").startsWith("MainActivity") && shown.contains("toast: Your information has been saved"));
    }

    @Test
    public void myAdsListsTheUsersAdsEachOpeningItsPage() throws Exception {
        // back returns from the ad page to the list before new_ad_btn opens the category chooser.
        String shown = new StartApp().drive(LOGIN + "tap:myAds;tapText:Bookshelf;back;tap:new_ad_btn");
        assertTrue(shown, after(shown, "tap:myAds").contains("post_title: Headphones") && shown.contains("post_edit: Edit"));
        assertTrue(shown, after(shown, "tapText:Bookshelf").startsWith("ActivitySingleAdvertise") && shown.contains("ad_title_tv: Bookshelf"));
        assertTrue(shown, after(shown, "tap:new_ad_btn").startsWith("ActvitySelectCategory"));
    }

    @Test
    public void favouritesListTheSavedAdsAndLoseARemovedOne() throws Exception {
        // The ad is bookmarked before login, then LOGIN is appended from its first profile-tab tap
        // on, skipping its city choice because the city was already chosen.
        String shown = new StartApp().drive("tapText:Northtown;tapText:Headphones;tap:bookmark_iv;back;"
                + LOGIN.substring(LOGIN.indexOf("tap:setting_iv")) + "tap:favorite_ll;tapText:Headphones;tap:bookmark_iv;back");
        assertTrue(shown, after(shown, "tap:favorite_ll").startsWith("ActivityFavorite") && after(shown, "tap:favorite_ll").contains("post_title: Headphones"));
        // Only the last back counts, the one after unbookmarking, so the favourites list must now
        // be empty.
        assertTrue(shown, after(shown, "back").startsWith("ActivityFavorite") && after(shown, "back").contains("Nothing to show here."));
    }

    @Test
    public void paymentHistoryListsTheUsersPayments() throws Exception {
        String shown = after(new StartApp().drive(LOGIN + "tap:payment_history_ll"), "tap:payment_history_ll");
        assertTrue(shown, shown.startsWith("PaymentHistoryActivity") && shown.contains("Plan: Gold") && shown.contains("1000 USD"));
    }
}
