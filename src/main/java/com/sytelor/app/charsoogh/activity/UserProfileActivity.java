/*
 * Shows a user's profile screen. onCreate binds the views and decides whether the edit card
 * appears, then loadProfile shows the loading state and queues the profile request with its
 * response and error listeners. userId comes from the launching intent's "id" extra.
 */
package com.sytelor.app.charsoogh.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.sytelor.app.charsoogh.utils.General;

import ir.turboo.app.android.R;

/**
 * An advertiser's public profile (extra "id"): avatar, name, phone, email, description,
 * address, location and their ads. The user's own profile offers its edit screen.
 */
public class UserProfileActivity extends BaseToolbarActivity {
    String userId;
    ImageView avatarImage;
    TextView nameText, phoneText, emailText, descriptionText, addressText;
    RecyclerView adsList;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_profile);
        setupToolbar(this, getString(R.string.user_profile), "");
        userId = getIntent().getStringExtra("id");
        avatarImage = findViewById(R.id.avatar_iv);
        nameText = findViewById(R.id.name_tv);
        phoneText = findViewById(R.id.phone_tv);
        emailText = findViewById(R.id.user_email_tv);
        descriptionText = findViewById(R.id.description_tv);
        addressText = findViewById(R.id.address_tv);
        adsList = findViewById(R.id.ads_recycler);
        View editProfile = findViewById(R.id.edit_profile_card);
        // Edit is offered only when the user is logged in and the stored user id equals the extra
        // exactly, case included. A missing "id" extra leaves userId null, so equals returns false
        // and the card is hidden.
        if (settings.isLoggedIn() && settings.getUserId().equals(userId)) {
            editProfile.setOnClickListener(new OpenProfileListener(this));
        } else {
            editProfile.setVisibility(View.GONE);
        }
        loadProfile();
    }

    void loadProfile() {
        showLoading();
        // Caching is turned off just below, so each load asks the server again instead of reusing
        // an earlier stored reply.
        com.android.volley.Request<String> request = new UserProfileRequest(this, com.android.volley.Request.Method.POST, General.getInstance().getApiUrl(),
                new UserProfileResponseListener(this), new UserProfileErrorListener(this));
        request.setShouldCache(false);
        General.getInstance().addToRequestQueue(request);
    }
}
