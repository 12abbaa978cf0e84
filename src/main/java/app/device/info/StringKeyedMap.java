/*
 * Mutable map contract with String keys and values of type T.
 */
package app.device.info;

import java.util.Map;

import kotlin.jvm.internal.markers.KMutableMap;

public interface StringKeyedMap<T> extends Map<String, T>, KMutableMap {
}
