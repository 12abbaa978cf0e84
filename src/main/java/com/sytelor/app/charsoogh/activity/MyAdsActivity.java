package com.sytelor.app.charsoogh.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sytelor.app.charsoogh.utils.General;

import app.ui.main.CityChoiceAdapter;
import ir.turboo.app.android.R;

import org.json.JSONArray;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's own ads in the chosen city, with a way to post a new one and to change the city.
 */
public class MyAdsActivity extends BaseScreenActivity {
    RecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_ads);
        setupToolbar(this, getString(R.string.label_my_ads), settings.getCityName());
        recyclerView = findViewById(R.id.recycler_main);
        findViewById(R.id.new_ad_btn).setOnClickListener(new OpenCategoryListener(this));
        findViewById(R.id.change_city_tv).setOnClickListener(new MyAdsLoadListener(this));
        loadMyAds();
    }

    /** An ad edited from the list (request 4) reloads it. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, android.content.Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 4 && resultCode == RESULT_OK) loadMyAds();
    }

    void loadMyAds() {
        showLoading();
        com.android.volley.Request<String> request = new GetUserAdsRequest(this, 1, General.getInstance().getApiUrl(),
                new MyAdsResponseHandler(this), new MyAdsErrorListener(this));
        request.setShouldCache(false);
        General.getInstance().addToRequestQueue(request);
    }

    /**
     * City dialog: rows are the {id, name} of each city, with an "all" row first when allRow is
     * set. A pick is handled by CityChoiceAdapter under the given tag.
     */
    void showAds(JSONArray cities, boolean allRow, String tag) throws org.json.JSONException {
        List<String[]> rows = new ArrayList<>();
        if (allRow) rows.add(new String[]{"-1", getString(R.string.all_of)});
        for (int i = 0; i < cities.length(); i++) {
            rows.add(new String[]{cities.getJSONObject(i).get("id").toString(), cities.getJSONObject(i).get("name").toString()});
        }
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_city);
        RecyclerView cityRecycler = dialog.findViewById(R.id.recyclerCity);
        cityRecycler.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        cityRecycler.setAdapter(new CityChoiceAdapter(this, rows, dialog, tag));
        ((EditText) dialog.findViewById(R.id.editText_dialog)).addTextChangedListener(new FilterTextWatcher(this, cityRecycler));
        dialog.show();
    }
}
