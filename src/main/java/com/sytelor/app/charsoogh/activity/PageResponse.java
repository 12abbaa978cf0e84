/*
 * Fills a static page screen from a JSON reply. The title goes to the toolbar and the HTML in desc
 * is rendered into the description view.
 */
package com.sytelor.app.charsoogh.activity;

import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import com.sytelor.app.charsoogh.utils.HtmlImageGetter;

import ir.turboo.app.android.R;

import org.json.JSONObject;

class PageResponse implements com.android.volley.Response.Listener<String> {
    final ActivityPage activity;

    PageResponse(ActivityPage activityPage) {
        this.activity = activityPage;
    }

    @Override
    public void onResponse(String response) {
        // Loading is hidden before parsing, so it clears even when the reply is bad. Any failure
        // offers a retry, as a failed request does.
        activity.hideLoading();
        try {
            JSONObject jsonObject = new JSONObject(response);
            String title = jsonObject.get("title").toString();
            String desc = jsonObject.get("desc").toString();
            activity.setupToolbar(activity,title,"");
            // Images in the HTML are loaded by HtmlImageGetter; the null tag handler gives unknown
            // tags no custom handling.
            activity.descriptionTextView.setText(Html.fromHtml(desc, new HtmlImageGetter((TextView) activity.findViewById(R.id.warning_tv), activity), null));
            // Without LinkMovementMethod, the links in the rendered HTML would show but not
            // respond to taps.
            activity.descriptionTextView.setMovementMethod(LinkMovementMethod.getInstance());
        } catch (Exception e) {
            new PageErrorListener(activity).onErrorResponse(new com.android.volley.ParseError(e));
        }
    }
}
