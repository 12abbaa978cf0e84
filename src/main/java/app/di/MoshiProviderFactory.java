package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ir.dorravo.internal.MoshiProvider;

public final class MoshiProviderFactory implements Factory<MoshiProvider> {

    public final AppModule module;

    public MoshiProviderFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public MoshiProvider get() {
        // A fresh MoshiProvider is created per call, so the check never fails. The DoubleCheck in
        // AppComponent keeps it to one instance.
        return Preconditions.checkNotNull(new MoshiProvider(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
