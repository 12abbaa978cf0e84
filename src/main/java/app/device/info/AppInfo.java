/*
 * Immutable holder for one package's details: package, version, installer and app names, plus
 * boxed first-install and last-update times. The constructor checks none of them, so any may be
 * null.
 */
package app.device.info;

public final class AppInfo {
    public final Long firstInstallTime;
    public final Long lastUpdateTime;
    public final String packageName;
    public final String versionName;
    public final String installerName;
    public final String appName;

    public AppInfo(String packageName, String versionName, String installerName, Long firstInstallTime, Long lastUpdateTime, String appName) {
        this.packageName = packageName;
        this.versionName = versionName;
        this.installerName = installerName;
        this.firstInstallTime = firstInstallTime;
        this.lastUpdateTime = lastUpdateTime;
        this.appName = appName;
    }
}
