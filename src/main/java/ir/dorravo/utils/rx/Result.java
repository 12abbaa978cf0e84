package ir.dorravo.utils.rx;

/**
 * Carries a value that may be null through Rx streams, which refuse null items.
 */
public final class Result<T> {
    private final T value;

    public Result(T value) {
        this.value = value;
    }

    public final T getValue() {
        return value;
    }
}
