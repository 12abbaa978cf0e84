package app.metrix.deeplink;

import android.os.RemoteException;

import ir.dorravo.internal.SchedulersKt;

public final class ReferrerConnectionListener implements c.c.a.a.e_2 {
    public final ReferrerRetriever retriever;

    public ReferrerConnectionListener(ReferrerRetriever referrerRetriever) {
        this.retriever = referrerRetriever;
    }

    /**
     * Losing the connection schedules a retry through the retriever.
     */
    @Override
    public void a() {
        ReferrerRetriever.dispatchReferrerTask(this.retriever);
    }

    /**
     * Code 0 reads the details, 1 retries, and 2 schedules ReferrerUnavailableTask; any other code
     * does nothing more. The client's a() runs after every code.
     */
    @Override
    public void a(int responseCode) {
        c.c.a.a.f_2 referrerDetails;
        if (responseCode == 0) {
            try {
                referrerDetails = ((c.c.a.a.b_2) this.retriever.referrerClient$delegate.getValue()).b();
            } catch (RemoteException unused) {
                referrerDetails = null;
                ReferrerRetriever.dispatchReferrerTask(this.retriever);
            }
            if (referrerDetails != null) {
                SchedulersKt.schedule(new ReferrerDetailsTask(this.retriever, referrerDetails));
            }
        } else if (responseCode == 1) {
            ReferrerRetriever.dispatchReferrerTask(this.retriever);
        } else if (responseCode == 2) {
            SchedulersKt.schedule(new ReferrerUnavailableTask(this.retriever));
        }
        ((c.c.a.a.b_2) this.retriever.referrerClient$delegate.getValue()).a();
    }
}
