/*
 * Fills the edit-advertise form from the server's advert data. The body is a JSON array whose
 * first object supplies title, price, images, content, location, contact and city. Each section is
 * read in its own try block, so a missing or malformed key leaves only that part of the form
 * unset. Images are fetched with Glide and added to the image list's ImagesAdapter as each load
 * finishes. A body that isn't a JSON array, an empty array or a missing city_categories array is
 * passed to AdvertiseErrorListener as a Volley ParseError.
 */
package com.sytelor.app.charsoogh.activity;

import android.graphics.Bitmap;

import com.sytelor.app.charsoogh.adapter.ImagesAdapter;

import org.apache.commons.lang3.StringEscapeUtils;
import org.json.JSONArray;
import org.json.JSONObject;

class AdvertiseDataListener implements com.android.volley.Response.Listener<String> {

    final ActivityEditAdvertise activity;

    AdvertiseDataListener(ActivityEditAdvertise activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        // Progress is hidden before parsing, so it is also hidden when the response is rejected.
        activity.hideProgress();
        try {
            JSONArray jsonArray = new JSONArray(response);
            JSONObject jsonObject = jsonArray.getJSONObject(0);
            try {
                // unescapeHtml4 turns HTML entities back into characters, so a title sent as "A
                // &amp; B" shows as "A & B".
                String title = StringEscapeUtils.unescapeHtml4(jsonObject.get("title").toString());
                activity.titleInput.setText(title);
            } catch (Exception e) {
            }
            try {
                String price = jsonObject.get("price").toString();
                activity.priceInput.setText("" + price);
            } catch (Exception e) {
            }
            String image;
            try {
                image = jsonObject.get("image").toString();
                String imageId = jsonObject.get("image_id").toString();
                // Images load only when image is neither empty nor "false" (any case). image_id is
                // read before this check and gallery before any load starts, so if either key is
                // missing, not even the main image is loaded.
                if (!image.equalsIgnoreCase("false") && !image.equalsIgnoreCase("")) {
                    JSONArray gallery = jsonObject.getJSONArray("gallery");
                    ImagesAdapter adapter = (ImagesAdapter) activity.imageList.getAdapter();
                    com.bumptech.glide.RequestBuilder<Bitmap> requestBitmap = com.bumptech.glide.Glide.with(activity).asBitmap();
                    requestBitmap.load(image);
                    // Each bitmap reaches the adapter when its own load completes, so the
                    // adapter's order can differ from the order the requests were made in.
                    requestBitmap.into(new AdvertiseImageTarget(this, adapter, imageId));
                    if (gallery.length() > 0) {
                        for (int i = 0; i < gallery.length(); i++) {
                            JSONObject attachData = gallery.getJSONObject(i);
                            String attachId = attachData.get("attach_id").toString();
                            com.bumptech.glide.RequestBuilder<Bitmap> requestAttach = com.bumptech.glide.Glide.with(activity).asBitmap();
                            requestAttach.load(attachData.get("url").toString());
                            requestAttach.into(new GalleryImageTarget(this, adapter, attachId));
                        }
                    }
                }
            } catch (Exception e) {
            }
            try {
                String content = jsonObject.get("content").toString();
                activity.contentInput.setText(content);
            } catch (Exception e) {
            }
            try {
                if (activity.session.isMapActive()) {
                    String def_lat = jsonObject.get("lat").toString();
                    // A coordinate replaces the activity's value only when it is non-empty and not
                    // "false"; otherwise the earlier value stays, and showLocation still runs. A
                    // missing lat key skips the long check and showLocation as well.
                    if (!def_lat.equalsIgnoreCase("") && !def_lat.equalsIgnoreCase("false")) {
                        activity.latitude = def_lat;
                    }
                    String def_long = jsonObject.get("long").toString();
                    if (!def_long.equalsIgnoreCase("") && !def_long.equalsIgnoreCase("false")) {
                        activity.longitude = def_long;
                    }
                    activity.showLocation();
                }
            } catch (Exception e) {
            }
            try {
                JSONObject contactData = jsonObject.getJSONObject("contact");
                String showmail = jsonObject.get("show_email").toString();
                String email = contactData.get("email").toString();
                activity.emailInput.setText(email);
                // show_email is read from the top-level object while email comes from the nested
                // contact object; only "on" (any case) checks the box.
                if (showmail.equalsIgnoreCase("on")) {
                    activity.showEmailCheck.setChecked(true);
                } else {
                    activity.showEmailCheck.setChecked(false);
                }
            } catch (Exception e) {
            }
            // city_categories sits outside the inner try blocks, so its absence fails the whole
            // response. The loop keeps the last term_id that differs from the session's city id:
            // with ids 5, 12, 7 and session city 12, term becomes 7. If every id matches or the
            // array is empty, term stays empty.
            JSONArray cityCats = jsonObject.getJSONArray("city_categories");
            String term = "";
            for (int i = 0; i < cityCats.length(); i++) {
                JSONObject cats = cityCats.getJSONObject(i);
                String term_id = cats.get("term_id").toString();
                if (term_id.equalsIgnoreCase(activity.session.getCityId())) {
                    continue;
                }
                term = cats.get("term_id").toString();
            }
            String name = "";
            // Looks up the name for the chosen term; if several entries share that id, the last
            // one's name wins. With an empty term, name stays empty unless some entry has an empty
            // term_id.
            for (int i = 0; i < cityCats.length(); i++) {
                JSONObject cats2 = cityCats.getJSONObject(i);
                String term_id2 = cats2.get("term_id").toString();
                if (term_id2.equalsIgnoreCase(term)) {
                    name = cats2.get("name").toString();
                }
            }
            activity.setCity(term, name);
        } catch (Exception e2) {
            new AdvertiseErrorListener(activity).onErrorResponse(new com.android.volley.ParseError(e2));
        }
    }
}
