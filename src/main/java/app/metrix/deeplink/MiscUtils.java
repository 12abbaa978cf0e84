/*
 * Small helpers used by the deeplink and referrer code: modular arithmetic, locale-fixed
 * lowercasing, Delay construction, ASCII filtering and reflective static field reads. It also
 * handles string-keyed maps recursively, with stripNulls cleaning them and writeMap emitting them
 * to a Moshi JsonWriter.
 */
package app.metrix.deeplink;

import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import ir.dorravo.utils.Delay;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public final class MiscUtils {
    /**
     * Adds y after the remainder so a negative x wraps into 0 to y-1 for positive y: x=-7, y=3
     * gives -1, then 2, then 2. A y of 0 throws ArithmeticException.
     */
    public static final int floorMod(long x, int y) {
        long divisor = y;
        return (int) (((x % divisor) + divisor) % divisor);
    }

    public static final String toLowerCaseUs(String str) {
        if (str == null) {
            return null;
        }
        Locale locale = Locale.US;
        return str.toLowerCase(locale);
    }

    public static final Delay currentTime() {
        return new Delay(System.currentTimeMillis(), TimeUnit.MILLISECONDS);
    }

    public static final String removeNonAscii(String str) throws IOException {
        // Removes every character outside 0x00-0x7F, so café becomes caf.
        return str.replaceAll("[^\\x00-\\x7F]", "");
    }

    public static final Delay timeInSeconds(long seconds) {
        return new Delay(seconds, TimeUnit.SECONDS);
    }

    public static Object getStaticField(String className, String fieldName, Object objectInstance, int mask) {
        try {
            Class<?> cls = Class.forName(className);
            // getField finds only public fields, and get(null) reads the field as static; any
            // failure, checked or not, is rethrown unchanged via sneakyThrow.
            Field field = cls.getField(fieldName);
            return field.get(null);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    public static final Map<String, Object> stripNulls(Map<String, ? extends Object> map) {
        // Builds a new LinkedHashMap in the input's iteration order. Null values are dropped at
        // every nesting level, and nested maps are copied recursively with their nulls removed as
        // well.
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        for (Map.Entry<String, ? extends Object> entry : map.entrySet()) {
            String str = entry.getKey();
            Object value = entry.getValue();
            if (value instanceof Map) {
                value = stripNulls((Map) value);
            } else if (value == null) {
                continue;
            }
            linkedHashMap.put(str, value);
        }
        return linkedHashMap;
    }

    public static final void writeMap(Moshi moshi, JsonWriter writer, Map<String, ? extends Object> map) throws IOException {
        for (Map.Entry<String, ? extends Object> entry : map.entrySet()) {
            String key = entry.getKey();
            Object value = entry.getValue();
            if (value != null) {
                boolean isString = value instanceof String;
                // Only strings, booleans, numbers and nested maps are written; nulls and other
                // types are skipped before their name is written, so no dangling key appears.
                if (isString || (value instanceof Boolean) || (value instanceof Number) || (value instanceof Long) || (value instanceof Double) || (value instanceof Map)) {
                    if (value instanceof Map) {
                        // Nested maps become JSON objects, so the caller must already have begun
                        // the enclosing object.
                        writer.name(key);
                        writer.beginObject();
                        writeMap(moshi, writer, (Map) value);
                        writer.endObject();
                    } else {
                        writer.name(key);
                        if (isString) {
                            writer.value((String) value);
                        } else if (value instanceof Boolean) {
                            writer.value((Boolean) value);
                        } else if (value instanceof Number) {
                            writer.value((Number) value);
                        } else if (value instanceof Long) {
                            writer.value(((Number) value).longValue());
                        } else if (value instanceof Double) {
                            writer.value(((Number) value).doubleValue());
                        }
                    }
                }
            }
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T erases to Throwable, so the cast is never checked and any throwable escapes; callers
        // write throw sneakyThrow(t) so the compiler treats the path as ending.
        throw (T) thrown;
    }
}
