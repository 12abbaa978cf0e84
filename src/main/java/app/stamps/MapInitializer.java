package app.stamps;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Collects the stamp's map when the lazy value is first read.
 */
public final class MapInitializer extends Lambda implements Function0 {
    public final LazyMapStamp stamp;

    public MapInitializer(LazyMapStamp lazyMapStamp) {
        super(0);
        this.stamp = lazyMapStamp;
    }

    @Override
    public Object invoke() {
        // Runs on the first read of the lazy value; if it throws, the next read runs it again.
        return stamp.toMap();
    }
}
