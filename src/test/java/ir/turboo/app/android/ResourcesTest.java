/*
 * Checks that resources resolve under Robolectric: the app's own string, and a CardView from the
 * AppCompat and CardView libraries whose radius must equal that library's default radius
 * dimension.
 */
package ir.turboo.app.android;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.ContextThemeWrapper;
import androidx.cardview.widget.CardView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The resource step: the app's R and the libraries' resources reach Robolectric. */
@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {

    @Test
    public void appAndLibraryResourcesResolve() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals("Classifieds", context.getString(R.string.app_name));

        // The CardView is built on an AppCompat theme. Its radius matching the library dimension
        // within 0.01 shows that the library's resources reached the test.
        CardView card = new CardView(new ContextThemeWrapper(context,
                androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar));
        assertEquals(context.getResources().getDimension(androidx.cardview.R.dimen.cardview_default_radius),
                card.getRadius(), 0.01f);
    }
}
