/*
 * Drives the app through StartApp as user 1 and checks the printed screens. It opens one of that
 * user's ads for editing, changes its title, and picks its place three ways: a map touch, a
 * coordinate search and the device location. It then saves the ad. Each check cuts the printed
 * transcript at a step header such as "(after: tap:card_submit)", so it reads only what that step
 * left on screen.
 */
package ir.turboo.app.android;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Editing one of my ads: it opens from my ads with its values in the form, its place is picked on the map, and it is saved. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartApp.WithStandIns.class)
public class EditAdTest {

    @Test
    public void myAdIsLoadedChangedAndSaved() throws Exception {
        // The single "test" step runs PostAdTest.logIn("1"), so user 1 is stored before the
        // settings screen is opened.
        String shown = new StartApp().drive("tapText:Northtown;test;tap:setting_iv;tap:myAds;tap:post_edit;"
                + "type:title_et=Headphones, barely used;tap:select_map_btn;touch:mapView@100,100;tap:card_submit;"
                + "tap:select_map_btn;tap:fab;type:edit=35.70,51.40;tapText:Search;tapText:35.70,51.40;tap:card_submit;"
                + "tap:select_map_btn;location:35.7001,51.3301;tap:get_location;tap:card_submit;"
                + "tap:submit_btn;tap:yes;back;tap:myAds", PostAdTest.logIn("1"));
        // The cut runs from the first edit form print to the end. "title_et: [Headphones]" with
        // its closing bracket matches only the loaded title, not the typed "[Headphones, barely
        // used]".
        String form = shown.substring(shown.indexOf("== ActivityEditAdvertise"));
        assertTrue(form, form.contains("title_et: [Headphones]") && form.contains("district_tv: Old Town")
                && form.contains("price_et: [35]") && form.contains("email_et: [seller@example.com]"));
        // Splitting on each card_submit header gives one piece per map pick: piece 1 follows the
        // map touch, piece 2 the coordinate search and piece 3 the device location. Piece 0 is
        // everything before the first pick.
        String[] picked = shown.split("\\(after: tap:card_submit\\)");
        assertTrue(shown, !picked[1].contains("location_tv: Please select a location") && picked[1].contains("location_tv: "));
        assertTrue(shown, picked[2].contains("location_tv: 35.7, 51.4") && picked[3].contains("location_tv: 35.7001, 51.3301"));
        assertTrue(shown, BlogTest.after(shown, "tap:submit_btn").contains("title_tv: Submitted successfully"));
        assertTrue(shown, shown.substring(shown.lastIndexOf("(after: tap:myAds)")).contains("Headphones, barely used"));
    }

}
