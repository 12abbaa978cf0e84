/*
 * A Moshi factory for one base type whose subtypes are registered under labels. When writing, the
 * adapter takes the subtype's own JSON object and adds the labelKey field. When reading, it picks
 * the subtype adapter from that field's value. Both label maps are read on every call, not copied
 * into the adapter.
 */
package ir.dorravo.utils.moshi;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * Reads and writes a class hierarchy as JSON objects whose labelKey field names the subtype.
 */
public final class RuntimeJsonAdapterFactory<T> implements JsonAdapter.Factory {
    private final Class<T> baseType;
    private final String labelKey;
    private final Map<String, Class<? extends T>> labelToType = new LinkedHashMap<>();
    private final Map<Class<?>, String> typeToLabel = new LinkedHashMap<>();

    private RuntimeJsonAdapterFactory(Class<T> baseType, String labelKey) {
        this.baseType = baseType;
        this.labelKey = labelKey;
    }

    public static <T> RuntimeJsonAdapterFactory<T> of(Class<T> baseType, String labelKey) {
        return new RuntimeJsonAdapterFactory<>(baseType, labelKey);
    }

    /**
     * A repeated label or subtype replaces the earlier mapping in one direction only. Registering
     * A as "x" and then B as "x" reads "x" as B but still writes A with the label "x".
     */
    public RuntimeJsonAdapterFactory<T> registerSubtype(Class<? extends T> subtype, String label) {
        labelToType.put(label, subtype);
        typeToLabel.put(subtype, label);
        return this;
    }

    @Override
    public JsonAdapter<?> create(Type type, Set<? extends Annotation> annotations, Moshi moshi) {
        // Only the exact base type with no qualifier annotations gets this adapter; every other
        // type returns null so Moshi tries other factories. Because of this, the subtype adapters
        // requested below never come back to this factory.
        if (Types.getRawType(type) != baseType || !annotations.isEmpty()) {
            return null;
        }
        // Because of nullSafe, a JSON null reads as null and a null value writes as JSON null
        // without reaching the code below.
        return new JsonAdapter<T>() {
            @Override
            public T fromJson(JsonReader reader) throws IOException {
                Object value = reader.readJsonValue();
                if (!(value instanceof Map)) {
                    throw new JsonDataException("Expected an object for " + baseType.getSimpleName());
                }
                // The label is compared as a string. A missing field looks up "null", and a number
                // read as 1.0 looks up "1.0".
                Class<? extends T> subtype = labelToType.get(String.valueOf(((Map) value).get(labelKey)));
                if (subtype == null) {
                    throw new JsonDataException("Unknown " + labelKey + " " + ((Map) value).get(labelKey));
                }
                // The whole object, label field included, goes to the subtype adapter.
                return moshi.adapter(subtype).fromJsonValue(value);
            }

            @Override
            public void toJson(JsonWriter writer, T value) throws IOException {
                // Looked up by exact runtime class, so an instance of a subclass of a registered
                // subtype is refused unless that subclass was registered too.
                String label = typeToLabel.get(value.getClass());
                if (label == null) {
                    throw new IllegalArgumentException("Unregistered subtype " + value.getClass());
                }
                JsonAdapter<Object> adapter = (JsonAdapter<Object>) moshi.adapter((Type) value.getClass());
                // Copied so the label can be added. The label goes in last and overwrites any
                // property that has the same name.
                Map<String, Object> map = new LinkedHashMap<>((Map<String, Object>) adapter.toJsonValue(value));
                map.put(labelKey, label);
                moshi.adapter(Object.class).toJson(writer, map);
            }
        }.nullSafe();
    }
}
