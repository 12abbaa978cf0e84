/*
 * Drives the blog, a post's page and the about and rules pages through StartApp.drive and checks
 * the text printed after chosen steps. Actions passed after the script run at its test steps, one
 * per step in order, as the counts in each call show. Error cases use them to make the server fail
 * a call once, or to stop it and build a new one, before a retry or a later scroll must load.
 */
package ir.turboo.app.android;

import static org.junit.Assert.assertTrue;

import com.sytelor.app.charsoogh.server.StandInServer;
import com.sytelor.app.charsoogh.utils.AppSettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The blog (its tab and its screen), a blog post with its comments, and the about and rules pages. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartApp.WithStandIns.class)
public class BlogTest {

    /** From the profile tab's blog entry to the post with a video, a link and an inline image. */
    static final String OPEN_POST = "tapText:Northtown;tap:setting_iv;tap:blog_ll;tapText:Selling & buying safely;";

    /** What the screen showed after the step. */
    static String after(String shown, String step) {
        // Unlike AccountTest's after, this takes the first run of the step and keeps only its own
        // block, up to the next screen header "\n== " or to the end when none follows; the block
        // starts with "(after: step)", not with the screen name.
        String block = shown.substring(shown.indexOf("(after: " + step + ")"));
        return block.substring(0, block.indexOf("\n== ") < 0 ? block.length() : block.indexOf("\n== "));
    }

    @Test
    public void blogPagesByTenFiltersByCategoryAndOpensAPost() throws Exception {
        // setting:third_button=blog makes the third bottom button open the blog, two scrolls load
        // more posts, News filters the tab, and the profile tab's blog entry then opens it again
        // for the Guides filter and a post.
        String shown = new StartApp().drive("tapText:Northtown;setting:third_button=blog;tap:third_button_iv;"
                + "scroll:recycler_main;scroll:recycler_main;tapText:News;tap:setting_iv;tap:blog_ll;tapText:Guides;tapText:Writing a title");
        String tab = after(shown, "tap:third_button_iv");
        assertTrue(tab, tab.contains("category_row_tv: Guides") && tab.contains("title_tv: Selling & buying safely"));
        // Only the first scroll's block is read; New cities is not in the first block but must
        // arrive with a scroll.
        assertTrue(shown, after(shown, "scroll:recycler_main").contains("title_tv: New cities"));
        String news = after(shown, "tapText:News");
        assertTrue(news, news.contains("title_tv: App update") && !news.contains("Selling & buying safely"));
        String guides = after(shown, "tapText:Guides");
        // The Guides screen opens with its header, title Blog and subtitle Guides, and lists only
        // that category's posts.
        assertTrue(guides, guides.startsWith("(after: tapText:Guides)\n  title_tv: Blog\n  subtitle_tv: Guides")
                && guides.contains("title_tv: Writing a title") && !guides.contains("App update"));
        assertTrue(shown, after(shown, "tapText:Writing a title").contains("blog_desc: Short and exact."));
    }

    @Test
    public void aBlogLoadErrorOffersARetryAndAFailedPageLoadsOnTheNextScroll() throws Exception {
        // The first action makes getBlogPosts fail once before the blog opens, so retry must load
        // it; the second fails it once before the scrolls, and the last scroll, after the pull,
        // must load the page.
        String shown = new StartApp().drive("tapText:Northtown;tap:setting_iv;test;tap:blog_ll;tap:retry;"
                        + "test;scroll:recycler_main;pull:recycler_main;scroll:recycler_main",
                () -> StartApp.WithStandIns.server.failNextForTest("getBlogPosts"),
                () -> StartApp.WithStandIns.server.failNextForTest("getBlogPosts"));
        // The error screen must show none of the posts until retry.
        assertTrue(shown, after(shown, "tap:blog_ll").contains("Connection problem, please try again")
                && !after(shown, "tap:blog_ll").contains("Selling & buying safely"));
        assertTrue(shown, after(shown, "tap:retry").contains("title_tv: Selling & buying safely"));
        assertTrue(shown, shown.substring(shown.lastIndexOf("(after: scroll")).contains("title_tv: New cities"));
    }

    @Test
    public void blogPostShowsItsContentPlaysFullScreenSharesAndTakesComments() throws Exception {
        // The one action stores a user id at the test step, before the comment dialog is opened.
        String shown = new StartApp().drive(OPEN_POST + "tap:switch_fullscreen;back;tap:blog_share_iv;tap:blog_comments_card;"
                        + "test;tap:add_comment_card;type:etext_dialog=Very useful;tap:card_submit",
                () -> new AppSettings(RuntimeEnvironment.getApplication()).setUserId("1"));
        String post = after(shown, "tapText:Selling & buying safely");
        assertTrue(post, post.contains("title_tv: Selling & buying safely\n") && post.contains("blog_visits_tv: 42 views")
                && post.contains("blog_desc: Read the rules first. / Meet the seller:\uFFFC"));
        assertTrue(shown, shown.contains("== FullScreenVideoExoplayer  (after: tap:switch_fullscreen)"));
        assertTrue(shown, shown.contains("opens outside the app: Selling & buying safely")
                && shown.contains(" http://127.0.0.1:18427/blog/112\n"));
        assertTrue(shown, after(shown, "tap:blog_comments_card").contains("comment_text_tv: Good advice, thanks."));
        assertTrue(shown, after(shown, "tap:card_submit").contains("comment_text_tv: Very useful"));
    }

    @Test
    public void aboutAndRulesPagesShowTheirHtmlAndRetryAfterAnError() throws Exception {
        // About us loads while the server runs; the first action stops it so the rules page shows
        // an error, and the second builds a new server from the api_url and protocol_key strings
        // and the data file and starts it, so retry loads the rules.
        String shown = new StartApp().drive("tapText:Northtown;tap:setting_iv;tapText:About us;back;test;"
                        + "tapText:Rules and regulations;test;tap:retry",
                () -> StartApp.WithStandIns.server.stop(),
                () -> {
                    try {
                        StartApp.WithStandIns.server = new StandInServer(RuntimeEnvironment.getApplication().getString(R.string.api_url),
                                RuntimeEnvironment.getApplication().getString(R.string.protocol_key), StandInServer.DATA_FILE);
                        StartApp.WithStandIns.server.start();
                    } catch (Exception e) {
                        // Rethrown unchecked because a Runnable cannot throw a checked exception.
                        throw new IllegalStateException(e);
                    }
                });
        assertTrue(shown, after(shown, "tapText:About us").contains("warning_tv: We bring buyers and sellers together. /  / \uFFFC"));
        String error = after(shown, "tapText:Rules and regulations");
        // The error block offers Try again and holds none of the rules text.
        assertTrue(error, error.contains("Try again") && !error.contains("One ad per item"));
        assertTrue(shown, after(shown, "tap:retry").contains("warning_tv: 1. One ad per item. /  / 2. No false prices."));
    }

    /** The blog_visit setting "no" hides a post's visits; the rest of the post shows. */
    @Test
    public void visitsHideWhenTheSettingSaysNo() throws Exception {
        // The setting step is spliced in just before the profile tab tap, so the post opens with
        // blog_visit set to no.
        String post = after(new StartApp().drive(OPEN_POST.replace("tap:setting_iv;", "setting:blog_visit=no;tap:setting_iv;")),
                "tapText:Selling & buying safely");
        assertTrue(post, post.contains("blog_desc: Read the rules first.") && !post.contains("views"));
    }
}
