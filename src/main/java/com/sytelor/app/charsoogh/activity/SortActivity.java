package com.sytelor.app.charsoogh.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.main.CityAdapter;

import com.android.volley.Request;
import com.sytelor.app.charsoogh.utils.General;

import ir.turboo.app.android.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The filters of a search or a category's ads: search term, category (search only) with its
 * fields, district, price range, featured only and with photos only. Apply returns them to the
 * caller; the extras it was opened with fill them in.
 */
public class SortActivity extends BaseToolbarActivity {
    View districtLayout;
    TextView districtText;
    String districtId;
    EditText minPriceInput;
    EditText maxPriceInput;
    String minPrice;
    String maxPrice;
    CheckBox featuredCheck;
    CheckBox pictureCheck;
    /** Rows {id, title}; row 0 is the empty choice. */
    Spinner categorySpinner;
    String categoryId;
    int categorySelectCount;
    /** The search term; null when not opened from a search. */
    String searchText;
    EditText searchInput;
    View fieldsLayout;
    RecyclerView fieldsRecycler;
    /** The field values chosen before, [{meta_key, selected_value, type}], or null. */
    JSONArray fieldsData;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sort);
        districtLayout = findViewById(R.id.district_ll);
        districtText = findViewById(R.id.district_tv);
        minPriceInput = findViewById(R.id.min_price_et);
        maxPriceInput = findViewById(R.id.max_price_et);
        featuredCheck = findViewById(R.id.featured_cb);
        pictureCheck = findViewById(R.id.picture_cb);
        categorySpinner = findViewById(R.id.category_spinner);
        searchInput = findViewById(R.id.search_input);
        fieldsLayout = findViewById(R.id.fields_ll);
        fieldsRecycler = findViewById(R.id.fields_recycler);
        fieldsRecycler.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        findViewById(R.id.close_iv).setOnClickListener(new CloseClickListener(this));
        findViewById(R.id.apply_btn).setOnClickListener(new SortFilterClickListener(this));

        Intent intent = getIntent();
        featuredCheck.setChecked("true".equals(intent.getStringExtra("featured")));
        pictureCheck.setChecked(intent.getStringExtra("hasThumb") != null);
        districtId = intent.getStringExtra("districtId");
        minPrice = intent.getStringExtra("min_price");
        maxPrice = intent.getStringExtra("max_price");
        if (minPrice != null) minPriceInput.setText(minPrice);
        if (maxPrice != null) maxPriceInput.setText(maxPrice);
        try {
            fieldsData = new JSONArray(intent.getStringExtra("fields_data"));
        } catch (Exception e) {
            fieldsData = null;
        }
        if ("yes".equals(intent.getStringExtra("search"))) {
            searchText = intent.getStringExtra("search_item");
            searchInput.setText(searchText);
        } else {
            findViewById(R.id.searchItemLL).setVisibility(View.GONE);
        }
        String archiveCat = intent.getStringExtra("archive_cat");
        if (archiveCat != null) {
            // A category's own ads: its fields are the ones to filter by.
            findViewById(R.id.category_ll).setVisibility(View.GONE);
            categoryId = archiveCat;
            loadCategoryFields();
        } else {
            showCategories(intent.getStringExtra("category"));
        }
    }

    /** The top categories in the spinner; the one chosen before is selected again. */
    void showCategories(String selected) {
        List<String[]> rows = new ArrayList<>();
        rows.add(new String[]{"", getString(R.string.none_matter)});
        int selectedRow = 0;
        try {
            JSONArray categories = new JSONObject(settings.getCategoriesJson()).getJSONArray("categories");
            for (int i = 0; i < categories.length(); i++) {
                JSONObject category = categories.getJSONObject(i);
                rows.add(new String[]{category.get("id").toString(), category.get("title").toString()});
                if (category.get("id").toString().equals(selected)) selectedRow = rows.size() - 1;
            }
        } catch (Exception ignored) {
        }
        categorySpinner.setAdapter(new SortCategoryAdapter(this, rows));
        categorySpinner.setSelection(selectedRow);
        categorySpinner.setOnItemSelectedListener(new SortSpinnerItemListener(this));
    }

    /** The chosen category's fields and the city's districts. */
    void loadCategoryFields() {
        SortFieldsRequest request = new SortFieldsRequest(this, Request.Method.POST, General.getInstance().getApiUrl(),
                new SortFieldsResponseListener(this), new SortFieldsErrorListener(this));
        request.setShouldCache(false);
        General.getInstance().addToRequestQueue(request);
    }

    /** The district picker: rows {id, title}, filtered as the user types. */
    void showDistrictDialog(List items, String districtId) {
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_city);
        EditText filter = dialog.findViewById(R.id.editText_dialog);
        RecyclerView list = dialog.findViewById(R.id.recyclerCity);
        filter.addTextChangedListener(new DistrictFilterTextWatcher(this, list));
        list.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        list.setAdapter(new CityAdapter(this, (List<String[]>) items, dialog));
        dialog.show();
    }

    /** The district picked in the dialog. */
    public void applyCity(List<String[]> allCities, String id) {
        districtId = id;
        for (String[] district : allCities) {
            if (district[0].equals(id)) districtText.setText(district[1]);
        }
    }
}
