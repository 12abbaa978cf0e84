/*
 * Fills the user profile screen from a JSON reply that holds userData, settings and userAds. Each
 * profile field is shown only when its charsoogh_profile_ setting is not "no" and its value is
 * present and non-empty; otherwise only that field's view is hidden or cleared. The ads list gets
 * a PostsAdapter over userAds. A reply that cannot be parsed, or that lacks any of the three
 * parts, leads to a retry that reloads the whole profile.
 */
package com.sytelor.app.charsoogh.activity;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sytelor.app.charsoogh.adapter.PostsAdapter;

import ir.turboo.app.android.R;

import org.apache.commons.lang3.math.NumberUtils;
import org.json.JSONArray;
import org.json.JSONObject;

class UserProfileResponseListener implements com.android.volley.Response.Listener<String> {
    final UserProfileActivity activity;

    UserProfileResponseListener(UserProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        // The loading view is hidden first, so it goes away whether the page fills in or the retry
        // is shown.
        activity.hideLoading();
        try {
            // A parse error or a missing top-level key jumps to the outer catch before any view is
            // changed.
            JSONObject jsonObject = new JSONObject(response);
            JSONObject userData = jsonObject.getJSONObject("userData");
            JSONObject settings = jsonObject.getJSONObject("settings");
            JSONArray userAdsArray = jsonObject.getJSONArray("userAds");
            try {
                // A setting of "no", a missing key and an empty value all throw into this block's
                // own catch, so one failing field never stops the blocks after it. The same
                // pattern repeats for each field below.
                if (settings.get("charsoogh_profile_avatar").toString().equalsIgnoreCase("no")) {
                    throw new Exception();
                }
                String image = userData.get("avatar").toString();
                // Glide loads the avatar asynchronously; an empty avatar string leaves the image
                // view as it was.
                if (image.length() > 0) {
                    com.bumptech.glide.Glide.with(activity)
                            .load(image)
                            .into(activity.avatarImage);
                }
            } catch (Exception ignore) {
                activity.avatarImage.setVisibility(View.GONE);
            }
            try {
                if (settings.get("charsoogh_profile_name").toString().equalsIgnoreCase("no")) {
                    throw new Exception();
                }
                String name = userData.get("display_name").toString();
                if (name.length() > 0) {
                    // A numeric name of 11 characters has its characters 4 to 7 masked, so
                    // "01234567890" becomes "0123XXXX890". Numeric names of other lengths are
                    // shown as they are.
                    if (NumberUtils.isNumber(name)) {
                        if (name.length() == 11) {
                            name = name.substring(0, 4) + "XXXX" + name.substring(8);
                        }
                        activity.nameText.setText(name);
                    } else {
                        activity.nameText.setText(name);
                    }
                } else {
                    throw new Exception();
                }
            } catch (Exception ignore) {
                // The name is cleared rather than hidden, unlike the other fields.
                activity.nameText.setText("");
            }
            try {
                // The top card is removed only when both settings are "no"; if either key is
                // missing, the check throws and the card stays.
                if (settings.get("charsoogh_profile_avatar").toString().equalsIgnoreCase("no")
                        && settings.get("charsoogh_profile_name").toString().equalsIgnoreCase("no")) {
                    activity.findViewById(R.id.curve_top_card).setVisibility(View.GONE);
                }
            } catch (Exception ignore) {

            }

            try {
                if (settings.get("charsoogh_profile_phone").toString().equalsIgnoreCase("no")) {
                    throw new Exception();
                }
                String tel = userData.get("phone").toString();
                if (tel.length() > 0) {
                    activity.phoneText.setText(tel);
                    // The same phone value is passed to the call card's listener, so a tap uses
                    // the number that is shown.
                    activity.findViewById(R.id.call_card).setOnClickListener(new PhoneCallClickListener(this, tel));
                } else {
                    throw new Exception();
                }
            } catch (Exception ignore) {
                activity.findViewById(R.id.tell_ll).setVisibility(View.GONE);
            }
            try {
                if (settings.get("charsoogh_profile_email").toString().equalsIgnoreCase("no")) {
                    throw new Exception();
                }
                String email = userData.get("email").toString();
                if (email.length() > 0) {
                    activity.emailText.setText(email);
                    activity.findViewById(R.id.send_email_card).setOnClickListener(new EmailClickListener(this, email));
                } else {
                    throw new Exception();
                }
            } catch (Exception ignore) {
                activity.findViewById(R.id.email_ll).setVisibility(View.GONE);
            }
            try {
                if (settings.get("charsoogh_profile_description").toString().equalsIgnoreCase("no")) {
                    throw new Exception();
                }
                String desc = userData.get("user_description").toString();
                if (desc.length() > 0) {
                    activity.descriptionText.setText(desc);
                } else {
                    throw new Exception();
                }
            } catch (Exception ignore) {
                activity.findViewById(R.id.desc_ll).setVisibility(View.GONE);
            }
            try {
                if (settings.get("charsoogh_profile_address").toString().equalsIgnoreCase("no")) {
                    throw new Exception();
                }
                String address = userData.get("user_address").toString();
                if (address.length() > 0) {
                    activity.addressText.setText(address);
                } else {
                    throw new Exception();
                }
            } catch (Exception ignore) {
                activity.findViewById(R.id.address_LL).setVisibility(View.GONE);
            }
            try {
                if (settings.get("charsoogh_profile_map").toString().equalsIgnoreCase("no")) {
                    throw new Exception();
                }
                // The map card is made visible only when the setting allows it, map_show is "on"
                // and user_latitude is not empty.
                if (userData.get("map_show").toString().equalsIgnoreCase("on")) {
                    String latitude = userData.get("user_latitude").toString();
                    String longitude = userData.get("user_longitude").toString();
                    if (latitude.equalsIgnoreCase("")) {
                        throw new Exception();
                    } else {
                        activity.findViewById(R.id.navigation_card).setVisibility(View.VISIBLE);
                        activity.findViewById(R.id.navigation_card).setOnClickListener(new OpenMapClickListener(this, latitude, longitude));
                    }
                } else {
                    throw new Exception();
                }
            } catch (Exception ignore) {
                // INVISIBLE keeps the card's space in the layout, while the other failing fields
                // use GONE.
                activity.findViewById(R.id.navigation_card).setVisibility(View.INVISIBLE);
            }
            // An error while building the list is caught here, so it does not trigger the outer
            // retry.
            try {
                // An empty userAds array skips this loop, so no layout manager or adapter is set,
                // and the list is hidden.
                for (int i = 0; i < userAdsArray.length(); i++) {
                    RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(activity, RecyclerView.VERTICAL, false);
                    activity.adsList.setLayoutManager(layoutManager);
                    activity.adsList.setAdapter(new PostsAdapter(activity, userAdsArray));
                }
                if (userAdsArray.length() == 0) {
                    activity.adsList.setVisibility(View.GONE);
                }
            } catch (Exception ex) {
            }
        } catch (Exception ex) {
            // The retry runnable calls loadProfile, which fetches the whole profile again.
            activity.showRetry(new UserProfileRetryRunnable(this));
        }
    }
}
