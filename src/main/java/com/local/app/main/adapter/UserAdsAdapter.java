package com.local.app.main.adapter;

import com.sytelor.app.charsoogh.activity.UserProfileActivity;
import com.sytelor.app.charsoogh.adapter.PostsAdapter;

import org.json.JSONArray;

/** An advertiser's ads on their profile: the shared ad list. */
public class UserAdsAdapter extends PostsAdapter {

    public UserAdsAdapter(UserProfileActivity activity, JSONArray userAds) {
        super(activity, userAds);
    }
}
