package app.device.info;

import java.util.List;

import i.e.b.a.d_2;

/**
 * Adds reset() on top of the List operations.
 */
public interface ClearableList<T> extends List<T>, d_2 {
    void reset();
}
