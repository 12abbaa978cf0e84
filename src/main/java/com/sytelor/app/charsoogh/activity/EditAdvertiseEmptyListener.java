/*
 * Volley error listener for the edit-advertise screen. onErrorResponse is empty, so a failed
 * request changes nothing on screen.
 */
package com.sytelor.app.charsoogh.activity;

class EditAdvertiseEmptyListener implements com.android.volley.Response.ErrorListener {
    final ActivityEditAdvertise advertise;

    EditAdvertiseEmptyListener(ActivityEditAdvertise advertise) {
        this.advertise = advertise;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
    }
}
