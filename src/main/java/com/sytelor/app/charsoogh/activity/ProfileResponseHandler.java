/*
 * Fills the profile screen from the server's profile reply: email, names, display name, address,
 * description, map location and avatar. A true status copies each value into its view; a false
 * status or any exception, such as a missing key, offers a retry that loads the profile again.
 * Views filled before a failing key keep their new text.
 */
package com.sytelor.app.charsoogh.activity;

import android.view.View;

import ir.turboo.app.android.R;

import org.json.JSONObject;

class ProfileResponseHandler implements com.android.volley.Response.Listener<String> {
    final ProfileActivity activity;

    ProfileResponseHandler(ProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        activity.hideLoading();
        try {
            JSONObject mainObject = new JSONObject(response);
            if (mainObject.get("status").toString().equalsIgnoreCase("true")) {
                String email = mainObject.get("email").toString();
                String name = mainObject.get("name").toString();
                String family = mainObject.get("family").toString();
                // Only a non-empty email is saved to settings, so an empty value keeps any stored
                // email, while the text box still shows the empty value.
                if (email.length() > 0)
                    activity.settings.setEmail(email);
                activity.emailEt.setText(email);
                activity.nameEt.setText(name);
                activity.familyEt.setText(family);
                String displayName = mainObject.get("display_name").toString();
                activity.displayNameEt.setText(displayName);

                String address = mainObject.get("user_address").toString();
                activity.addressEt.setText(address);

                String description = mainObject.get("user_description").toString();
                activity.descriptionEt.setText(description);

                // The coordinates are kept as strings on the activity and are set before
                // showLocation is called.
                activity.latitude = mainObject.get("user_latitude").toString();
                activity.longitude = mainObject.get("user_longitude").toString();
                activity.showLocation();

                String showOnMap = mainObject.get("map_show").toString();
                // Only the text "on", in any case, turns the map switch on and shows the map
                // picker row; any other value turns it off and hides the row.
                if (showOnMap.equalsIgnoreCase("on")) {
                    activity.mapSwitch.setChecked(true);
                    activity.findViewById(R.id.selectMapLL).setVisibility(View.VISIBLE);
                } else {
                    activity.mapSwitch.setChecked(false);
                    activity.findViewById(R.id.selectMapLL).setVisibility(View.GONE);
                }
                String avatar = mainObject.get("avatar").toString();
                // A non-empty avatar URL is loaded with Glide and marked "unchanged"; an empty one
                // shows the placeholder, clears the state and hides the remove button.
                if (avatar.length() > 0) {
                    com.bumptech.glide.Glide.with(activity).load(avatar).into(activity.avatarIv);
                    activity.avatarState = "unchanged";
                } else {
                    activity.avatarIv.setImageResource(R.drawable.no_profile);
                    activity.avatarState = "";
                    activity.findViewById(R.id.remove_iv).setVisibility(View.GONE);
                }
            } else {
                activity.hideLoading();
                activity.showRetry(new ProfileStatusRetryRunnable(this));
            }
        } catch (Exception e) {
            activity.showRetry(new ProfileRetryRunnable(this));
        }
    }
}
