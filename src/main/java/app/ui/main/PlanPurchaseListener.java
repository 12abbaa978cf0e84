/*
 * Chooses the purchase path for a tapped plan. Unless the store setting matches the tested value
 * and that store's app is installed, it calls PlanAdapter.startPurchase with the plan's id,
 * description, url and type. With that store present, a free plan is bought directly through
 * PlansActivity. A paid plan is selected by position when the user is logged in; otherwise a toast
 * asks the user to register and the store's login screen is opened.
 */
package app.ui.main;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import app.model.PlanInfo;

import com.sytelor.app.charsoogh.activity.PlansActivity;
import com.sytelor.app.charsoogh.utils.AppSettings;

import ir.turboo.app.android.R;

class PlanPurchaseListener implements View.OnClickListener {
    final PlanAdapter owner;
    final AppSettings settings;
    final PlanInfo plan;
    final int position;

    PlanPurchaseListener(PlanAdapter owner, AppSettings settings, PlanInfo plan, int position) {
        this.owner = owner;
        this.settings = settings;
        this.plan = plan;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (!settings.getStore().equalsIgnoreCase("bazaar")
                || !PlanAdapter.isPackageInstalled(owner, "com.farsitel.bazaar", owner.context.getPackageManager())) {
            PlanAdapter.startPurchase(owner, plan.getId(), plan.getDescription(), plan.getUrl(), plan.getType());
            return;
        }
        // A price that is empty, "false" or parses to zero or less counts as free; a non-integer
        // price such as "9.99" makes parseInt throw, and nothing here catches it.
        if (plan.price.length() <= 0 || plan.price.equalsIgnoreCase("false") || Integer.parseInt(plan.price) <= 0) {
            ((PlansActivity) owner.context).purchasePlan(plan.getId());
            return;
        }
        if (((PlansActivity) owner.context).loggedIn) {
            ((PlansActivity) owner.context).selectPlan(position);
        } else {
            Toast.makeText(owner.context, owner.context.getString(R.string.please_register_to_bazar), Toast.LENGTH_SHORT).show();
            // If no app handles the login link, the failure is ignored and only the toast remains.
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("bazaar://login"));
                intent.setPackage("com.farsitel.bazaar");
                owner.context.startActivity(intent);

            } catch (Exception ignored) {
            }

        }
    }
}
