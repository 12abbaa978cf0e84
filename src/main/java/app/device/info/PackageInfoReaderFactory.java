/*
 * Dependency-injection factory that builds a new PackageInfoReader from the provided context on
 * each get(). The reader's constructor rejects a null context.
 */
package app.device.info;

import android.content.Context;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class PackageInfoReaderFactory implements Factory {
    public final Provider<Context> contextProvider;

    public PackageInfoReaderFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public Object get() {
        return new PackageInfoReader(this.contextProvider.get());
    }
}
