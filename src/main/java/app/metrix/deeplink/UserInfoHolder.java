/*
 * Keeps the install's user id in preferences and mirrors it in a behavior relay that is seeded
 * with the stored value at construction. Reads go to the preference each time. Updates write the
 * preference first and then emit, so a subscriber that calls getUserId sees the new id.
 */
package app.metrix.deeplink;

import app.config.LegacyDbHolder;
import app.config.MetrixLifecycle;
import app.device.info.PreferenceStore;
import app.device.info.PropertyAccessor;

import com.jakewharton.rxrelay3.BehaviorRelay;

import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

/**
 * The user id the engagement server gave this install, kept under "user_id"; userIdRelay gives it
 * and each new one.
 */
public final class UserInfoHolder {
    public static final KProperty[] delegatedProperties = {Reflection.mutableProperty1(new MutablePropertyReference1Impl(
            Reflection.getOrCreateKotlinClass(UserInfoHolder.class), "userId", "getUserId()Ljava/lang/String;"))};
    public final MetrixLifecycle lifecycle;
    public final LegacyDbHolder legacyDbHolder;
    public final PropertyAccessor<String> userIdStore;
    public final BehaviorRelay<String> userIdRelay;

    public UserInfoHolder(MetrixLifecycle lifecycle, LegacyDbHolder legacyDbHolder, PreferenceStore metrixStorage) {
        this.lifecycle = lifecycle;
        this.legacyDbHolder = legacyDbHolder;
        this.userIdStore = metrixStorage.stringPreference("user_id", "");
        // Until an id is first stored, the relay starts with the preference's default value.
        this.userIdRelay = BehaviorRelay.createDefault(getUserId());
    }

    public final String getUserId() {
        return userIdStore.getValue(this, delegatedProperties[0]);
    }

    public final void updateUserInfo(String userId) {
        // Null and unchanged ids are ignored, so the relay emits only real changes. With "a"
        // stored, "a" does nothing, while "b" is saved and emitted.
        if (userId != null && !userId.equals(getUserId())) {
            userIdStore.setValue(this, delegatedProperties[0], userId);
            userIdRelay.accept(userId);
        }
    }
}
