/*
 * Handles a reply that carries a url and opens it in the device's default browser. Setting that
 * browser's component avoids an app chooser. Any failure shows the connection-problem error.
 */
package com.sytelor.app.charsoogh.activity;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import ir.turboo.app.android.R;

import org.json.JSONObject;

class OpenUrlResponse implements com.android.volley.Response.Listener<String> {
    final LoginActivity activity;

    OpenUrlResponse(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String result) {
        try {
            activity.hideLoading();
            JSONObject jsonObject = new JSONObject(result);
            String url = jsonObject.get("url").toString();
            // Find the default browser and open the url with it
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://"));
            // Resolves a bare https URI to find the default web handler; if nothing handles it the
            // result is null and the next lines throw into the catch.
            ResolveInfo resolveInfo = activity.getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY);
            Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            ComponentName cn = new ComponentName(resolveInfo.activityInfo.applicationInfo.packageName, resolveInfo.activityInfo.name);
            i.setComponent(cn);
            activity.startActivity(i);
        } catch (Exception e) {
            // Covers bad JSON, a missing url and a missing browser alike.
            activity.showError(activity.getString(R.string.connection_problem));
        }
    }
}
