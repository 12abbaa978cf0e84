/*
 * Fetches one site page by id and shows it. onCreate sets the toolbar title, stores "pageId" and
 * calls loadPage. loadPage queues an uncached Volley POST whose response listener and error
 * listener are both built with this activity.
 */
package com.sytelor.app.charsoogh.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.sytelor.app.charsoogh.utils.General;

import ir.turboo.app.android.R;

/**
 * A page of the site (about us, rules), shown as HTML with its images. Extras: "title" and
 * "pageId".
 */
public class ActivityPage extends BaseToolbarActivity {
    String pageId;
    TextView descriptionTextView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_page);
        String title = getIntent().getStringExtra("title");
        // A missing "title" extra gives an empty toolbar title rather than null.
        setupToolbar(this, title == null ? "" : title, "");
        pageId = getIntent().getStringExtra("pageId");
        // The page body is shown in the view with id warning_tv.
        descriptionTextView = findViewById(R.id.warning_tv);
        loadPage();
    }

    void loadPage() {
        showLoading();
        com.android.volley.Request<String> request = new PageDetailsRequest(this, 1, General.getInstance().getApiUrl(),
                new PageResponse(this), new PageErrorListener(this));
        request.setShouldCache(false);
        General.getInstance().addToRequestQueue(request);
    }
}
