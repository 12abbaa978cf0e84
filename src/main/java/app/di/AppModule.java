/*
 * Holds the Context that ContextProvider passes into the component.
 */
package app.di;

import android.content.Context;

public final class AppModule {

    public final Context context;

    public AppModule(final Context context) {
        this.context = context;
    }
}
