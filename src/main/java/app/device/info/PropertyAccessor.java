/*
 * Delegate contract to read and write a Kotlin property's value on an owner object.
 */
package app.device.info;

import kotlin.reflect.KProperty;

public interface PropertyAccessor<T> {
    T getValue(Object thisRef, KProperty<?> property);

    void setValue(Object thisRef, KProperty<?> property, T value);
}
