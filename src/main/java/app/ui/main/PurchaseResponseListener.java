/*
 * Handles the purchase reply. On success, a url containing "my-account" means the plan is already
 * active, so it toasts, refreshes the plans and shows success in PlansActivity; any other url is
 * opened in the browser. The dialog closes after either success path. A rejection toasts the
 * server's msg and keeps the dialog open, and an unreadable reply shows the connection-error
 * toast.
 */
package app.ui.main;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.sytelor.app.charsoogh.activity.PlansActivity;

import ir.turboo.app.android.R;

import org.json.JSONObject;

class PurchaseResponseListener implements com.android.volley.Response.Listener<String> {
    final PlanAdapter owner;
    final ProgressBar progressBar;
    final Dialog dialog;

    PurchaseResponseListener(PlanAdapter owner, ProgressBar progressBar, Dialog dialog) {
        this.owner = owner;
        this.progressBar = progressBar;
        this.dialog = dialog;
    }

    @Override
    public void onResponse(String response) {
        progressBar.setVisibility(View.GONE);
        try {
            JSONObject obj = new JSONObject(response);
            if (obj.get("status").toString().equalsIgnoreCase("true")) {
                String url = obj.get("url").toString();
                if (url.contains("my-account")) {
                    Toast.makeText(owner.context, "پلن شما با موفقیت فعال شد ", Toast.LENGTH_SHORT).show();
                    ((PlansActivity) owner.context).refreshPlans();
                    ((PlansActivity) owner.context).showPurchaseSuccess();
                } else {
                    // Finds which activity handles a bare https link, then pins the payment url to
                    // that component so it opens there rather than in another app that claims the
                    // url.
                    Intent intentBrowser = new Intent(Intent.ACTION_VIEW, Uri.parse("https://"));
                    ResolveInfo resolveInfo = owner.context.getPackageManager().resolveActivity(intentBrowser,
                            PackageManager.MATCH_DEFAULT_ONLY);

                    Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    i.setComponent(new ComponentName(resolveInfo.activityInfo.applicationInfo.packageName
                            , resolveInfo.activityInfo.name));
                    owner.context.startActivity(i);
                }
                // Reached only when the success path finished; if starting the browser throws, the
                // catch shows the connection-error toast and the dialog stays open.
                dialog.dismiss();
            } else {
                Toast.makeText(owner.context, obj.get("msg").toString(), Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            Toast.makeText(owner.context, R.string.error_connection, Toast.LENGTH_SHORT).show();
        }
    }
}
