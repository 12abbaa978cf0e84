/*
 * Edits an existing ad on top of the form that AdvertiseFormActivity binds. onCreate binds the
 * form, sets aliases for its views and wires the buttons. It then starts a chain: the category
 * fields load first, onFieldsLoaded then loads the ad itself, and each step shows the loading
 * panel and queues a POST through General. submitAdvertise sends the form JSON with postId,
 * coordinates and the image list. uploadImage posts one encoded image. The map picker's result
 * updates latitude and longitude, which are sent with the next save.
 */
package com.sytelor.app.charsoogh.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sytelor.app.charsoogh.utils.General;

import ir.turboo.app.android.R;

import org.json.JSONObject;

import java.util.List;

/**
 * Edits one of the user's ads (extras postId and catId): loads the category's fields, then the ad
 * into the form, and saves the changes; RESULT_OK tells the caller it was saved.
 */
public class ActivityEditAdvertise extends AdvertiseFormActivity {
    /**
     * onActivityResult accepts a map result only under this request code, so the map picker has to
     * be started with 14.
     */
    static final int MAP_REQUEST = 14;

    String postId;
    String categoryId;
    /** The same price field as priceInput, under the name the fields handler uses. */
    EditText priceEt;
    /** The image strip, under the three names its listeners use. */
    RecyclerView imageList, imagesRecyclerView;
    View districtBtn;
    TextView locationText;
    /**
     * Both coordinates stay "" until a map result arrives. showLocation treats "" as not chosen.
     */
    String latitude = "";
    String longitude = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_advertise);
        setupToolbar(this, getString(R.string.edit_ad), "");
        postId = getIntent().getStringExtra("postId");
        categoryId = getIntent().getStringExtra("catId");
        bindForm();
        // The aliases are read only after bindForm(), so they point at the views it bound.
        priceEt = priceInput;
        // A chained assignment: both names hold the same RecyclerView as imagesRecycler.
        imageList = imagesRecyclerView = imagesRecycler;
        districtBtn = findViewById(R.id.district_card);
        locationText = findViewById(R.id.location_tv);
        // When the map is off, the map row is hidden, but submitAdvertise still sends "lat" and
        // "long", empty unless set.
        if (!session.isMapActive()) findViewById(R.id.map_ll).setVisibility(View.GONE);
        findViewById(R.id.district_clear_iv).setOnClickListener(new ClearFiltersListener(this));
        findViewById(R.id.add_image_btn).setOnClickListener(new ImageSourceClickListener(this));
        findViewById(R.id.select_map_btn).setOnClickListener(new OpenMapPickerListener(this));
        findViewById(R.id.submit_btn).setOnClickListener(new EditAdvertiseSubmitClickListener(this));
        findViewById(R.id.profile_tv).setOnClickListener(new EditAdvertiseProfileClickListener(this));
        findViewById(R.id.profile_iv).setOnClickListener(new OpenProfileFromEditListener(this));
        findViewById(R.id.rules_tv).setOnClickListener(new EditAdvertiseRulesClickListener(this));
        // The selection and location are drawn in their empty state before any network reply
        // arrives.
        updateSelection();
        showLocation();
        loadCategoryFields();
    }

    /** Loads the category's fields with this ad's values, and the city's districts. */
    void loadCategoryFields() {
        showLoading();
        // Method 1 is Volley's POST. The fields request has to finish before the ad is loaded, so
        // the ad's values have fields to fill.
        com.android.volley.Request<String> request = new EditAdvertiseFieldsRequest(this, 1, General.getInstance().getApiUrl(),
                new CategoriesResponseHandler(this), new EditAdvertiseErrorHandler(this));
        request.setShouldCache(false);
        General.getInstance().addToRequestQueue(request);
    }

    /** The fields are in place: now the ad itself fills the form. */
    void onFieldsLoaded() {
        loadAdvertise();
    }

    void loadAdvertise() {
        showLoading();
        com.android.volley.Request<String> request = new EditAdvertiseRequest(this, 1, General.getInstance().getApiUrl(),
                new AdvertiseDataListener(this), new AdvertiseErrorListener(this));
        request.setShouldCache(false);
        General.getInstance().addToRequestQueue(request);
    }

    void showList(List<String[]> districts) {
        // The dialog built by showDistrictDialog has its recyclerCity list filtered as text is
        // typed into editText_dialog.
        Dialog dialog = showDistrictDialog(districts);
        RecyclerView districtList = dialog.findViewById(R.id.recyclerCity);
        ((EditText) dialog.findViewById(R.id.editText_dialog)).addTextChangedListener(new AdvertiseFilterWatcher(this, districtList));
    }

    void updateSelection() {
        showSelection();
    }

    void showLocation() {
        // Coordinates show only when both are non-empty. For example, "35.7" and "51.4" show
        // "35.7, 51.4", and with only one of them set the prompt string shows instead.
        locationText.setText(latitude.length() > 0 && longitude.length() > 0
                ? latitude + ", " + longitude : getString(R.string.please_select_location));
    }

    /** Sends the changed ad; a failed send leaves the form as it is, to save again. */
    void submitAdvertise() {
        // If building the JSON throws, the exception is printed, nothing is sent and the user sees
        // no message.
        try {
            // The form's fields come first, then postId, "lat" and "long" are added, replacing any
            // keys of the same name.
            JSONObject json = formJson(categoryId);
            json.put("postId", postId);
            json.put("lat", latitude);
            json.put("long", longitude);
            com.android.volley.Request<String> request = new PostAdvertiseRequest(this, 1, General.getInstance().getApiUrl(),
                    new EditAdvertiseResponse(this), new EditAdvertiseEmptyListener(this), json, images().getImages(), images().getMainImage());
            request.setShouldCache(false);
            General.getInstance().addToRequestQueue(request);
        } catch (org.json.JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    void uploadImage(Bitmap bitmap) {
        // The bitmap is encoded once. The same string goes into the upload request and to the
        // response listener, which also gets the bitmap.
        String data = encodeImage(bitmap);
        showLoading();
        com.android.volley.Request<String> request = new EditAdvertiseImageUploadRequest(this, 1, General.getInstance().getApiUrl(),
                new ImageUploadResponseListener(this, bitmap, data), new ImageUploadErrorListener(this), data);
        request.setShouldCache(false);
        General.getInstance().addToRequestQueue(request);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A map result is handled here and returns without calling super. Any other result, or a
        // cancelled or empty map result, goes to the superclass.
        if (requestCode == MAP_REQUEST && resultCode == Activity.RESULT_OK && data != null) {
            latitude = data.getStringExtra("lat");
            longitude = data.getStringExtra("long");
            showLocation();
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
