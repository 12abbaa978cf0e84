/*
 * Runs a paged list of featured ads. onCreateView finds the views; onActivityCreated sets the
 * colors, the adapter and the paginator, then loadPage(1) sends the first request. Each page is a
 * PremiumPostsRequest whose listeners, holding this fragment, fill the list and clear loading.
 * PremiumPagingCallback reads the loading and endReached flags to decide when to call loadPage
 * with the next page, and the retry button calls loadPage(1).
 */
package core.listing.app.ads.fragment;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.sytelor.app.charsoogh.adapter.PostsAdapter;
import com.sytelor.app.charsoogh.utils.AppSettings;
import com.sytelor.app.charsoogh.utils.General;

import ir.turboo.app.android.R;

import org.json.JSONArray;

/**
 * The third tab when the server names it "featured": the city's featured ads, ten a page, loaded
 * as the list scrolls.
 */
public class PremiumFragment extends Fragment {
    /** 1-based page last asked for. */
    int page = 1;
    /**
     * True while a request is out; the paginator asks for no page while it is set, and the
     * response listener clears it.
     */
    boolean loading;
    /** Set once a page comes back with fewer than ten ads. */
    boolean endReached;
    /**
     * The list shown; a page 1 response replaces it with the new array.
     */
    JSONArray posts;
    PostsAdapter adapter;
    /**
     * Built in onActivityCreated, which must run before loadPage, since loadPage uses it for page
     * 1.
     */
    com.paginate.Paginate paginator;
    AppSettings settings;
    RecyclerView recyclerView;
    View loadingLayout;
    View errorLayout;
    View noItemText;

    public PremiumFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_premium, container, false);
        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_main);
        loadingLayout = view.findViewById(R.id.loading_ll);
        errorLayout = view.findViewById(R.id.error_ll);
        noItemText = view.findViewById(R.id.ll_no_item);
        view.findViewById(R.id.retry).setOnClickListener(new PremiumRetryClickListener(this));
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        settings = new AppSettings(getActivity());
        // The stored color is hex without the leading "#"; Color.parseColor throws
        // IllegalArgumentException on text it cannot parse.
        int primary = Color.parseColor("#" + settings.getPrimaryColor());
        ((CardView) errorLayout.findViewById(R.id.retry)).setCardBackgroundColor(primary);
        ((ProgressBar) loadingLayout.findViewById(R.id.progressBar)).setIndeterminateTintList(ColorStateList.valueOf(primary));
        posts = new JSONArray();
        adapter = new PostsAdapter(getActivity(), posts);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(adapter);
        // Marked loading before the paginator's first check, so it asks for no page before page 1.
        loading = true;
        com.paginate.recycler.RecyclerPaginate.Builder builder = com.paginate.Paginate.with(recyclerView, new PremiumPagingCallback(this));
        // The paginate library's trigger threshold of one item, with its loading row at the list's
        // end.
        builder.setLoadingTriggerThreshold(1);
        builder.addLoadingListItem(true);
        paginator = builder.build();
        loadPage(1);
    }

    /** Page 1 shows the loading panel and replaces the list; later pages are appended. */
    void loadPage(int page) {
        this.page = page;
        loading = true;
        if (page == 1) {
            endReached = false;
            // A reload starts a new paging run, so the end flags reset and the panels go back to
            // the loading state.
            paginator.setHasMoreDataToLoad(true);
            errorLayout.setVisibility(View.GONE);
            noItemText.setVisibility(View.GONE);
            loadingLayout.setVisibility(View.VISIBLE);
        }
        PremiumPostsRequest request = new PremiumPostsRequest(this, Request.Method.POST, General.getInstance().getApiUrl(),
                new PremiumPostsResponseListener(this, page), new PremiumPostsErrorListener(this, page), page);
        // Volley does not cache this request, so a retry or reload asks the server again.
        request.setShouldCache(false);
        General.getInstance().addToRequestQueue(request);
    }
}
