package com.sytelor.app.charsoogh.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.sytelor.app.charsoogh.adapter.PostsAdapter;
import com.sytelor.app.charsoogh.utils.General;

import ir.turboo.app.android.R;

import org.json.JSONArray;

/**
 * A category's ads in the chosen city ("catId" and "title" extras), ten a page, loaded as the list
 * scrolls; the sort button filters them through the sort screen.
 */
public class ActivityCatArchive extends BaseToolbarActivity {
    String catId;
    /** The category the sort screen shows the fields of. */
    String archiveCat;
    int page = 1;
    boolean loading;
    /** Set once a page comes back with fewer than ten ads. */
    boolean endReached;
    // The filters chosen on the sort screen; null (false) when not set.
    boolean featured;
    String hasThumb;
    String districtId;
    String fieldsData;
    String minPrice;
    String maxPrice;
    JSONArray posts;
    PostsAdapter postsAdapter;
    com.paginate.Paginate loadMoreListener;
    RecyclerView postsList;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cat_archive);
        catId = getIntent().getStringExtra("catId");
        archiveCat = catId;
        ((TextView) findViewById(R.id.title_tv)).setText(getIntent().getStringExtra("title"));
        findViewById(R.id.back_iv).setOnClickListener(new ArchiveBackClickListener(this));
        findViewById(R.id.sort_iv).setOnClickListener(new ArchiveSortClickListener(this));
        postsList = (RecyclerView) findViewById(R.id.recycler_main);
        postsList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        loadPosts(1, featured, hasThumb, districtId, fieldsData);
    }

    /** Page 1 starts over with the loading panel; later pages are appended to the list. */
    void loadPosts(int page, boolean featured, String thumbnail, String districtId, String fieldData) {
        if (page == 1) {
            this.page = 1;
            endReached = false;
            showLoading();
        }
        loading = true;
        CatPostsRequest request = new CatPostsRequest(this, Request.Method.POST, General.getInstance().getApiUrl(),
                new ArchiveCatResponseHandler(this, page),
                new ArchiveRequestErrorListener(this, page, featured, thumbnail, districtId, fieldData),
                page, featured, thumbnail, districtId, fieldData);
        request.setShouldCache(false);
        General.getInstance().addToRequestQueue(request);
    }

    /** Shows a first page in place of any earlier list. */
    void showFirstPage() {
        if (loadMoreListener != null) {
            loadMoreListener.unbind();
        }
        postsAdapter = new PostsAdapter(this, posts);
        postsList.setAdapter(postsAdapter);
        findViewById(R.id.ll_no_item).setVisibility(posts.length() == 0 ? View.VISIBLE : View.GONE);
        // Known before the paginator's first check, so a short first page asks for no second one.
        endReached = posts.length() < 10;
        com.paginate.recycler.RecyclerPaginate.Builder builder = com.paginate.Paginate.with(postsList, new CatArchivePagingCallback(this));
        builder.setLoadingTriggerThreshold(1);
        builder.addLoadingListItem(true);
        loadMoreListener = builder.build();
    }

    /** The sort screen's answer (request code 21) replaces every filter and loads page 1 again. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 21 && resultCode == Activity.RESULT_OK && data != null) {
            featured = "true".equals(data.getStringExtra("featured"));
            hasThumb = data.getStringExtra("picture");
            districtId = data.getStringExtra("districtId");
            fieldsData = data.getStringExtra("fields_data");
            minPrice = data.getStringExtra("min_price");
            maxPrice = data.getStringExtra("max_price");
            loadPosts(1, featured, hasThumb, districtId, fieldsData);
        }
    }
}
