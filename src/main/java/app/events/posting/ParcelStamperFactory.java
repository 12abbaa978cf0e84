/*
 * Dagger factory that returns a new ParcelStamper from each get(); Holder keeps one shared factory
 * instance.
 */
package app.events.posting;

public final class ParcelStamperFactory
implements dagger.internal.Factory {
    @Override
    public Object get() {
        return new ParcelStamper();
    }

    public static final class Holder {
        public static final ParcelStamperFactory INSTANCE = new ParcelStamperFactory();
    }

}
