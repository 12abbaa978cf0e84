/*
 * Shows blog posts page by page, with a category strip. loadPosts queues a Volley POST whose
 * callback receives the page number. showBlog renders the posts and categories arrays and binds a
 * fresh Paginate listener that asks for more pages through BlogPagingCallback. openCategory resets
 * paging to page 1 for a new category. The page, loading and lastPageReached fields are
 * package-visible state that the callbacks can read and change through the activity reference they
 * hold.
 */
package com.sytelor.app.charsoogh.activity;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sytelor.app.charsoogh.utils.General;

import app.model.CategoryItem;
import app.ui.main.BlogAdapter;
import app.ui.main.CategoryAdapter;

import ir.turboo.app.android.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The blog: its posts, ten a page, loaded as the list scrolls, and a strip of its categories
 * that filters them. A post opens in ActivitySingleBlog.
 */
public class ActivityBlog extends BaseToolbarActivity {
    /**
     * The page counter. loadPosts takes its page as a parameter and never writes this field.
     */
    int page = 1;
    boolean loading = false;
    /** null shows every category. */
    String categoryId = null;
    boolean lastPageReached = false;
    JSONArray posts;
    JSONArray categories;
    BlogAdapter adapter;
    com.paginate.Paginate loadMoreListener;
    RecyclerView postsRecycler;
    RecyclerView categoriesRecycler;
    View noItemView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_blog);
        setupToolbar(this, settings.getBlogTitle(), "");
        postsRecycler = findViewById(R.id.recycler_main);
        categoriesRecycler = findViewById(R.id.recyclerCat);
        noItemView = findViewById(R.id.ll_no_item);
        // The first load passes a null category.
        loadPosts(1, null);
    }

    /** Asks for one page of posts; page 1 starts the list again. */
    void loadPosts(int page, String categoryId) {
        // Only page 1 shows the loading panel and clears lastPageReached. Later pages keep the
        // current list on screen.
        if (page == 1) {
            showLoading();
            lastPageReached = false;
        }
        // Set before the request is queued. loadPosts itself never clears it.
        loading = true;
        // Method 1 is Volley's POST, and the callback is told which page it answers.
        com.android.volley.Request<String> request = new BlogPostsRequest(this, 1, General.getInstance().getApiUrl(),
                new BlogResponseCallback(this, page), new BlogErrorListener(this), page, categoryId);
        request.setShouldCache(false);
        General.getInstance().addToRequestQueue(request);
    }

    /** Shows the first page of posts and the category strip. */
    void showBlog() {
        // Removes the old paginator before a new one is built, so the list never has two Paginate
        // listeners.
        if (loadMoreListener != null) {
            loadMoreListener.unbind();
        }
        // posts and categories must already be set, because this method reads both.
        adapter = new BlogAdapter(this, posts);
        postsRecycler.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        postsRecycler.setAdapter(adapter);
        // An empty first page hides the list and shows the no-item view instead.
        postsRecycler.setVisibility(posts.length() > 0 ? View.VISIBLE : View.GONE);
        noItemView.setVisibility(posts.length() > 0 ? View.GONE : View.VISIBLE);
        loadMoreListener = com.paginate.Paginate.with(postsRecycler, new BlogPagingCallback(this))
                .setLoadingTriggerThreshold(1)
                .addLoadingListItem(true)
                .build();
        // Any failure while reading categories hides the strip but keeps the posts shown, for
        // example a null array or a missing "id" or "name".
        try {
            List<CategoryItem> items = new ArrayList<>();
            for (int i = 0; i < categories.length(); i++) {
                JSONObject category = categories.getJSONObject(i);
                items.add(new CategoryItem(category.get("id").toString(), category.get("name").toString()));
            }
            categoriesRecycler.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
            categoriesRecycler.setAdapter(new CategoryAdapter(this, items));
            categoriesRecycler.setVisibility(items.size() > 0 ? View.VISIBLE : View.GONE);
        } catch (Exception e) {
            categoriesRecycler.setVisibility(View.GONE);
        }
    }

    /** A category of the strip: its posts from page 1, named under the title. */
    public void openCategory(String id, String title) {
        // The chosen category is stored on the activity, then page 1 of it is loaded.
        categoryId = id;
        // Resetting to page 1 makes loadPosts show the loading panel and clear lastPageReached.
        page = 1;
        setupToolbar(this, settings.getBlogTitle(), title);
        loadPosts(page, categoryId);
    }
}
