/*
 * Builds a Moshi adapter for Double with DoubleAdapterFactory and checks what it reads and writes.
 */
package ir.dorravo.internal;

import static org.junit.Assert.assertEquals;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import org.junit.Test;

/** Doubles read through the factory keep whole numbers whole. */
public class DoubleAdapterFactoryTest {

    @Test
    public void wholeNumbersReadAsLongAndDecimalsAsDouble() throws Exception {
        JsonAdapter<Double> adapter = new Moshi.Builder().add(new DoubleAdapterFactory()).build().adapter(Double.class);
        // Casting to Object makes assertEquals compare with equals, so the Long 5 passes where a
        // Double 5.0 would fail.
        assertEquals(5L, (Object) adapter.fromJson("5"));
        assertEquals(5.5, (Object) adapter.fromJson("5.5"));
        assertEquals("2.0", adapter.toJson(2.0));
    }
}
