package com.sytelor.app.charsoogh.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.module.core.common.adapter.DistrictAdapter;

import com.sytelor.app.charsoogh.adapter.ImagesAdapter;
import com.sytelor.app.charsoogh.utils.NumberFormatter;

import core.listing.app.ui.adapter.NewAdvertiseFieldsAdapter;
import ir.turboo.app.android.R;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

/**
 * What the new-ad and edit-ad forms share: the inputs, the district picker, the image strip with
 * its camera and gallery, and the form as the server takes it.
 */
public abstract class AdvertiseFormActivity extends BaseScreenActivity {
    EditText titleInput, priceInput, contentInput, emailInput;
    CheckBox showEmailCheck;
    RecyclerView fieldsRecycler, imagesRecycler;
    TextView districtText;
    String selectedId = "";
    String selectedTitle = "";

    /** Finds the inputs the two form layouts share. */
    void bindForm() {
        titleInput = findViewById(R.id.title_et);
        priceInput = findViewById(R.id.price_et);
        contentInput = findViewById(R.id.content_et);
        emailInput = findViewById(R.id.email_et);
        showEmailCheck = findViewById(R.id.show_email_cb);
        districtText = findViewById(R.id.district_tv);
        fieldsRecycler = findViewById(R.id.fields_recycler);
        imagesRecycler = findViewById(R.id.images_recycler);
        imagesRecycler.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        imagesRecycler.setAdapter(new ImagesAdapter(this));
    }

    /** Title and description must be filled in. */
    boolean validateInputs() {
        if (titleInput.getText().toString().trim().length() == 0) {
            titleInput.setError(getString(R.string.field_required));
            return false;
        }
        if (contentInput.getText().toString().trim().length() == 0) {
            contentInput.setError(getString(R.string.field_required));
            return false;
        }
        return true;
    }

    /** The district the user picked. */
    public void setCity(String id, String title) {
        selectedId = id;
        selectedTitle = title;
        showSelection();
    }

    void showSelection() {
        districtText.setText(selectedTitle.length() > 0 ? selectedTitle : getString(R.string.select_district));
    }

    /** Opens the district picker; the caller adds the watcher of its search box. */
    Dialog showDistrictDialog(List<String[]> districts) {
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_city);
        RecyclerView recycler = dialog.findViewById(R.id.recyclerCity);
        recycler.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        recycler.setAdapter(new DistrictAdapter(this, districts, dialog));
        dialog.show();
        return dialog;
    }

    /**
     * The form as the server's postingData takes it: the user, category, city, district, texts,
     * contact, and the category's own fields by meta_key.
     */
    JSONObject formJson(String catId) throws JSONException {
        JSONObject json = new JSONObject();
        json.put("userId", session.getUserId());
        json.put("catId", catId);
        json.put("city", session.getCityId());
        json.put("district", selectedId);
        json.put("title", titleInput.getText().toString());
        json.put("price", NumberFormatter.normalizeNumber(priceInput.getText().toString()).replace(",", ""));
        json.put("content", contentInput.getText().toString());
        json.put("email", emailInput.getText().toString());
        json.put("show_email", showEmailCheck.isChecked() ? "on" : "off");
        if (fieldsRecycler.getAdapter() != null) {
            json.put("fields", ((NewAdvertiseFieldsAdapter) fieldsRecycler.getAdapter()).fieldData);
        }
        return json;
    }

    ImagesAdapter images() {
        return (ImagesAdapter) imagesRecycler.getAdapter();
    }

    /** The camera card of the image dialog. */
    void onConfirmed() {
        takePhoto();
    }

    /** Sends a picked picture to the server; the reply adds it to the image strip. */
    abstract void uploadImage(Bitmap bitmap);

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) return;
        Bitmap bitmap = readImage(requestCode, data);
        if (bitmap != null) uploadImage(bitmap);
    }
}
