/*
 * Reads package-manager data through the given context. toAppInfo turns a supplied PackageInfo
 * into an AppInfo, adding the installer name and the display label. isFirstInstall looks up this
 * app's own package and compares its install and update times.
 */
package app.device.info;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import ir.dorravo.utils.logging.DefaultLogger;
import kotlin.jvm.internal.Intrinsics;

public final class PackageInfoReader {
    public final Context context;

    public PackageInfoReader(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        this.context = context;
    }

    public final AppInfo toAppInfo(PackageInfo packageInfo) {
        String packageName = packageInfo.packageName;
        String versionName = packageInfo.versionName;
        // A null packageName throws here, before any package-manager call.
        Intrinsics.checkExpressionValueIsNotNull(packageName, "info.packageName");
        Intrinsics.checkParameterIsNotNull(packageName, "packageName");
        String installerPackageName;
        try {
            installerPackageName = this.context.getPackageManager().getInstallerPackageName(packageName);
            // A null installer is reported as the string "direct".
            if (installerPackageName == null) {
                installerPackageName = "direct";
            }
        } catch (IllegalArgumentException e) {
            DefaultLogger.INSTANCE.logMessage("Utils", "Error getting installer source. Setting installer to direct");
            installerPackageName = "direct";
        }
        // The primitive times are boxed into Long for AppInfo.
        Long firstInstallTime = packageInfo.firstInstallTime;
        Long lastUpdateTime = packageInfo.lastUpdateTime;
        // The label comes from applicationInfo through getApplicationLabel and is turned into a
        // plain String.
        String appName = this.context.getPackageManager().getApplicationLabel(packageInfo.applicationInfo).toString();
        return new AppInfo(packageName, versionName, installerPackageName, firstInstallTime, lastUpdateTime, appName);
    }

    // An app that was never updated has equal install and update times.
    public final boolean isFirstInstall() {
        try {
            PackageInfo packageInfo = this.context.getPackageManager().getPackageInfo(this.context.getPackageName(), 0);
            return packageInfo.firstInstallTime == packageInfo.lastUpdateTime;
        } catch (PackageManager.NameNotFoundException e) {
            // If looking up the app's own package fails, the app is treated as freshly installed.
            return true;
        }
    }
}
