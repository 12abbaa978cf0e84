/*
 * Success callback for the config fetch started by ConfigManager.updateConfig: it logs the
 * received config, saves it and the current time through the manager's preference accessors, then
 * signals the lifecycle.
 */
package app.config;

import app.metrix.deeplink.MiscUtils;

import ir.dorravo.internal.SDKConfig;
import ir.dorravo.utils.logging.DefaultLogger;

import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ConfigRetrievedHandler extends Lambda implements Function1 {
    public ConfigRetrievedHandler(ConfigManager configManager) {
        super(1);
        this.configManager = configManager;
    }

    @Override
    public Object invoke(Object object) {
        SDKConfig sdkConfig = (SDKConfig) object;
        DefaultLogger.INSTANCE.log("Config", "New SDK config retrieved", TuplesKt.to("Config", sdkConfig));
        Intrinsics.checkExpressionValueIsNotNull(sdkConfig, "it");
        // Config and time are written before the signal, so code resumed by signalConfigUpdated
        // reads the new config and the next updateConfig sees a fresh last-update time.
        configManager.configStore.setValue(configManager, ConfigManager.delegatedProperties[0], sdkConfig);
        configManager.lastUpdateTimeStore.setValue(configManager, ConfigManager.delegatedProperties[1], MiscUtils.currentTime());
        configManager.lifecycle.signalConfigUpdated();
        return Unit.INSTANCE;
    }

    public final ConfigManager configManager;
}
