/*
 * Receives the install referrer service's connection callbacks for ReferrerRetriever. A
 * disconnect, or a RemoteException while reading, schedules ReferrerRetryTask through
 * dispatchReferrerTask. Successful details are handed to ReferrerDetailsTask on the scheduler. The
 * client taken from the retriever's lazy holder is closed after each setup result.
 */
package app.metrix.deeplink;

import android.os.RemoteException;

import com.android.installreferrer.api.InstallReferrerClient.InstallReferrerResponse;

import ir.dorravo.internal.SchedulersKt;

public final class ReferrerConnectionListener implements com.android.installreferrer.api.InstallReferrerStateListener {
    public final ReferrerRetriever retriever;

    public ReferrerConnectionListener(ReferrerRetriever referrerRetriever) {
        this.retriever = referrerRetriever;
    }

    @Override
    public void onInstallReferrerServiceDisconnected() {
        // A dropped connection is handled like a transient failure and retried.
        ReferrerRetriever.dispatchReferrerTask(this.retriever);
    }

    /**
     * Code 0 reads the details, 1 retries, and 2 schedules ReferrerUnavailableTask; any other code
     * does nothing more. The client's endConnection() runs after every code.
     */
    @Override
    public void onInstallReferrerSetupFinished(int responseCode) {
        com.android.installreferrer.api.ReferrerDetails referrerDetails;
        if (responseCode == InstallReferrerResponse.OK) {
            try {
                referrerDetails = ((com.android.installreferrer.api.InstallReferrerClient) this.retriever.referrerClient.getValue()).getInstallReferrer();
            } catch (RemoteException unused) {
                referrerDetails = null;
                // The connection is still ended below even though a retry has been scheduled.
                ReferrerRetriever.dispatchReferrerTask(this.retriever);
            }
            if (referrerDetails != null) {
                // Details are processed by a scheduled task rather than inside this callback.
                SchedulersKt.schedule(new ReferrerDetailsTask(this.retriever, referrerDetails));
            }
        } else if (responseCode == InstallReferrerResponse.SERVICE_UNAVAILABLE) {
            ReferrerRetriever.dispatchReferrerTask(this.retriever);
        } else if (responseCode == InstallReferrerResponse.FEATURE_NOT_SUPPORTED) {
            SchedulersKt.schedule(new ReferrerUnavailableTask(this.retriever));
        }
        ((com.android.installreferrer.api.InstallReferrerClient) this.retriever.referrerClient.getValue()).endConnection();
    }
}
