/*
 * Dependency-injection factory that builds a new PreferenceStore on each get(). The store sits on
 * the SharedPreferences file named "metrix_store", opened in private mode, and uses the provided
 * MoshiProvider for JSON.
 */
package app.device.info;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import ir.dorravo.internal.MoshiProvider;
import javax.inject.Provider;
import kotlin.jvm.internal.Intrinsics;

public final class StoreFactory implements Factory {
    public final Provider<MoshiProvider> moshiProvider;
    public final Provider<Context> contextProvider;

    public StoreFactory(Provider<MoshiProvider> moshiProvider, Provider<Context> contextProvider) {
        this.moshiProvider = moshiProvider;
        this.contextProvider = contextProvider;
    }

    @Override
    public Object get() {
        MoshiProvider metrixMoshi = this.moshiProvider.get();
        Context context = this.contextProvider.get();
        // Both dependencies are null-checked before the preferences file is opened.
        Intrinsics.checkParameterIsNotNull(metrixMoshi, "moshi");
        Intrinsics.checkParameterIsNotNull(context, "context");
        // Android hands back the same SharedPreferences instance for the same name within a
        // process, so stores built here share their data.
        SharedPreferences sharedPreferences = context.getSharedPreferences("metrix_store", Context.MODE_PRIVATE);
        Intrinsics.checkExpressionValueIsNotNull(sharedPreferences, "context.getSharedPrefere\u2026ME, Context.MODE_PRIVATE)");
        return new PreferenceStore(metrixMoshi, sharedPreferences);
    }
}
