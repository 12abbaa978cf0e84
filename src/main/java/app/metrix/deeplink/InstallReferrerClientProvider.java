/*
 * Lazy initializer for ReferrerRetriever.referrerClient, which builds an InstallReferrerClient
 * from the retriever's context the first time the lazy value is read.
 */
package app.metrix.deeplink;

public final class InstallReferrerClientProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final ReferrerRetriever retriever;

    public InstallReferrerClientProvider(ReferrerRetriever referrerRetriever) {
        super(0);
        this.retriever = referrerRetriever;
    }

    @Override
    public Object invoke() {
        return com.android.installreferrer.api.InstallReferrerClient.newBuilder(this.retriever.context).build();
    }
}
