/*
 * Error callback for the config fetch started in ConfigManager.updateConfig: it logs the throwable
 * and still signals the lifecycle's config update, so code waiting on that signal goes on even
 * though no new config arrived.
 */
package app.config;

import ir.dorravo.utils.logging.DefaultLogger;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ConfigErrorHandler extends Lambda implements Function1 {
    public ConfigErrorHandler(ConfigManager configManager) {
        super(1);
        this.configManager = configManager;
    }

    @Override
    public Object invoke(Object object) {
        Throwable e = (Throwable) object;
        Intrinsics.checkParameterIsNotNull(e, "it");
        DefaultLogger.INSTANCE.log("Config", "Failed to retrieve SDK config", e);
        // Neither the stored config nor the last-update time is changed, so that time stays as old
        // as when this fetch began and the next updateConfig call fetches again.
        this.configManager.lifecycle.signalConfigUpdated();
        return Unit.INSTANCE;
    }

    public final ConfigManager configManager;
}
