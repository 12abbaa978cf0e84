/*
 * Builds the app-info stamp once per instance, because LazyMapStamp's lazy map calls toMap on the
 * first write and reuses the result. toMap reads the package's PackageInfo through the component's
 * PackageInfoReader to fill versionName, packageName, fit, lut and installer. It then queries the
 * PackageManager a second time for the version code. The eight entries, two of them fixed strings,
 * go into one map.
 */
package app.stamps;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import app.device.info.AppInfo;
import app.device.info.PackageInfoReader;

import ir.dorravo.di.MetrixComponent;
import ir.dorravo.internal.ComponentRegistry;
import ir.dorravo.messaging.stamp.StampType;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.Map;

/**
 * Provides basic information about an app/sdk itself.
 */
public final class AppInfoStamp extends LazyMapStamp {

    public final StampType stamp = StampType.APP_INFO_STAMP;

    public MetrixComponent metrix;

    @Override
    public StampType getStampType() {
        return stamp;
    }

    @Override
    public Map<String, Object> toMap() {
        metrix = ComponentRegistry.INSTANCE.getMetrixComponent();
        MetrixComponent metrixComponent = metrix;
        if (metrixComponent == null) {
            Intrinsics.throwUninitializedPropertyAccessException("metrix");
            throw null;
        }
        PackageInfoReader packageInfoReader = metrixComponent.getPackageInfoReader();
        String packageName = packageInfoReader.context.getPackageName();
        // Both checks throw if getPackageName returned null, before any package lookup runs.
        Intrinsics.checkExpressionValueIsNotNull(packageName, "context.packageName");
        Intrinsics.checkParameterIsNotNull(packageName, "packageName");
        PackageManager pm = packageInfoReader.context.getPackageManager();
        AppInfo appInfo;
        // If this lookup throws NameNotFoundException, appInfo stays null, and the five keys taken
        // from it map to null instead of failing the stamp.
        try {
            PackageInfo packageInfo = pm.getPackageInfo(packageName, 0);
            Intrinsics.checkExpressionValueIsNotNull(packageInfo, "pm.getPackageInfo(packageName, 0)");
            appInfo = packageInfoReader.toAppInfo(packageInfo);
        } catch (PackageManager.NameNotFoundException e) {
            appInfo = null;
        }
        // Every index from 0 to 7 is filled below, so a new key needs a larger array and a new
        // index.
        Pair[] pairs = new Pair[8];
        // Stays null unless one of the lookups below finds the package, so the versionCode entry
        // can be null.
        Long versionCode = null;
        PackageManager packageManager = packageInfoReader.context.getPackageManager();
        try {
            // From API 26 (O), getLongVersionCode is used. If that method is absent at run time,
            // the NoSuchMethodError handler reads the int versionCode field instead. Older
            // releases read the int field directly.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                if (packageManager != null) {
                    try {
                        PackageInfo info = packageManager.getPackageInfo(packageInfoReader.context.getPackageName(), 0);
                        if (info != null) {
                            versionCode = info.getLongVersionCode();
                        }
                    } catch (NoSuchMethodError e) {
                        // Falls back to the int version code
                        PackageInfo info = packageManager.getPackageInfo(packageInfoReader.context.getPackageName(), 0);
                        if (info != null) {
                            versionCode = (long) info.versionCode;
                        }
                    }
                }
            } else if (packageManager != null) {
                PackageInfo info = packageManager.getPackageInfo(packageInfoReader.context.getPackageName(), 0);
                if (info != null) {
                    // Widening to long keeps one type for the entry whichever branch ran; for
                    // example, int 42 becomes 42L.
                    versionCode = (long) info.versionCode;
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            // version code stays unknown
        }
        pairs[0] = TuplesKt.to("versionCode", versionCode);
        pairs[1] = TuplesKt.to("versionName", appInfo != null ? appInfo.versionName : null);
        pairs[2] = TuplesKt.to("packageName", appInfo != null ? appInfo.packageName : null);
        // sdkVersion and engineName are constants, independent of the host package.
        pairs[3] = TuplesKt.to("sdkVersion", "1.0.1");
        pairs[4] = TuplesKt.to("fit", appInfo != null ? appInfo.firstInstallTime : null);
        pairs[5] = TuplesKt.to("lut", appInfo != null ? appInfo.lastUpdateTime : null);
        pairs[6] = TuplesKt.to("engineName", "android");
        pairs[7] = TuplesKt.to("installer", appInfo != null ? appInfo.installerName : null);
        // mapOf keeps insertion order, so entries are written in the order of the array.
        return MapsKt.mapOf(pairs);
    }
}
