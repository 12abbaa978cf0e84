/*
 * Extends MetrixComponent with the stores, managers and injectors that Metrix.initialize wires up
 * and that the periodic workers reach through ComponentRegistry.
 */
package ir.dorravo.di;

import app.AppManifest;
import app.config.ConfigManager;
import app.config.MetrixLifecycle;
import app.config.ServerTimeStore;
import app.events.posting.EventStore;
import app.sdk.SessionStore;
import app.session.SessionLifecycleCallbacks;
import app.session.SessionManager;
import app.session.SessionStorage;

import ir.dorravo.internal.MoshiProvider;
import ir.dorravo.messaging.EventsPosterTask;
import ir.dorravo.session.SessionEndDetectorTask;

/**
 * The SDK's object graph, as the start and the workers use it.
 */
public interface SdkComponent extends MetrixComponent {
    /**
     * EventsPosterTask.doWork calls this to fill its eventDispatcher before it sends; without the
     * call that field stays null.
     */
    void injectEventsPosterTask(EventsPosterTask task);

    void injectSessionEndDetectorTask(SessionEndDetectorTask task);

    /**
     * initialize reconfigures this provider with MoshiConfigurer before the component is
     * registered.
     */
    MoshiProvider getMoshiProvider();

    EventStore getEventStore();

    SessionLifecycleCallbacks getSessionLifecycleCallbacks();

    SessionStorage getSessionStorage();

    SessionStore getSessionStore();

    ServerTimeStore getServerTimeStore();

    ConfigManager getConfigManager();

    AppManifest getAppManifest();

    MetrixLifecycle getMetrixLifecycle();

    /**
     * initialize schedules or cancels the session end on this manager's isForeground stream.
     */
    SessionManager getSessionManager();
}
