/*
 * Mutable list contract that adds one more operation, reset(), for implementations.
 */
package app.device.info;

import java.util.List;

import kotlin.jvm.internal.markers.KMutableList;

public interface ClearableList<T> extends List<T>, KMutableList {
    void reset();
}
