/*
 * Writes a value tree as JSON by type, recursing into collections, maps and public instance
 * fields.
 */
package json;

import android.util.JsonWriter;

import java.io.IOException;
import java.io.Writer;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Collection;
import java.util.Map;

/**
 * Stand-in for the reflective JSON encoder of the data transport: writes numbers, strings,
 * booleans, collections, maps and the public fields of other objects.
 */
public final class JsonEncoder {
    public final Writer writer;
    public final JsonWriter json;
    public final Map<Class<?>, Object> encoders;
    public final Map<Class<?>, Object> valueEncoders;
    public final Object fallback;
    public final boolean ignoreNulls;

    public JsonEncoder(Writer writer, Map<Class<?>, Object> encoders, Map<Class<?>, Object> valueEncoders, Object fallback, boolean ignoreNulls) {
        this.writer = writer;
        this.json = new JsonWriter(writer);
        this.encoders = encoders;
        this.valueEncoders = valueEncoders;
        this.fallback = fallback;
        this.ignoreNulls = ignoreNulls;
    }

    public JsonEncoder add(Object value) throws IOException {
        write(value);
        return this;
    }

    private void write(Object value) throws IOException {
        if (value == null) {
            json.nullValue();
        } else if (value instanceof Number) {
            json.value((Number) value);
        } else if (value instanceof Boolean) {
            json.value((Boolean) value);
        } else if (value instanceof CharSequence || value instanceof Enum) {
            json.value(value.toString());
        } else if (value instanceof Collection) {
            json.beginArray();
            for (Object item : (Collection<?>) value) {
                write(item);
            }
            json.endArray();
        } else if (value instanceof Map) {
            json.beginObject();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                if (entry.getValue() == null && ignoreNulls) {
                    continue;
                }
                json.name(String.valueOf(entry.getKey()));
                write(entry.getValue());
            }
            json.endObject();
        } else {
            json.beginObject();
            // Other objects are written from their public instance fields, and the encoder maps
            // and fallback go unused, unlike the library, which uses the encoder registered for
            // the class.
            for (Field field : value.getClass().getFields()) {
                if (Modifier.isStatic(field.getModifiers())) {
                    continue;
                }
                Object fieldValue;
                try {
                    fieldValue = field.get(value);
                } catch (IllegalAccessException e) {
                    continue;
                }
                if (fieldValue == null && ignoreNulls) {
                    continue;
                }
                json.name(field.getName());
                write(fieldValue);
            }
            json.endObject();
        }
    }

    public void close() throws IOException {
        json.flush();
    }
}
