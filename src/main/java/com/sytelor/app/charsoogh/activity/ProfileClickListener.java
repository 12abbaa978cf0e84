/*
 * Opens a user's profile screen from a tap, passing the id read from the given profile JSON.
 */
package com.sytelor.app.charsoogh.activity;

import android.content.Intent;
import android.view.View;

import org.json.JSONObject;

class ProfileClickListener implements View.OnClickListener {

    final ActivityHost owner;
    final JSONObject profileJson;

    ProfileClickListener(ActivityHost owner, JSONObject profileJson) {
        this.owner = owner;
        this.profileJson = profileJson;
    }

    @Override
    public void onClick(View v) {

        try {

            Intent intent = new Intent(owner.activity, UserProfileActivity.class);
            // get("id") throws when the key is missing, and the catch then drops the click
            // silently, so no screen opens.
            intent.putExtra("id", profileJson.get("id").toString());
            owner.activity.startActivity(intent);

        } catch (Exception e) {
        }

    }

}
