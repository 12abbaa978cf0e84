/*
 * Builds the new-ad form on top of AdvertiseFormActivity. onCreate binds the shared form, hooks
 * the district, image, submit, close, profile and rules controls to listener classes, then calls
 * loadFormData. Each server call (form data, image upload, submit) follows the same steps: show
 * loading, build a Volley POST request (method 1) with a response listener and an error listener
 * bound to this activity, turn off caching, and queue it through General. isPremium and premiumCat
 * decide whether submitAdvertise also sends a premium category. Back opens a confirm dialog unless
 * searchOpen is set.
 */
package com.sytelor.app.charsoogh.activity;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sytelor.app.charsoogh.utils.General;

import ir.turboo.app.android.R;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

/**
 * Posts a new ad in the category chosen in ActvitySelectCategory: the category's own fields, the
 * district, price, texts and pictures. In a paid category the upgrade screen follows.
 */
public class ActivityNewAdvertise extends AdvertiseFormActivity {
    /**
     * The category id from the intent, passed to formJson when the ad is submitted.
     */
    String catId;
    View districtView;
    View premiumLayout;
    TextView premiumText;
    String premiumPrice = "";
    /**
     * When true, submitAdvertise adds premiumCat to the form as "premium_cat".
     */
    boolean isPremium;
    String premiumCat;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_advertise);
        catId = getIntent().getStringExtra("catId");
        setupToolbar(this, getString(R.string.button_new_ad), getIntent().getStringExtra("title"));
        bindForm();
        districtView = findViewById(R.id.district_card);
        premiumLayout = findViewById(R.id.premium_ll);
        premiumText = findViewById(R.id.premium_tv);
        findViewById(R.id.district_clear_iv).setOnClickListener(new NewAdvertiseResetClickListener(this));
        findViewById(R.id.add_image_btn).setOnClickListener(new AddImageClickListener(this));
        findViewById(R.id.submit_btn).setOnClickListener(new NewAdvertiseSubmitClickListener(this));
        findViewById(R.id.close_iv).setOnClickListener(new FinishClickListener(this));
        findViewById(R.id.profile_tv).setOnClickListener(new OpenProfileFromNewListener(this));
        findViewById(R.id.profile_iv).setOnClickListener(new NewAdvertiseProfileClickListener(this));
        findViewById(R.id.rules_tv).setOnClickListener(new NewAdvertiseRulesClickListener(this));
        // The current selection is shown before the form data starts loading.
        refreshSelection();
        loadFormData();
    }

    /** Loads the category's fields, the city's districts and the category's price. */
    void loadFormData() {
        showLoading();
        com.android.volley.Request<String> request = new NewAdvertiseFieldsRequest(this, 1, General.getInstance().getApiUrl(),
                new NewAdvertiseResponseHandler(this), new NewAdvertiseFieldsErrorListener(this));
        // Caching is off, so each load goes to the server and is never answered from Volley's
        // cache.
        request.setShouldCache(false);
        General.getInstance().addToRequestQueue(request);
    }

    /**
     * Runs the same request as loadFormData again.
     */
    void reload() {
        loadFormData();
    }

    void showDistricts(List<String[]> districts) {
        // The dialog's search field gets a watcher that also holds the district list, so typing
        // can act on that list.
        Dialog dialog = showDistrictDialog(districts);
        RecyclerView districtList = dialog.findViewById(R.id.recyclerCity);
        ((EditText) dialog.findViewById(R.id.editText_dialog)).addTextChangedListener(new NewAdvertiseSearchWatcher(this, districtList));
    }

    void refreshSelection() {
        showSelection();
    }

    void submitAdvertise() throws JSONException {
        // formJson builds the shared fields for this category. The premium category is added only
        // when isPremium is set.
        JSONObject json = formJson(catId);
        if (isPremium) json.put("premium_cat", premiumCat);
        showLoading();
        com.android.volley.Request<String> request = new NewAdvertisePostRequest(this, 1, General.getInstance().getApiUrl(),
                new NewAdvertiseResponse(this), new NewAdvertiseErrorListener(this), json, images().getImages(), images().getMainImage());
        request.setShouldCache(false);
        General.getInstance().addToRequestQueue(request);
    }

    @Override
    void uploadImage(Bitmap bitmap) {
        // The image is encoded once. The same string goes into the upload request and to the
        // response handler, which keeps it together with the bitmap.
        String data = encodeImage(bitmap);
        showLoading();
        com.android.volley.Request<String> request = new NewAdvertiseImageUploadRequest(this, 1, General.getInstance().getApiUrl(),
                new ImageUploadResponseHandler(this, bitmap, data), new ImageUploadErrorHandler(this), data);
        request.setShouldCache(false);
        General.getInstance().addToRequestQueue(request);
    }

    /** Back asks first, so a filled-in form is not lost by accident. */
    @Override
    public void onBackPressed() {
        // While searchOpen is set, back takes the default path with no confirm dialog.
        if (searchOpen) {
            super.onBackPressed();
            return;
        }
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_confirm);
        ((TextView) dialog.findViewById(R.id.title_tv)).setText(getString(R.string.leave_new_ad));
        // Yes finishes the activity. No only dismisses the dialog and leaves the form as it was.
        dialog.findViewById(R.id.yes).setOnClickListener(new FinishClickListener(this));
        dialog.findViewById(R.id.no).setOnClickListener(new NewAdvertiseDismissListener(this, dialog));
        dialog.show();
    }
}
