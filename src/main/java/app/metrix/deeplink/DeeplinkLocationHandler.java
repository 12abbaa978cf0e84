/*
 * Success callback of the deferred deeplink stream. It unwraps the Uri from the Result, stores it
 * on the launcher and sets the persisted listener flag, or logs a warning when the mapper found no
 * Uri.
 */
package app.metrix.deeplink;

import android.net.Uri;

import ir.dorravo.utils.logging.DefaultLogger;
import ir.dorravo.utils.rx.Result;

public final class DeeplinkLocationHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final DeeplinkLauncher launcher;

    public DeeplinkLocationHandler(String referrer, DeeplinkLauncher deeplinkLauncher) {
        super(1);
        this.launcher = deeplinkLauncher;
    }

    @Override
    public Object invoke(Object o) {
        Uri uri = (Uri) ((Result) o).getValue();
        if (uri != null) {
            DeeplinkLauncher deeplinkLauncher = this.launcher;
            deeplinkLauncher.deeplinkUri = uri;
            // The property reference at index 0 is the key the PropertyAccessor expects for this
            // flag.
            deeplinkLauncher.deeplinkListenerCalled.setValue(deeplinkLauncher, DeeplinkLauncher.delegatedProperties[0], Boolean.TRUE);
        }
        if (uri == null) {
            DefaultLogger.INSTANCE.warn("Deeplink", "Error trying to parse deferred deeplink location");
        }
        return kotlin.Unit.INSTANCE;
    }
}
