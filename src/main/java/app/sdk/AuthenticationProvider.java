/*
 * A Dagger factory that builds a new Authentication on each get() call. It reads the secret id and
 * key from the PreferenceStore it gets from its provider at that moment. Both keys default to "",
 * and the secret is set only when both values are non-empty.
 */
package app.sdk;

import app.Authentication;
import app.device.info.PreferenceStore;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

/**
 * Builds the signer from the secret stored under "app_secret_id" and "app_secret_key"; with none
 * stored, posts go unsigned.
 */
public final class AuthenticationProvider implements Factory<Authentication> {
    /**
     * A Kotlin property reference to Authentication.secret. The preference delegate's getValue
     * needs one, and the same entry serves both reads.
     */
    public static final KProperty[] delegatedProperties = {Reflection.mutableProperty1(new MutablePropertyReference1Impl(
            Reflection.getOrCreateKotlinClass(Authentication.class), "secret", "getSecret()Ljava/lang/String;"))};
    public final Provider<PreferenceStore> storeProvider;

    public AuthenticationProvider(Provider<PreferenceStore> storeProvider) {
        this.storeProvider = storeProvider;
    }

    @Override
    public Authentication get() {
        PreferenceStore store = storeProvider.get();
        String id = store.stringPreference("app_secret_id", "").getValue(null, delegatedProperties[0]);
        String key = store.stringPreference("app_secret_key", "").getValue(null, delegatedProperties[0]);
        // If either part is empty, the secret is null. For example, a stored id with an empty key
        // still gives an Authentication with no secret.
        return new Authentication(id.isEmpty() || key.isEmpty() ? null : new Authentication.Secret(id, key));
    }
}
