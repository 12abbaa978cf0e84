package app.device.info;

import java.util.Map;

import i.e.b.a.e_2;

/**
 * Keys are always String. Only the value type varies with T.
 */
public interface StringKeyedMap<T> extends Map<String, T>, e_2 {
}
