/*
 * Robolectric tests that drive the app by a script of taps and typing while logged in as user 1,
 * then check the text transcript the run returns. They cover the upgrade prices and coupons,
 * featuring paid through a web page, and a ladder bought in the store. Each test then checks how
 * the ad shows in the user's list and on its own page. The transcript is cut at its "(after:
 * step)" markers and "== " headers, so each assertion reads only the screens shown after a chosen
 * step.
 */
package ir.turboo.app.android;

import static org.junit.Assert.assertTrue;

import app.module.core.common.billing.BillingHelper;

import com.sytelor.app.charsoogh.utils.AppSettings;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Upgrading one of the user's ads (user 1 of the stand-in's data; the newest is Headphones), from the start. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartApp.WithStandIns.class)
public class UpgradeTest {

    /**
     * Shared opening of the first two tests: from the start screen through settings and the user's
     * ads to the upgrade screen; the ladder test spells the same taps out with a test step
     * inserted.
     */
    static final String OPEN_UPGRADE = "tapText:Northtown;tap:setting_iv;tap:myAds;tap:post_upgrade;";

    /**
     * Runs before each test, so every script starts logged in as user 1, the user whose ads the
     * checks name.
     */
    @Before
    public void logIn() {
        AppSettings.getInstance(RuntimeEnvironment.getApplication()).setUserId("1");
    }

    @Test
    public void featuringPaidOnTheWebWithACouponMarksTheAdOnceRecorded() throws Exception {
        // The callback fills this: [0] is the payment page address and [1] that page's text; it is
        // an array because a lambda may only capture effectively final locals.
        String[] page = new String[2];
        // The callback is the script's test step, after the coupon was confirmed and the payment
        // page opened; recording the payment there makes the later reopening of my ads show the
        // paid ad.
        String shown = new StartApp().drive(OPEN_UPGRADE + "tap:plan_two_card;tap:pay_btn;type:coupon_et=MINUS100;tap:coupon_btn;tap:yes;"
                + "test;back;back;tap:myAds;tapText:Headphones", () -> {
                    page[0] = PlansTest.paymentPage();
                    page[1] = PlansTest.read(page[0]);
                    // The payment id is the text after the first "id=", e.g. an address ending
                    // "id=42" gives "42", since +3 skips those three characters.
                    StartApp.WithStandIns.server.recordPaymentForTest(page[0].substring(page[0].indexOf("id=") + 3));
                });
        String options = shown.substring(shown.indexOf("== UpgradeActivity"));
        // Featured 300 plus ladder 200 makes the 500 total, and the final 200 is the 300 featuring
        // price less the MINUS100 coupon.
        assertTrue(options, options.contains("featured_price_tv: 300 USD") && options.contains("ladder_price_tv: 200 USD")
                && options.contains("total_price_tv: 500 USD") && options.contains("final_price: 200 USD"));
        // The page was read before the payment was recorded, so it still states 200 USD unpaid.
        assertTrue(shown, shown.contains("opens outside the app: " + page[0]) && page[1].contains("200 USD, not paid."));
        // From the test step to the next my-ads tap: the screens after the payment is recorded,
        // which carry no badge until the list is opened again.
        String before = shown.substring(shown.indexOf("(after: test)"), shown.indexOf("(after: tap:myAds)", shown.indexOf("(after: test)")));
        // The reopened list runs up to the last "== " header, which starts the ad's own page.
        String list = shown.substring(shown.lastIndexOf("(after: tap:myAds)"), shown.lastIndexOf("== "));
        String ad = shown.substring(shown.lastIndexOf("== "));
        assertTrue(before + list, !before.contains("post_badge") && list.contains("post_title: Headphones") && list.contains("post_badge: Featured"));
        // Only featuring was bought, so the ad page has no ladder label.
        assertTrue(ad, ad.contains("ad_title_tv: Headphones") && ad.contains("featured_tv: Featured") && !ad.contains("ladder_tv"));
    }

    @Test
    public void aCouponTakesAPercentOrAFixedAmountOffTheUpgradeOrPlanNeverBelowZero() throws Exception {
        // OFF20 takes 20 percent off the 300 option, giving 240; MINUS100 on plan buy_btn#2 gives
        // 900; MINUS2000 on that plan would go below zero and stops at 0.
        String shown = new StartApp().drive(OPEN_UPGRADE + "tap:plan_two_card;tap:pay_btn;type:coupon_et=OFF20;tap:coupon_btn;back;back;back;"
                + "tap:membership_plans_ll;tap:buy_btn#2;type:coupon_et=MINUS100;tap:coupon_btn;back;tap:buy_btn#2;type:coupon_et=MINUS2000;tap:coupon_btn");
        // Splitting at each coupon tap puts the text after the first, second and third tap in
        // parts 1, 2 and 3; part 0 is what came before.
        String[] checked = shown.split("\\(after: tap:coupon_btn\\)");
        assertTrue(shown, checked[1].contains("final_price: 240 USD") && checked[2].contains("final_price: 900 USD")
                && checked[3].contains("final_price: 0 USD"));
    }

    @Test
    public void aLadderBoughtInTheStoreIsRegisteredAndShown() throws Exception {
        // Pay is tapped twice: the first tap comes before the test step, while the store holds
        // nothing, and ends unpaid; the callback then records a ladder purchase, so the second tap
        // ends paid.
        String shown = new StartApp().drive("tapText:Northtown;test;tap:setting_iv;tap:myAds;tap:post_upgrade;tap:plan_three_card;tap:pay_btn;"
                + "test;tap:pay_btn;tap:yes;back;tap:myAds;tapText:Headphones", PlansTest.STORE, () -> BillingHelper.recordPurchaseForTest("ladder", "u1-7c2e90"));
        // From the first pay tap to the test step found after it.
        String unpaid = shown.substring(shown.indexOf("(after: tap:pay_btn)"), shown.indexOf("(after: test)", shown.indexOf("tap:pay_btn")));
        // A failed store purchase shows only a toast, no dialog.
        assertTrue(unpaid, unpaid.contains("toast: Connection problem") && !unpaid.contains("[dialog]"));
        // Everything after the second pay tap: the confirmation, the reopened list and the ad
        // page.
        String paid = shown.substring(shown.lastIndexOf("(after: tap:pay_btn)"));
        assertTrue(paid, paid.contains("toast: Payment completed successfully") && paid.contains("title_tv: Your ad was moved to the top"));
        assertTrue(shown, shown.substring(shown.lastIndexOf("(after: tap:myAds)"), shown.lastIndexOf("== ")).contains("post_badge: Top"));
        String ad = shown.substring(shown.lastIndexOf("== "));
        // Only the ladder was bought, so the ad page shows no featured label.
        assertTrue(ad, ad.contains("ladder_tv: Top") && !ad.contains("featured_tv"));
    }
}
