/*
 * A click starts PaymentHistoryActivity, using the fragment's activity at click time as the
 * Intent's context; the listener keeps no state besides the fragment.
 */
package app.blog.ui;

import android.content.Intent;
import android.view.View;

import com.sytelor.app.charsoogh.activity.PaymentHistoryActivity;

/**
 * Opens the signed-in user's payments.
 */
class PaymentHistoryClickListener implements View.OnClickListener {
    final ProfileFragment fragment;

    PaymentHistoryClickListener(ProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.startActivity(new Intent(fragment.getActivity(), PaymentHistoryActivity.class));
    }
}
