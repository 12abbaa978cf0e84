/*
 * A time amount kept as a value plus its unit. Every comparison, hash, sum, difference and string
 * goes through toMillis, so 2 seconds and 2000 milliseconds are equal and hash alike. A null unit
 * makes toMillis throw NullPointerException.
 */
package ir.dorravo.utils;

import java.util.concurrent.TimeUnit;

/**
 * A length of time, or a point in time as milliseconds since the epoch.
 */
public final class Delay implements Comparable<Delay> {
    public final long value;
    public final TimeUnit unit;

    public Delay(long value, TimeUnit unit) {
        this.value = value;
        this.unit = unit;
    }

    public final long toMillis() {
        return unit.toMillis(value);
    }

    public final long getTime() {
        return toMillis();
    }

    public final long delayMillis() {
        return toMillis();
    }

    public final Delay normalized() {
        return new Delay(toMillis(), TimeUnit.MILLISECONDS);
    }

    /**
     * Sums in milliseconds, so 1 second plus 500 milliseconds gives a 1500 ms Delay. Parts finer
     * than a millisecond are truncated by toMillis before adding.
     */
    public final Delay plus(Delay other) {
        return new Delay(toMillis() + other.toMillis(), TimeUnit.MILLISECONDS);
    }

    public final Delay minus(Delay other) {
        return new Delay(toMillis() - other.toMillis(), TimeUnit.MILLISECONDS);
    }

    @Override
    public int compareTo(Delay other) {
        return Long.compare(toMillis(), other.toMillis());
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof Delay && ((Delay) obj).toMillis() == toMillis();
    }

    @Override
    public int hashCode() {
        return Long.hashCode(toMillis());
    }

    @Override
    public String toString() {
        return toMillis() + "ms";
    }
}
