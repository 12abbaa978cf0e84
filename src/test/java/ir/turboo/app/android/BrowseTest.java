/*
 * Drives browsing through StartApp.drive: from the home feed, categories and search to an ad's
 * page, its contact, report, comment and share actions, the advertiser's profile and the map of
 * ads. Each test runs one script, passing actions that run at its test steps to make a server call
 * fail once, take an ad down or set a dialog's rating, then checks the text printed after chosen
 * steps.
 */
package ir.turboo.app.android;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.RatingBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** Browsing as a user does: categories, a category's ads, search, the ad page and what it offers. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartApp.WithStandIns.class)
public class BrowseTest {

    /**
     * Scripts are joined from fixed prefixes: TO_CAR_AD extends TO_CARS by opening one ad, and
     * both end with a semicolon so further steps append directly.
     */
    private static final String TO_CARS = "tapText:Northtown;tap:cat_iv;tapText:Vehicles;tapText:Cars;";
    private static final String TO_CAR_AD = TO_CARS + "tapText:Family car, low mileage;";

    /** The text shown after the given step, up to the next step. */
    private static String after(String shown, String step) {
        // Takes the first run of the step, so where a step repeats the tests below pass a
        // substring that starts after the earlier runs.
        String from = shown.substring(shown.indexOf("(after: " + step + ")"));
        return from.substring(0, from.indexOf("\n== ") < 0 ? from.length() : from.indexOf("\n== "));
    }

    @Test
    public void categoriesOpenALevelGoBackAndALeafOpensItsAds() throws Exception {
        // back leaves Vehicles for the top level, where Home and then Kitchen, a leaf, open its ad
        // list headed by its own title.
        String shown = new StartApp().drive("tapText:Northtown;tap:cat_iv;tapText:Vehicles;back;tapText:Home;tapText:Kitchen");
        assertTrue(shown, after(shown, "tapText:Vehicles").contains("title_cat: Bicycles"));
        assertTrue(shown, after(shown, "back").contains("title_cat: Electronics"));
        // The Kitchen block must start with the title and then the first ad, with nothing in
        // between.
        assertTrue(shown, after(shown, "tapText:Kitchen").startsWith("(after: tapText:Kitchen)\n  title_tv: Kitchen\n  post_title: Set of pans"));
    }

    @Test
    public void archivePagesOnAndFiltersThroughTheSortScreen() throws Exception {
        String shown = new StartApp().drive("tapText:Northtown;tap:cat_iv;tapText:Electronics;scroll:recycler_main;"
                + "tap:sort_iv;type:min_price_et=60;type:max_price_et=80;tap:picture_cb;tap:apply_btn;"
                + "tap:sort_iv;tap:picture_cb;tap:apply_btn");
        // The scroll must bring in the older ads of Electronics, down to Used gadget 1.
        assertTrue(shown, after(shown, "scroll:recycler_main").contains("post_title: Used gadget 1"));
        // after reads the first apply, where prices 60 to 80 with pictures only match no ad.
        assertTrue(shown, !after(shown, "tap:apply_btn").contains("post_title"));
        // lastIndexOf picks the second apply, where the picture box is unticked again.
        String filtered = shown.substring(shown.lastIndexOf("(after: tap:apply_btn)"));
        // Gadgets 8 and 6 show then, while gadget 9 and Headphones stay out.
        assertTrue(shown, filtered.contains("Used gadget 8") && filtered.contains("Used gadget 6"));
        assertFalse(shown, filtered.contains("Used gadget 9") || filtered.contains("Headphones"));
    }

    @Test
    public void archiveFiltersByFeaturedByDistrictAndByTheCategorysFields() throws Exception {
        String shown = new StartApp().drive("tapText:Northtown;tap:cat_iv;tapText:Electronics;tap:sort_iv;tap:featured_cb;tap:apply_btn;"
                + "tap:sort_iv;tap:featured_cb;tap:district_tv;tapText:Old Town;tap:apply_btn;back;"
                + "tapText:Vehicles;tapText:Cars;tap:sort_iv;type:value_et=2010;tap:apply_btn;tap:sort_iv;type:value_et=2015;tap:apply_btn");
        // Splitting on the apply marker puts the block after the n-th apply at index n: 1 is
        // featured only, 2 is the Old Town district with featured unticked, 3 and 4 are the Cars
        // field set to 2010 and then 2015.
        String[] applied = shown.split("\\(after: tap:apply_btn\\)");
        assertTrue(shown, applied[1].contains("post_title: Laptop 14 inch") && !applied[1].contains("gadget"));
        assertTrue(shown, applied[2].contains("post_title: Headphones") && !applied[2].contains("gadget") && !applied[2].contains("Laptop"));
        // The value 2010 matches no car, while 2015 brings up the family car.
        assertTrue(shown, !applied[3].contains("post_title") && applied[4].contains("post_title: Family car"));
    }

    @Test
    public void searchFromTheHomeBoxRefinesAndClosesAndFromTheToolbarPagesOn() throws Exception {
        // The home search is refined through the sort screen with prices 0 to 20 and closed, then
        // a toolbar search is entered and scrolled.
        String shown = new StartApp().drive("tapText:Northtown;type:home_search_edt=gadget;enter:home_search_edt;"
                + "tap:sort_iv;type:min_price_et=0;type:max_price_et=20;tap:apply_btn;tap:close_iv;"
                + "tap:search_iv;type:search_edt=details;enter:search_edt;scroll:recycler_main");
        assertTrue(shown, after(shown, "enter:home_search_edt").contains("post_title: Used gadget 9"));
        String refined = after(shown, "tap:apply_btn");
        // Prices 0 to 20 keep gadgets 1 and 2 and drop gadget 3.
        assertTrue(shown, refined.contains("Used gadget 2") && refined.contains("Used gadget 1") && !refined.contains("gadget 3"));
        // Closing the refined search returns to the home header.
        assertTrue(shown, after(shown, "tap:close_iv").startsWith("(after: tap:close_iv)\n  title_tv: Classifieds"));
        // Ten a page, newest first: the 11th ad, Used gadget 6, comes with the second page.
        assertTrue(shown, after(shown, "enter:search_edt").contains("post_title: Headphones"));
        // The inner substring starts at the last scroll, so after reads that run's block rather
        // than an earlier scroll of the home feed.
        assertTrue(shown, after(shown.substring(shown.lastIndexOf("(after: scroll")), "scroll:recycler_main").contains("post_title: Used gadget 6"));
    }

    @Test
    public void aFailedSearchOffersARetryAndAFailedPageOfSearchOrHomeLoadsOnTheNextScroll() throws Exception {
        // Three actions for three test steps: getHomePosts fails once before the home scroll, then
        // searchContent fails once before the search and once before its scroll; in each part the
        // last scroll, after the pull, must load the page.
        String shown = new StartApp().drive("tapText:Northtown;test;scroll:recycler_main;pull:recycler_main;scroll:recycler_main;"
                + "test;type:home_search_edt=details;enter:home_search_edt;tap:retry;test;scroll:recycler_main;pull:recycler_main;scroll:recycler_main",
                () -> StartApp.WithStandIns.server.failNextForTest("getHomePosts"),
                () -> StartApp.WithStandIns.server.failNextForTest("searchContent"),
                () -> StartApp.WithStandIns.server.failNextForTest("searchContent"));
        // The text is split at the search typing so the home part's last scroll and the search
        // part are checked apart.
        String home = shown.substring(0, shown.indexOf("(after: type:home_search_edt"));
        assertTrue(home, home.substring(home.lastIndexOf("(after: scroll")).contains("post_title: Used gadget 1"));
        String search = shown.substring(shown.indexOf("(after: enter:home_search_edt)"));
        assertTrue(search, after(search, "enter:home_search_edt").contains("Connection problem, please try again")
                && !after(search, "enter:home_search_edt").contains("post_title"));
        // The first retry is the search's, so its block must list results.
        assertTrue(search, after(search, "tap:retry").contains("post_title: Headphones"));
        assertTrue(search, search.substring(search.lastIndexOf("(after: scroll")).contains("post_title: Used gadget 1"));
    }

    @Test
    public void adPageShowsTheAdAndTheContactDialogCalls() throws Exception {
        String shown = new StartApp().drive(TO_CAR_AD + "tap:contact_card;tap:sms_ll;tap:email_ll;tap:call_ll;tap:yes");
        String ad = after(shown, "tapText:Family car, low mileage");
        // The ad page shows price, id, featured mark, visits, description, field values, district,
        // a related ad and the advertiser.
        assertTrue(ad, ad.contains("price_tv: Price: 8,500 USD") && ad.contains("advertise_id_tv: Ad ID: 101")
                && ad.contains("featured_tv: Featured") && ad.contains("visits_tv: 1 views")
                && ad.contains("See the service book.") && ad.contains("field_value_tv: Manual")
                && ad.contains("district_tv: Old Town") && ad.contains("related_ad_title_tv: Small hatchback")
                && ad.contains("advertiser_name: First seller"));
        // VIN and Colour must not appear anywhere on the ad page.
        assertFalse(ad, ad.contains("VIN") || ad.contains("Colour"));
        // The contact dialog shows the advertiser's email.
        assertTrue(shown, after(shown, "tap:contact_card").contains("email_tv: seller@example.com"));
        // Each contact choice leaves the app with its own scheme: tel, smsto or mailto.
        assertTrue(shown, shown.contains("opens outside the app: tel:09120000000")
                && shown.contains("opens outside the app: smsto:09120000000")
                && shown.contains("opens outside the app: mailto:seller@example.com"));
    }

    @Test
    public void adPagePriceAndDateFollowTheSettingsAndATakenDownAdIsNotAvailable() throws Exception {
        // The one action takes down ad 104 at the test step, after the date setting has changed
        // and the bookshelf has been viewed, so the later visit to the sofa finds it gone.
        String shown = new StartApp().drive("tapText:Northtown;tap:cat_iv;tapText:Home;tapText:Furniture;tapText:Sofa, three seats;"
                + "back;setting:date_select_type=normal;tapText:Bookshelf;back;test;tapText:Sofa, three seats",
                () -> StartApp.WithStandIns.server.takeDownForTest("104"));
        String sofa = after(shown, "tapText:Sofa, three seats");
        // after takes the first sofa visit, so its Free price and relative date come from before
        // the setting change and the take-down.
        assertTrue(sofa, sofa.contains("price_tv: Free") && sofa.matches("(?s).*date_tv: \\d+ days ago.*"));
        // With date_select_type set to normal, the bookshelf shows a calendar date.
        assertTrue(shown, after(shown, "tapText:Bookshelf").contains("date_tv: 2024-05-11"));
        // lastIndexOf picks the visit after the take-down; its block must lack a price.
        String gone = shown.substring(shown.lastIndexOf("(after: tapText:Sofa"));
        assertTrue(gone, gone.contains("This ad is no longer available.") && !gone.contains("price_tv"));
    }

    @Test
    public void aPlanWithoutContactVisitsOffersThePlansInstead() throws Exception {
        // LOGIN with its phone number swapped for another, then plan_visit_enable turned on before
        // the car's contact card is tapped.
        String shown = new StartApp().drive(AccountTest.LOGIN.replace("09120000000", "09130000000")
                + "setting:plan_visit_enable=on;tap:cat_iv;tapText:Vehicles;tapText:Cars;tapText:Family car, low mileage;"
                + "tap:contact_card;tap:yes");
        // The contact card then refuses the contact details, and yes opens the plans screen.
        assertTrue(shown, after(shown, "tap:contact_card").contains("Visit limit reached")
                && after(shown, "tap:contact_card").contains("Your plan does not allow viewing contact details"));
        assertTrue(shown, shown.contains("== PlansActivity  (after: tap:yes)"));
    }

    @Test
    public void adImageAndVideoOpenFullScreen() throws Exception {
        // touch:slider@100,100 touches the image slider at that point and opens the zoom screen;
        // each back returns to the ad page.
        String shown = new StartApp().drive(TO_CAR_AD + "touch:slider@100,100;back;tap:switch_fullscreen;back");
        assertTrue(shown, shown.contains("== PinchZoom  (after: touch:slider@100,100)"));
        assertTrue(shown, shown.contains("== FullScreenVideoExoplayer  (after: tap:switch_fullscreen)"));
        assertTrue(shown, shown.contains("== ActivitySingleAdvertise  (after: back)"));
    }

    @Test
    public void archiveAndAdPageErrorsOfferARetryThatLoads() throws Exception {
        // getCatPosts fails once when Electronics opens, and getSinglePost once when the ad opens;
        // each retry must then load.
        String shown = new StartApp().drive("tapText:Northtown;tap:cat_iv;test;tapText:Electronics;tap:retry;"
                + "test;tapText:Used gadget 9;tap:retry",
                () -> StartApp.WithStandIns.server.failNextForTest("getCatPosts"),
                () -> StartApp.WithStandIns.server.failNextForTest("getSinglePost"));
        assertTrue(shown, after(shown, "tapText:Electronics").contains("Connection problem, please try again")
                && !after(shown, "tapText:Electronics").contains("post_title"));
        assertTrue(shown, after(shown, "tap:retry").contains("post_title: Used gadget 9"));
        // ad starts where the ad opens, so after finds the second retry, the ad's, and not the
        // archive's.
        String ad = shown.substring(shown.indexOf("(after: tapText:Used gadget 9)"));
        assertTrue(shown, after(ad, "tapText:Used gadget 9").contains("Connection problem, please try again")
                && !after(ad, "tapText:Used gadget 9").contains("price_tv"));
        assertTrue(shown, after(ad, "tap:retry").contains("price_tv: Price: 90 USD"));
    }

    @Test
    public void favouriteUnfavouriteAndShare() throws Exception {
        // Two bookmark taps add and then remove the ad; the shared text must carry the ad's link
        // with its id 101.
        String shown = new StartApp().drive(TO_CAR_AD + "tap:bookmark_iv;tap:bookmark_iv;tap:share_iv");
        assertTrue(shown, shown.contains("toast: Added to favorites"));
        assertTrue(shown, shown.contains("toast: Removed from favorites"));
        assertTrue(shown, shown.contains("http://127.0.0.1:18427/?p=101"));
    }

    @Test
    public void reportNeedsAReasonAndIsSent() throws Exception {
        // The first reason is refused as too short, the longer one is sent, and the Cars list
        // header follows the toast in the same block.
        String shown = new StartApp().drive(TO_CAR_AD + "tap:report_iv;tap:yes;type:report_et=Sold;tap:card_submit;"
                + "type:report_et=Sold already;tap:card_submit");
        assertTrue(shown, shown.contains("toast: The text you entered is too short"));
        assertTrue(shown, shown.contains("toast: Your report has been submitted\n  title_tv: Cars"));
    }

    @Test
    public void commentsReadAGuestLogsInThenWritesOneWithARating() throws Exception {
        // A guest opening the comment form is sent to log in by SMS and then opens the ad again;
        // "ok" is refused as too short, and the one action sets the dialog's rating to 2 at the
        // test step before the longer comment is submitted.
        String shown = new StartApp().drive(TO_CAR_AD + "tap:comments_card;tap:add_comment_card;"
                + "type:phone_et=09130000000;tap:send_iv;type:code_et={sms};tap:verify_btn;"
                + "tap:cat_iv;tapText:Vehicles;tapText:Cars;tapText:Family car, low mileage;tap:comments_card;"
                + "tap:add_comment_card;type:etext_dialog=ok;tap:card_submit;type:etext_dialog=Still for sale?;test;tap:card_submit",
                () -> ((RatingBar) ShadowDialog.getLatestDialog().findViewById(R.id.ratingBar)).setRating(2));
        assertTrue(shown, after(shown, "tap:comments_card").contains("comment_text_tv: Fair price, quick answers."));
        assertTrue(shown, shown.contains("toast: Please log in to post a comment\n  title_tv: Log in or sign up"));
        // after takes the first submit, the refused one; the last submit's block holds the sent
        // comment.
        assertTrue(shown, after(shown, "tap:card_submit").contains("toast: Your comment is too short"));
        String sent = shown.substring(shown.lastIndexOf("(after: tap:card_submit)"));
        assertTrue(sent, sent.contains("toast: Your comment has been sent") && sent.contains("comment_text_tv: Still for sale?"));
    }

    @Test
    public void advertiserProfileShowsTheirDetailsAndAds() throws Exception {
        // The advertiser's profile shows name, phone and address, and call_card leaves the app to
        // call that phone.
        String shown = new StartApp().drive(TO_CAR_AD + "tap:card_profile;tap:call_card");
        String profile = after(shown, "tap:card_profile");
        assertTrue(profile, profile.contains("name_tv: First seller") && profile.contains("phone_tv: 09120000000")
                && profile.contains("address_tv: 12 Mill Road, Northtown"));
        assertTrue(shown, shown.contains("opens outside the app: tel:09120000000"));
    }

    @Test
    public void mapOfAdsPreviewsAPinSearchesAPlaceAndFindsMyLocation() throws Exception {
        // The same touch point is reused after each map move: at the first pin, after the place
        // search and after finding my location.
        String centre = "touch:mapView@160,235;";
        // Two backs return from the ad page to the map; the place search runs from fab, and
        // location: sets the device location before get_location.
        String shown = new StartApp().drive("tapText:Northtown;tap:map_btn;" + centre + "tap:card_show_more;back;back;"
                + "tap:fab;type:edit=eastf;tapText:Search;tapText:Eastfield;" + centre
                + "location:35.7001,51.3301;tap:get_location;" + centre);
        // The first touch previews a pin's ad, and show more opens its page with ad id 106.
        assertTrue(shown, after(shown, "touch:mapView@160,235").contains("desc_tv: 450 USD, Northtown"));
        assertTrue(shown, after(shown, "tap:card_show_more").contains("advertise_id_tv: Ad ID: 106"));
        // The touch after moving to Eastfield must open no dialog, unlike the touches at the first
        // pin and at my location.
        String placeFound = shown.substring(shown.indexOf("(after: tapText:Eastfield)"), shown.indexOf("(after: location:"));
        assertFalse(placeFound, placeFound.contains("[dialog]"));
        // The last touch, after my location, previews the family car.
        assertTrue(shown, shown.substring(shown.lastIndexOf("(after: touch:mapView")).contains("title_tv: Family car, low mileage"));
    }
}
