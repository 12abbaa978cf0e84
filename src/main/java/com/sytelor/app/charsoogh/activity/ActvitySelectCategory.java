package com.sytelor.app.charsoogh.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.model.CategoryInfo;
import app.ui.main.CategoryTreeAdapter;

import com.android.volley.Request;
import com.sytelor.app.charsoogh.utils.General;

import ir.turboo.app.android.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The first step of a new ad: checks that the user's plan allows one more ad, then offers the
 * category tree; a leaf opens the new-ad form. A plan that does not allow it shows why, with a
 * way to the plans.
 */
public class ActvitySelectCategory extends BaseToolbarActivity {
    CategoryTreeAdapter treeAdapter;
    RecyclerView categoryList;
    /** Set when the plan check refused the ad. */
    boolean planRefused;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_category);
        findViewById(R.id.close_iv).setOnClickListener(new CategoryCloseListener(this));
        findViewById(R.id.card_plans).setOnClickListener(new PlansClickListener(this));
        ((CardView) findViewById(R.id.card_plans)).setCardBackgroundColor(Color.parseColor("#" + settings.getPrimaryColor()));
        categoryList = (RecyclerView) findViewById(R.id.recycler_category);
        categoryList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        loadData();
    }

    /** The plan check; its answer shows the categories or the reason there are none. */
    void loadData() {
        planRefused = false;
        findViewById(R.id.plan_error_ll).setVisibility(View.GONE);
        showLoading();
        CheckUserPlanRequest request = new CheckUserPlanRequest(this, Request.Method.POST, General.getInstance().getApiUrl(),
                new CheckUserPlanCallback(this), new CategoryErrorCallback(this));
        request.setShouldCache(false);
        General.getInstance().addToRequestQueue(request);
    }

    void showPlanError(String message) {
        planRefused = true;
        ((TextView) findViewById(R.id.plan_error_tv)).setText(message);
        findViewById(R.id.plan_error_ll).setVisibility(View.VISIBLE);
        categoryList.setVisibility(View.GONE);
    }

    /** The plan check is answered: the tree shows unless it refused the ad. */
    void onUserPlanChecked() {
        if (!planRefused) {
            showCategories();
        }
    }

    /** The top level of the tree from the stored categories; a leaf opens the new-ad form. */
    void showCategories() {
        List<CategoryInfo> items = new ArrayList<>();
        try {
            JSONArray categories = new JSONObject(settings.getCategoriesJson()).getJSONArray("categories");
            for (int i = 0; i < categories.length(); i++) {
                JSONObject node = categories.getJSONObject(i);
                items.add(new CategoryInfo(node.get("title").toString(), node.get("id").toString(), node.get("image").toString(), node.getJSONArray("children"), node.get("count").toString()));
            }
        } catch (Exception ignored) {
        }
        treeAdapter = new CategoryTreeAdapter(this, items, "new");
        categoryList.setAdapter(treeAdapter);
        categoryList.setVisibility(View.VISIBLE);
    }

    /** Back climbs the tree before it leaves the screen. */
    @Override
    public void onBackPressed() {
        if (treeAdapter != null && treeAdapter.history.size() > 1) {
            if (!treeAdapter.goBack()) {
                showCategories();
            }
            return;
        }
        super.onBackPressed();
    }
}
