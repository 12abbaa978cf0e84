/*
 * Drives the membership plans screen through StartApp as user 3 and checks its printed texts. It
 * covers the plan list, a free plan, a web payment with coupons, store purchases both unpaid and
 * paid, and a failed load that is retried. Runnables passed to drive run in turn at each "test"
 * step, so a test can set up the store or record a payment between steps. paymentPage and read
 * recover the page the app opened in the browser and fetch it.
 */
package ir.turboo.app.android;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageInfo;

import app.module.core.common.billing.BillingHelper;

import com.sytelor.app.charsoogh.utils.AppSettings;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The membership plans, driven from the start as a logged-in user (user 3 of the stand-in's data, who has no plan). */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartApp.WithStandIns.class)
public class PlansTest {

    /**
     * Ends with ';' so each test can append its own steps after reaching the plans screen.
     */
    static final String OPEN_PLANS = "tapText:Northtown;tap:setting_iv;tap:membership_plans_ll;";
    /** User 3's token in the stand-in's data: a store purchase of the user carries it. */
    static final String USER_TOKEN = "u3-51ab04";

    @Before
    public void logIn() {
        // Runs before each test method, and so before drive starts the app, which therefore starts
        // with user 3 stored.
        AppSettings.getInstance(RuntimeEnvironment.getApplication()).setUserId("3");
    }

    /** After the settings load: the store is the payment method and its app is installed. */
    static final Runnable STORE = () -> {
        // Installing a PackageInfo with the store's package name through the shadow package
        // manager makes the store app present on the device.
        AppSettings.getInstance(RuntimeEnvironment.getApplication()).setPaymentMethod("bazaar");
        PackageInfo store = new PackageInfo();
        store.packageName = "com.farsitel.bazaar";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(store);
    };

    @Test
    public void showsThePlansAndThatTheUserHasNone() throws Exception {
        String shown = new StartApp().drive(OPEN_PLANS);
        String plans = shown.substring(shown.indexOf("== PlansActivity"));
        assertTrue(plans, plans.contains("title_tv: Starter") && plans.contains("title_tv: Gold")
                && plans.contains("plan_status: You have no active plan"));
    }

    @Test
    public void aFreePlanIsActivatedAtOnce() throws Exception {
        // The first buy button is confirmed with yes and no payment step follows; the status must
        // then read 7 days and 3 ads.
        String shown = new StartApp().drive(OPEN_PLANS + "tap:buy_btn;tap:yes");
        String after = shown.substring(shown.indexOf("(after: tap:yes)"));
        assertTrue(after, after.contains("toast: Your plan has been activated")
                && after.contains("plan_status: 7 days left in your plan / Ads left: 3"));
    }

    @Test
    public void aWebPaymentWithACouponGrantsThePlanOnlyOnceRecorded() throws Exception {
        // page[0] holds the payment address and page[1] its contents, both filled inside the one
        // call run at the "test" step, so the asserts below can compare them with the transcript.
        String[] page = new String[2];
        // WRONG is refused and OFF20 brings the second plan to 800 USD. After confirming, the
        // plans are reopened while unpaid; the call then records the payment, and the last
        // reopening must show the plan.
        String shown = new StartApp().drive(OPEN_PLANS + "tap:buy_btn#2;type:coupon_et=WRONG;tap:coupon_btn;"
                + "type:coupon_et=OFF20;tap:coupon_btn;tap:yes;back;tap:membership_plans_ll;test;back;tap:membership_plans_ll", () -> {
                    page[0] = paymentPage();
                    page[1] = read(page[0]);
                    StartApp.WithStandIns.server.recordPaymentForTest(page[0].substring(page[0].indexOf("id=") + 3));
                });
        assertTrue(shown, shown.contains("toast: The coupon is not valid.") && shown.contains("final_price: 800 USD"));
        assertTrue(shown, shown.contains("opens outside the app: " + page[0]) && page[1].contains("800 USD, not paid."));
        // The window from the first reopening to the "test" header is the unpaid state. The last
        // screen header belongs to the reopening after the payment was recorded.
        String unpaid = shown.substring(shown.indexOf("(after: tap:membership_plans_ll)"), shown.indexOf("(after: test)"));
        assertTrue(unpaid, unpaid.contains("plan_status: You have no active plan"));
        assertTrue(shown, shown.substring(shown.lastIndexOf("== ")).contains("plan_status: 30 days left in your plan / Ads left: Unlimited"));
    }

    @Test
    public void aStorePurchaseGrantsThePlanOnlyWhenPaid() throws Exception {
        // The first "test" runs STORE and the second records a purchase, so the first buy of the
        // second plan happens unpaid and the second one paid.
        String shown = new StartApp().drive("tapText:Northtown;test;tap:setting_iv;tap:membership_plans_ll;tap:buy_btn#2;test;tap:buy_btn#2",
                STORE, () -> BillingHelper.recordPurchaseForTest("plan_gold", USER_TOKEN));
        // The search for the closing "(after: test)" starts at the first buy, which skips the
        // earlier "test" header that followed the start town.
        String unpaid = shown.substring(shown.indexOf("(after: tap:buy_btn#2)"), shown.indexOf("(after: test)", shown.indexOf("tap:buy_btn#2")));
        assertTrue(unpaid, unpaid.contains("toast: Connection problem") && unpaid.contains("plan_status: You have no active plan"));
        String paid = shown.substring(shown.lastIndexOf("== "));
        assertTrue(paid, paid.contains("toast: Your plan has been activated") && paid.contains("plan_status: 30 days left in your plan"));
    }

    @Test
    public void aPendingStorePurchaseIsFinishedWhenThePlansOpen() throws Exception {
        // Both the store setup and the purchase run before the plans open, so the plan must be
        // granted by opening the screen alone, with no buy step.
        String shown = new StartApp().drive("tapText:Northtown;test;tap:setting_iv;tap:membership_plans_ll", () -> {
            STORE.run();
            BillingHelper.recordPurchaseForTest("plan_gold", USER_TOKEN);
        });
        String plans = shown.substring(shown.lastIndexOf("== "));
        assertTrue(plans, plans.contains("plan_status: 30 days left in your plan"));
    }

    @Test
    public void aPlansLoadErrorOffersARetryThatLoadsThem() throws Exception {
        String shown = new StartApp().drive("tapText:Northtown;tap:setting_iv;test;tap:membership_plans_ll;tap:yes",
                () -> StartApp.WithStandIns.server.failNextForTest("getPlansData"));
        String failed = shown.substring(shown.indexOf("(after: tap:membership_plans_ll)"), shown.indexOf("(after: tap:yes)"));
        assertTrue(failed, failed.contains("title_tv: Connection problem") && !failed.contains("title_tv: Gold"));
        String retried = shown.substring(shown.indexOf("(after: tap:yes)"));
        // The absence of a "[dialog]" line after the retry shows that the error dialog has closed.
        assertTrue(retried, !retried.contains("[dialog]") && retried.contains("title_tv: Gold"));
    }

    /** The payment page the app last opened outside itself. */
    static String paymentPage() {
        // Drains every started activity not yet taken from the shadow queue and keeps the last one
        // whose address contains "pay?id=". It returns null if there is none, and a second call
        // sees only activities started after the first.
        String url = null;
        for (android.content.Intent started; (started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            url = started.getDataString() != null && started.getDataString().contains("pay?id=") ? started.getDataString() : url;
        }
        return url;
    }

    /** The page as a browser gets it. */
    static String read(String url) {
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (java.io.IOException e) {
            // An IOException is rethrown unchecked so read can be called inside a Runnable.
            throw new IllegalStateException(e);
        }
    }
}
