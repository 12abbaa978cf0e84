/*
 * onCreate binds the form fields, attaches a listener to each control and starts loadProfile.
 * loadProfile and saveProfile each POST to the shared API URL with caching off, showing loading
 * while the request is in flight. refresh and reload load the profile again, while retryRequest
 * saves it again. Besides the text fields, the state to save is kept in latitude, longitude and
 * avatarState, which onActivityResult updates from map and image results.
 */
package com.sytelor.app.charsoogh.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Patterns;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.sytelor.app.charsoogh.utils.General;

import ir.turboo.app.android.R;

/**
 * The user's own profile: loads it, lets the user edit the texts, change or remove the picture and
 * pick a map location, then saves it and closes.
 */
public class ProfileActivity extends BaseScreenActivity {
    /**
     * onActivityResult checks this code before it treats a result as an image.
     */
    static final int MAP_REQUEST = 14;

    EditText emailEt;
    EditText nameEt;
    EditText familyEt;
    EditText displayNameEt;
    EditText addressEt;
    EditText descriptionEt;
    CompoundButton mapSwitch;
    ImageView avatarIv;
    TextView locationText;
    /**
     * Empty until set; showLocation treats an empty value in either coordinate as no location.
     */
    String latitude = "";
    String longitude = "";
    /** The picture to save: "unchanged" keeps the server's, "" removes it, else a new picture's Base64. */
    String avatarState = "unchanged";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);
        setupToolbar(this, getString(R.string.label_my_profile), "");
        emailEt = findViewById(R.id.email_et);
        nameEt = findViewById(R.id.name_et);
        familyEt = findViewById(R.id.family_et);
        displayNameEt = findViewById(R.id.display_name_et);
        addressEt = findViewById(R.id.address_et);
        descriptionEt = findViewById(R.id.description_et);
        mapSwitch = findViewById(R.id.map_switch);
        avatarIv = findViewById(R.id.avatar_iv);
        locationText = findViewById(R.id.location_tv);
        avatarIv.setOnClickListener(new ProfilePhotoClickListener(this));
        findViewById(R.id.remove_iv).setOnClickListener(new RemoveProfileImageClickListener(this));
        mapSwitch.setOnCheckedChangeListener(new MapVisibilityCheckedListener(this));
        findViewById(R.id.select_map_btn).setOnClickListener(new ProfileMapPickerClickListener(this));
        findViewById(R.id.save_btn).setOnClickListener(new ProfileSaveClickListener(this));
        loadProfile();
    }

    void loadProfile() {
        showLoading();
        com.android.volley.Request<String> request = new ProfileDetailsRequest(this, com.android.volley.Request.Method.POST, General.getInstance().getApiUrl(),
                new ProfileResponseHandler(this), new ProfileErrorListener(this));
        request.setShouldCache(false);
        General.getInstance().addToRequestQueue(request);
    }

    void refresh() {
        loadProfile();
    }

    void reload() {
        loadProfile();
    }

    void saveProfile() {
        showLoading();
        com.android.volley.Request<String> request = new ProfileSaveRequest(this, com.android.volley.Request.Method.POST, General.getInstance().getApiUrl(),
                new ProfileSaveListener(this), new ProfileSaveErrorListener(this), mapSwitch.isChecked() ? "on" : "off");
        request.setShouldCache(false);
        General.getInstance().addToRequestQueue(request);
    }

    void retryRequest() {
        saveProfile();
    }

    /** Shows the picked location, or that none is picked yet. */
    void showLocation() {
        // Both coordinates are needed: for example, latitude "35.7" with an empty longitude still
        // shows the prompt.
        if (latitude.length() > 0 && longitude.length() > 0) {
            locationText.setText(latitude + ", " + longitude);
        } else {
            locationText.setText(getString(R.string.please_select_location));
        }
    }

    /** The camera card of the picture dialog. */
    void confirm() {
        takePhoto();
    }

    /**
     * Uses the platform's email pattern, and the whole string must match, so leading or trailing
     * spaces fail.
     */
    static boolean isValidEmail(String email) {
        return Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed result changes nothing, including the picture and its state.
        if (resultCode != Activity.RESULT_OK) return;
        // Map results return here, so they are never passed to readImage.
        if (requestCode == MAP_REQUEST && data != null) {
            // The picker's "lat" and "long" extras replace the stored coordinates as strings.
            latitude = data.getStringExtra("lat");
            longitude = data.getStringExtra("long");
            showLocation();
            return;
        }
        // Every other request code goes to readImage; a null bitmap leaves the current picture and
        // avatarState as they were.
        Bitmap bitmap = readImage(requestCode, data);
        if (bitmap != null) {
            avatarIv.setImageBitmap(bitmap);
            // The new picture's Base64 marks it for saving and replaces either "unchanged" or the
            // "" left by a removal.
            avatarState = encodeImage(bitmap);
            // The remove button is shown again, because there is now a picture to remove.
            findViewById(R.id.remove_iv).setVisibility(View.VISIBLE);
        }
    }
}
