/*
 * Handles a failed coupon-check request by hiding the progress bar and showing the
 * connection-error toast; the dialog and the typed code are left as they are.
 */
package app.ui.main;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import ir.turboo.app.android.R;

class CouponErrorListener implements com.android.volley.Response.ErrorListener {
    final PlanAdapter owner;
    final ProgressBar progressBar;

    CouponErrorListener(PlanAdapter owner, ProgressBar progressBar) {
        this.owner = owner;
        this.progressBar = progressBar;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        progressBar.setVisibility(View.GONE);
        Toast.makeText(owner.context, R.string.error_connection, Toast.LENGTH_SHORT).show();
    }
}
