package app.sdk;

import app.device.info.PreferenceStore;

/**
 * The session records' store, as the session tracker is handed it.
 */
public final class SessionStore {
    public final PreferenceStore metrixStorage;

    public SessionStore(PreferenceStore metrixStorage) {
        this.metrixStorage = metrixStorage;
    }
}
