/*
 * Shows a paged list of blog posts above a horizontal row of categories. onCreateView applies the
 * locale and binds the views, and onActivityCreated creates AppSettings and requests page 1.
 * BlogPostsRequest posts each page to the API. For page 1, BlogPostsResponseListener rebuilds both
 * lists through loadBlogs; for later pages it appends to blogAdapter. BlogPagingCallback asks for
 * further pages as the user scrolls, and it shares the page, loading and lastPage fields with this
 * class. setCategory restarts from page 1 with a category filter.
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
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.main.BlogAdapter;
import app.ui.main.CategoryAdapter;
import app.model.CategoryItem;

import com.android.volley.Request;
import com.sytelor.app.charsoogh.utils.AppSettings;
import com.sytelor.app.charsoogh.utils.General;

import ir.turboo.app.android.R;

import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

public class BlogFragment extends Fragment
{
    ProgressBar progressBar;
    CardView retryCard;
    LinearLayout errorLayout;
    LinearLayout loadingLayout;
    TextView noItemText;
    RecyclerView blogRecycler;
    RecyclerView categoryRecycler;
    AppSettings settings;
    /**
     * Holds the posts of the most recent response only, not every page loaded so far.
     */
    public JSONArray blogs;
    /**
     * Set only from page-1 responses, and read when loadBlogs builds the category row.
     */
    public JSONArray categories;
    /**
     * Number of the last page requested, starting at 1. BlogPagingCallback increments it and
     * setCategory resets it to 1.
     */
    int page;
    /**
     * True from loadPage until a response arrives. Paginate reads it through isLoading, so it does
     * not ask for another page while one is in flight.
     */
    boolean loading;
    /**
     * Set once a response returns fewer than 10 posts, which stops paging. Only a new page-1 load
     * clears it.
     */
    boolean lastPage;
    /**
     * A new paginator is built on each loadBlogs call, that is, on each page-1 response.
     */
    com.paginate.Paginate paginator;
    public BlogAdapter blogAdapter;
    /**
     * Null means no category filter; BlogPostsRequest then omits the catId parameter.
     */
    public String catId;

    public BlogFragment()
    {
        page = 1;
        loading = false;
        lastPage = false;
        catId = null;
    }

    /**
     * Rebuilds the post list and category row from blogs and categories, and is called after every
     * page-1 response. Later pages never pass through here; they are appended to blogAdapter
     * instead.
     */
    final void loadBlogs()
    {
        BlogPagingCallback callback = new BlogPagingCallback(this);

        // Detaching the old adapter first drops the previous category's posts before the new list
        // is attached.
        if (blogRecycler.getAdapter() != null)
        {
            blogRecycler.setAdapter(null);
        }
        if (blogs != null)
        {
            blogAdapter = new BlogAdapter(getActivity(), blogs);
            blogRecycler.setVisibility(View.VISIBLE);
            noItemText.setVisibility(View.GONE);
            blogRecycler.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
            blogRecycler.setAdapter(blogAdapter);
            // A threshold of 1 makes Paginate call onLoadMore when the last post comes within one
            // position of the end. The loading list item adds a progress row at the bottom of the
            // list.
            com.paginate.recycler.RecyclerPaginate.Builder builder = com.paginate.Paginate.with(blogRecycler, callback);
            builder.setLoadingTriggerThreshold(1);
            builder.addLoadingListItem(true);
            paginator = builder.build();
            // With an empty first page, the paginator is unbound so it never asks for page 2 of an
            // empty list, and the "no items" text is shown instead.
            if (blogs.length() == 0)
            {
                paginator.unbind();
                if (blogAdapter.getItemCount() == 0)
                {
                    blogRecycler.setVisibility(View.GONE);
                }
                blogRecycler.setVisibility(View.GONE);
                noItemText.setVisibility(View.VISIBLE);
            }
        } else
        {
            blogRecycler.setVisibility(View.GONE);
            noItemText.setVisibility(View.VISIBLE);
        }
        // Any failure here, such as null categories or an entry without "id" or "name", hides the
        // whole category row instead of showing a partial one.
        try
        {
            ArrayList items = new ArrayList();
            for (int i = 0; i < categories.length(); i++)
            {
                JSONObject category = categories.getJSONObject(i);
                items.add(new CategoryItem(category.get("id").toString(), category.get("name").toString()));
            }

            if (items.size() == 0)
            {
                categoryRecycler.setVisibility(View.GONE);
            } else
            {
                CategoryAdapter categoryAdapter = new CategoryAdapter(getActivity(), items, this);
                categoryRecycler.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
                categoryRecycler.setAdapter(categoryAdapter);
            }
        }
        catch (Exception exception)
        {
            categoryRecycler.setVisibility(View.GONE);
        }
    }

    /**
     * Posts one page request. The response listener is given the page number so it knows whether
     * to rebuild (page 1) or append (page 2 or later). For page 1 the full-screen loading view is
     * shown and lastPage is cleared, so paging can resume after a category switch.
     */
    public void loadPage(final int page, final String category)
    {
        if (page == 1)
        {
            showLoading();
            lastPage = false;
        }
        loading = true;

        BlogPostsRequest request = new BlogPostsRequest(this, Request.Method.POST, General.getInstance().getApiUrl(), new BlogPostsResponseListener(this, page), new ErrorLogListener(this), page, category);
        // Volley does not cache these responses, so every page is fetched fresh.
        request.setShouldCache(false);
        General.getInstance().addToRequestQueue(request);
    }
    /**
     * Switches the list to another category by resetting to page 1, so the page-1 response
     * rebuilds the list through loadBlogs.
     */
    public void setCategory(String id, String name)
    {
        catId = id;
        page = 1;
        loadPage(page, catId);
    }

    /**
     * Any exception, for example from views that are not bound yet, is swallowed.
     */
    public void hideLoading()
    {
        try
        {
            errorLayout.setVisibility(View.GONE);
            loadingLayout.setVisibility(View.GONE);
        }
        catch (Exception exception)
        {
            return;
        }
    }

    /**
     * Shows the loading view and tints its spinner with the primary color from settings, which is
     * stored without the leading "#". Any exception is swallowed, so the loading view stays
     * visible even if the color cannot be parsed.
     */
    public void showLoading()
    {
        try
        {
            errorLayout.setVisibility(View.GONE);
            loadingLayout.setVisibility(View.VISIBLE);
            // The tint-list setters exist only from API 21 (Lollipop), so older devices keep the
            // default spinner color.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            {
                progressBar.setIndeterminateTintList(ColorStateList.valueOf(Color.parseColor((new StringBuilder()).append("#").append(settings.getPrimaryColor()).toString())));
                progressBar.setProgressTintList(ColorStateList.valueOf(Color.parseColor((new StringBuilder()).append("#").append(settings.getPrimaryColor()).toString())));
            }
            return;
        }
        catch (Exception exception)
        {
            return;
        }
    }

    /**
     * settings must be created before loadPage(1) runs, because that call reaches showLoading,
     * which reads the primary color. The vertical manager set on the category list here is
     * replaced by a horizontal one in loadBlogs.
     */
    public void onActivityCreated(Bundle bundle)
    {
        super.onActivityCreated(bundle);
        settings = new AppSettings(getActivity());
        blogRecycler.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        categoryRecycler.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        loadPage(1, catId);
    }

    public void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
    }

    /**
     * The locale and layout direction are applied before inflating, so the inflated views pick
     * them up. The DEFULT_LANG resource chooses English when it equals "en" in any case, and
     * Persian ("fa") otherwise.
     */
    public View onCreateView(LayoutInflater layoutinflater, ViewGroup viewgroup, Bundle bundle)
    {
        if (getResources().getString(R.string.DEFULT_LANG).equalsIgnoreCase("en"))
        {
            Configuration configuration = getResources().getConfiguration();
            configuration.setLayoutDirection(Locale.ENGLISH);
            configuration.setLocale(Locale.ENGLISH);
            getResources().updateConfiguration(configuration, getResources().getDisplayMetrics());
        } else
        {
            Configuration configuration1 = getResources().getConfiguration();
            configuration1.setLayoutDirection(new Locale("fa"));
            configuration1.setLocale(new Locale("fa"));
            getResources().updateConfiguration(configuration1, getResources().getDisplayMetrics());
        }
        View view = layoutinflater.inflate(R.layout.blog_fragment, viewgroup, false);
        blogRecycler = (RecyclerView)view.findViewById(R.id.recycler_main);
        categoryRecycler = (RecyclerView)view.findViewById(R.id.recyclerCat);
        errorLayout = (LinearLayout)view.findViewById(R.id.error_ll);
        loadingLayout = (LinearLayout)view.findViewById(R.id.loading_ll);
        progressBar = (ProgressBar)view.findViewById(R.id.progressBar);
        retryCard = (CardView)view.findViewById(R.id.retry);
        noItemText = (TextView)view.findViewById(R.id.ll_no_item);
        return view;
    }

}
