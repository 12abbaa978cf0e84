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
 * Search results for the "term" extra in the chosen city, ten a page, loaded as the list scrolls;
 * the filter button refines them through the sort screen.
 */
public class SearchActivity extends BaseToolbarActivity {
    String searchTerm;
    /** The term as the sort screen shows and edits it. */
    String searchItem;
    int currentPage = 1;
    boolean isLoading;
    boolean isLastPage;
    // The filters chosen on the sort screen; null (false) when not set.
    boolean featured;
    String hasThumb;
    String districtId;
    String category;
    String fieldsData;
    String minPrice;
    String maxPrice;
    JSONArray results;
    PostsAdapter adapter;
    com.paginate.Paginate scrollListener;
    RecyclerView resultsList;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        searchTerm = getIntent().getStringExtra("term");
        if (searchTerm == null) searchTerm = "";
        searchItem = searchTerm;
        ((TextView) findViewById(R.id.title_tv)).setText(searchTerm);
        findViewById(R.id.close_iv).setOnClickListener(new CloseSearchListener(this));
        findViewById(R.id.sort_iv).setOnClickListener(new SortClickListener(this));
        resultsList = findViewById(R.id.recycler_main);
        resultsList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        searchContent(1, featured, hasThumb, districtId, category, fieldsData);
    }

    /** Page 1 starts over with the loading panel; later pages are appended to the results. */
    void searchContent(int page, boolean featured, String hasThumbnail, String districtId, String category, String fieldData) {
        if (page == 1) {
            currentPage = 1;
            isLastPage = false;
            showLoading();
        }
        isLoading = true;
        SearchContentRequest request = new SearchContentRequest(this, Request.Method.POST, General.getInstance().getApiUrl(),
                new SearchResultsResponseHandler(this, page), new SearchErrorListener(this),
                page, featured, hasThumbnail, districtId, category, fieldData);
        request.setShouldCache(false);
        General.getInstance().addToRequestQueue(request);
    }

    /** Shows a first page in place of any earlier results. */
    void showResults() {
        if (scrollListener != null) {
            scrollListener.unbind();
        }
        adapter = new PostsAdapter(this, results);
        resultsList.setAdapter(adapter);
        findViewById(R.id.ll_no_item).setVisibility(results.length() == 0 ? View.VISIBLE : View.GONE);
        // Known before the paginator's first check, so a short first page asks for no second one.
        isLastPage = results.length() < 10;
        com.paginate.recycler.RecyclerPaginate.Builder builder = com.paginate.Paginate.with(resultsList, new PaginationListener(this));
        builder.setLoadingTriggerThreshold(1);
        builder.addLoadingListItem(true);
        scrollListener = builder.build();
    }

    /** The sort screen's answer (request code 21) replaces every filter and searches again. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 21 && resultCode == Activity.RESULT_OK && data != null) {
            featured = "true".equals(data.getStringExtra("featured"));
            hasThumb = data.getStringExtra("picture");
            districtId = data.getStringExtra("districtId");
            category = data.getStringExtra("category");
            fieldsData = data.getStringExtra("fields_data");
            minPrice = data.getStringExtra("min_price");
            maxPrice = data.getStringExtra("max_price");
            if (data.getStringExtra("search_item") != null) {
                searchItem = data.getStringExtra("search_item");
                searchTerm = searchItem;
                ((TextView) findViewById(R.id.title_tv)).setText(searchTerm);
            }
            searchContent(1, featured, hasThumb, districtId, category, fieldsData);
        }
    }
}
