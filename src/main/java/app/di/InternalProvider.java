package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ir.dorravo.internal.SdkMoshi;

public final class InternalProvider implements Factory<SdkMoshi> {

    public final AppModule module;

    public InternalProvider(AppModule module) {
        this.module = module;
    }

    @Override
    public SdkMoshi get() {
        // A fresh SdkMoshi is created per call, so the check never fails. The DoubleCheck in
        // AppComponent keeps it to one instance.
        return Preconditions.checkNotNull(new SdkMoshi(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
