/*
 * Shows the signed-in user's favorites list and fetches it from the API every time the fragment
 * resumes. The lifecycle runs these in order: onCreateView applies the default language and binds
 * the views, onActivityCreated creates the AppSettings and the list's layout manager, and onResume
 * calls loadData. Without a user token, loadData shows the empty state instead of making a
 * request. showLoading, hideLoading and showError switch between the loading and error panels, and
 * they swallow their exceptions, as loadData does, so a failure leaves the screen as it was.
 */
package app.blog.ui;

import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.sytelor.app.charsoogh.utils.AppSettings;
import com.sytelor.app.charsoogh.utils.General;

import ir.turboo.app.android.R;

import java.util.Locale;

public class FavoriteFragment extends Fragment {
    /**
     * The view fields are bound in onCreateView and settings in onActivityCreated; until then they
     * are null.
     */
    LinearLayout errorLayout;
    LinearLayout loadingLayout;
    ProgressBar progressBar;
    RecyclerView recyclerView;
    AppSettings settings;
    CardView retryCard;
    View emptyLayout;

    /**
     * If settings or a view is still null, the exception is caught and nothing changes on screen.
     */
    final void loadData() {
        try {
            // An empty token means no signed-in user, so no request is sent.
            if (this.settings.getUserToken().length() > 0) {
                showLoading();
                FavoriteRequest request = new FavoriteRequest(this, Request.Method.POST, General.getInstance().getApiUrl() , new FavoriteResponseListener(this),
                        new ErrorRetryListener(this));
                // Caching is off, so each resume fetches fresh data from the network rather than a
                // cached reply.
                request.setShouldCache(false);
                General.getInstance().addToRequestQueue(request);
                return;
            }
            // Shows the no-items panel in place of the list.
            this.emptyLayout.setVisibility(View.VISIBLE);
            this.recyclerView.setVisibility(View.GONE);
        } catch (Exception ignored) {
        }
    }

    /**
     * Puts the retry card in place of the loading panel; a click on the card runs retryRunnable.
     */
    public void showError( Runnable retryRunnable) {
        try {
            this.errorLayout.setVisibility(View.VISIBLE);
            this.loadingLayout.setVisibility(View.GONE);
            // The settings color is stored without '#', so "2196F3" becomes "#2196F3"; a bad value
            // makes parseColor throw, and the catch keeps the card's old color.
            this.retryCard.setCardBackgroundColor(Color.parseColor("#" + this.settings.getPrimaryColor()));
            this.retryCard.setOnClickListener(new RunnableClickListener(this, retryRunnable));
        } catch (Exception ignored) {
        }
    }

    /**
     * Hides both panels, leaving only the content visible.
     */
    public void hideLoading() {
        try {
            this.errorLayout.setVisibility(View.GONE);
            this.loadingLayout.setVisibility(View.GONE);
        } catch (Exception ignored) {
        }
    }

    public void showLoading() {
        try {
            this.errorLayout.setVisibility(View.GONE);
            this.loadingLayout.setVisibility(View.VISIBLE);
            // Tint lists on ProgressBar only exist from API 21, so older devices keep the default
            // color.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                this.progressBar.setIndeterminateTintList(ColorStateList.valueOf(Color.parseColor("#" + this.settings.getPrimaryColor())));
                this.progressBar.setProgressTintList(ColorStateList.valueOf(Color.parseColor("#" + this.settings.getPrimaryColor())));
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        this.settings = new AppSettings(getActivity());
        // A vertical, non-reversed list; the recycler gets its adapter elsewhere.
        this.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView( LayoutInflater layoutInflater,  ViewGroup viewGroup,  Bundle bundle) {
        Configuration conf;
        // The language resource picks English or Farsi, and layout direction follows it, before
        // inflation so the inflated views use it.
        if (getResources().getString(R.string.DEFULT_LANG).equalsIgnoreCase("en")) {
            conf = getResources().getConfiguration();
            conf.setLayoutDirection(Locale.ENGLISH);
            conf.setLocale(Locale.ENGLISH);
        } else {
            conf = getResources().getConfiguration();
            conf.setLayoutDirection(new Locale("fa"));
            conf.setLocale(new Locale("fa"));
        }
        getResources().updateConfiguration(conf, getResources().getDisplayMetrics());


        // attachToRoot is false because the fragment manager adds the returned view to its
        // container itself.
        View root = layoutInflater.inflate(R.layout.fav_fragment, viewGroup, false);
        this.recyclerView = (RecyclerView) root.findViewById(R.id.recycler_main);
        this.errorLayout = (LinearLayout) root.findViewById(R.id.error_ll);
        this.loadingLayout = (LinearLayout) root.findViewById(R.id.loading_ll);
        this.retryCard = (CardView) root.findViewById(R.id.retry);
        this.progressBar = (ProgressBar) root.findViewById(R.id.progressBar);
        this.emptyLayout = root.findViewById(R.id.ll_no_item);
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume picks up favorites changed on other screens or a login made
        // since.
        loadData();
    }
}
