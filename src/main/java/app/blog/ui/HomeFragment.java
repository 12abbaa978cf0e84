package app.blog.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.baoyz.widget.PullRefreshLayout;
import com.sytelor.app.charsoogh.adapter.PostsAdapter;
import com.sytelor.app.charsoogh.utils.AppSettings;
import com.sytelor.app.charsoogh.utils.General;

import ir.turboo.app.android.R;

import org.json.JSONArray;

/**
 * Home tab: a search box, the map of ads where maps are on, and the city's newest ads, ten a page, loaded as the list scrolls and
 * reloaded by pulling it down.
 */
public class HomeFragment extends Fragment {
    /** 1-based page last asked for. */
    int page = 1;
    boolean loading;
    /** Set once a page comes back with fewer than ten ads. */
    boolean endReached;
    JSONArray posts;
    PostsAdapter adapter;
    com.paginate.Paginate loadMore;
    PullRefreshLayout refreshLayout;
    /** The search box with its go button. */
    View searchLayout;
    AppSettings settings;
    RecyclerView recyclerView;

    public HomeFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        searchLayout = view.findViewById(R.id.search_ll);
        EditText searchText = (EditText) searchLayout.findViewById(R.id.home_search_edt);
        searchLayout.findViewById(R.id.goForSearch).setOnClickListener(new HomeSearchClickListener(this, searchText));
        searchText.setOnEditorActionListener(new HomeSearchEditorActionListener(this));
        refreshLayout = (PullRefreshLayout) view.findViewById(R.id.refresh_layout);
        refreshLayout.setOnRefreshListener(new HomeRefreshListener(this));
        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_main);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        settings = new AppSettings(getActivity());
        // The map of ads is offered only where the server turns maps on.
        View mapButton = searchLayout.findViewById(R.id.map_btn);
        mapButton.setVisibility(settings.isMapActive() ? View.VISIBLE : View.GONE);
        mapButton.setOnClickListener(new HomeMapClickListener(this));
        posts = new JSONArray();
        adapter = new PostsAdapter(getActivity(), posts);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(adapter);
        // Marked loading before the paginator's first check, so it asks for no page before page 1.
        loading = true;
        com.paginate.recycler.RecyclerPaginate.Builder builder = com.paginate.Paginate.with(recyclerView, new HomeLoadMoreCallback(this));
        builder.setLoadingTriggerThreshold(1);
        builder.addLoadingListItem(true);
        loadMore = builder.build();
        loadPosts(page);
    }

    /** The first page, at the start or on a pull: it replaces the list and allows paging again. */
    void loadPosts(int page) {
        loading = true;
        endReached = false;
        loadMore.setHasMoreDataToLoad(true);
        HomePostsRequest request = new HomePostsRequest(this, Request.Method.POST, General.getInstance().getApiUrl(),
                new HomePostsResponseListener(this), new HomePostsErrorListener(this), page);
        request.setShouldCache(false);
        General.getInstance().addToRequestQueue(request);
    }

    /** A further page, appended to the list. */
    void loadPage(int page) {
        HomePostsPageRequest request = new HomePostsPageRequest(this, Request.Method.POST, General.getInstance().getApiUrl(),
                new HomePostsPageResponseListener(this), new HomePostsPageErrorListener(this), page);
        request.setShouldCache(false);
        General.getInstance().addToRequestQueue(request);
    }
}
