/*
 * Exposes the persisted session id and number through preference-backed accessors.
 * SessionResetAction writes new values through these same accessors and the static property
 * references.
 */
package app.session;

import app.config.LegacyDbHolder;
import app.device.info.PreferenceStore;
import app.device.info.PropertyAccessor;
import app.device.info.RandomStringGenerator;

import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

/**
 * Storage for session id and number
 */
public final class SessionStorage {

    public final PropertyAccessor sessionIdStorage;
    public final PropertyAccessor sessionNumberStorage;
    public final LegacyDbHolder legacySupport;

    public SessionStorage(LegacyDbHolder legacySupport, PreferenceStore metrixStorage) {
        this.legacySupport = legacySupport;
        // A random 16-character id is generated on each construction and passed as the
        // preference's default value.
        sessionIdStorage = metrixStorage.stringPreference("user_session_id", RandomStringGenerator.INSTANCE.randomString(16));
        // Session numbers start at 0 until SessionResetAction stores the first increment.
        sessionNumberStorage = metrixStorage.intPreference("user_session_number", 0);
    }

    public final String getSessionId() {
        return (String) this.sessionIdStorage.getValue(this, propertyDelegates[0]);
    }

    public final int getSessionNumber() {
        // The stored value is read as a Number and narrowed with intValue.
        return ((Number) this.sessionNumberStorage.getValue(this, propertyDelegates[1])).intValue();

    }

    /**
     * Index 0 refers to sessionId and index 1 to sessionNumber. Callers index this array directly,
     * so the order must stay fixed.
     */
    public static final KProperty[] propertyDelegates;

    // Property references passed to the preference delegates
    static {
        KProperty[] kPropertyArr = new KProperty[2];
        MutablePropertyReference1Impl sessionIdPropertyDelegate = new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(SessionStorage.class), "sessionId", "getSessionId()Ljava/lang/String;");
        // The return value of mutableProperty1 is discarded; the reference created above is what
        // gets stored.
        Reflection.mutableProperty1(sessionIdPropertyDelegate);
        kPropertyArr[0] = sessionIdPropertyDelegate;
        MutablePropertyReference1Impl sessionNumberPropertyDelegate = new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(SessionStorage.class), "sessionNumber", "getSessionNumber()I");
        Reflection.mutableProperty1(sessionNumberPropertyDelegate);
        kPropertyArr[1] = sessionNumberPropertyDelegate;
        propertyDelegates = kPropertyArr;
    }

}
