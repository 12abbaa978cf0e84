/*
 * Dependency-injection factory whose every get() builds a fresh LocationHelper from the provided
 * context. A null context fails in LocationHelper's constructor.
 */
package app.device.info;

import android.content.Context;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class LocationHelperFactory implements Factory {
    public final Provider<Context> contextProvider;

    public LocationHelperFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public Object get() {
        return new LocationHelper(this.contextProvider.get());
    }
}
