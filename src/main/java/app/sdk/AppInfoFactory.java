/*
 * Builds the app manifest from two string resources read through the context held by the package
 * info reader.
 */
package app.sdk;

import android.content.Context;

import app.AppManifest;
import app.device.info.PackageInfoReader;

import dagger.internal.Factory;

import ir.turboo.app.android.R;

import javax.inject.Provider;

/**
 * Reads the app id and the SDK secret from the SDK's resource settings.
 */
public final class AppInfoFactory implements Factory<AppManifest> {
    public final Provider<PackageInfoReader> packageInfoReaderProvider;

    public AppInfoFactory(Provider<PackageInfoReader> packageInfoReaderProvider) {
        this.packageInfoReaderProvider = packageInfoReaderProvider;
    }

    @Override
    public AppManifest get() {
        Context context = packageInfoReaderProvider.get().context;
        // The first string becomes the app id and the second the secret; a new manifest is built
        // on each call to get.
        return new AppManifest(context.getString(R.string.metrix_app_id), context.getString(R.string.metrix_sdk_secret));
    }
}
