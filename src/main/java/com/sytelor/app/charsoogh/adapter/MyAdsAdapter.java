package com.sytelor.app.charsoogh.adapter;

import android.view.View;

import com.sytelor.app.charsoogh.activity.MyAdsActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** The user's own ads: the ad list with an edit and an upgrade button on each row. */
public class MyAdsAdapter extends PostsAdapter {

    public MyAdsAdapter(MyAdsActivity activity, JSONArray ads) {
        super(activity, ads);
    }

    @Override
    protected void bindActions(PostHolder holder, JSONObject post) throws JSONException {
        String postId = post.get("ID").toString();
        holder.edit.setVisibility(View.VISIBLE);
        holder.edit.setOnClickListener(new EditAdClickListener(this, postId, post.optString("cat_id")));
        holder.upgrade.setVisibility(View.VISIBLE);
        holder.upgrade.setOnClickListener(new UpgradeAdClickListener(this, postId));
    }
}
