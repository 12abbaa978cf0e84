package app.metrix.deeplink;

public final class InstallReferrerClientProvider extends i.e.b.j_2 implements i.e.a.a_2 {
    public final ReferrerRetriever retriever;

    public InstallReferrerClientProvider(ReferrerRetriever referrerRetriever) {
        super(0);
        this.retriever = referrerRetriever;
    }

    /**
     * Reads retriever.context, so the retriever must assign it before the client is first
     * requested.
     */
    @Override
    public Object d() {
        return c.c.a.a.b_2.a(this.retriever.context).a();
    }
}
