/*
 * Gson adapter that reads a boolean leniently from a JSON string, number, boolean or null, and
 * writes a Boolean back as a JSON boolean or null.
 */
package com.zallatix.backtrackit.data;

import com.google.android.gms.internal.measurement.N_2;

import enums.Ordinals;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public class BooleanTypeJSONAdapter extends com.google.gson.TypeAdapter {
    @Override
    public final Object read(JsonReader reader) throws IOException {
        // The peeked token's ordinal plus one is mapped by Ordinals.ordinal; kinds 5 to 8 are read
        // as string, integer, boolean and null, and any other kind throws IllegalStateException.
        int token = reader.peek().ordinal() + 1;
        int kind = Ordinals.ordinal(token);
        boolean value = false;
        if (kind == 5) {
            String text = reader.nextString();
            // Strings count as true for "true" in any letter case or for exactly "1"; "yes" or "0"
            // give false.
            if (Boolean.parseBoolean(text) || (text != null && text.equals("1"))) {
                value = true;
            }
            return Boolean.valueOf(value);
        } else if (kind == 6) {
            // Any non-zero integer is true, e.g. 2 gives true and 0 gives false; a fractional
            // number makes nextInt throw NumberFormatException.
            if (reader.nextInt() != 0) {
                value = true;
            }
            return Boolean.valueOf(value);
        } else if (kind == 7) {
            return reader.nextBoolean();
        } else if (kind == 8) {
            reader.nextNull();
            return null;
        } else {
            StringBuilder sb = new StringBuilder();
            sb.append("Expected BOOLEAN or NUMBER but was ");
            sb.append(N_2.A(token));
            throw new IllegalStateException(sb.toString());
        }
    }

    @Override
    public final void write(JsonWriter writer, Object o) throws IOException {
        Boolean bool = (Boolean) o;
        if (bool == null) {
            writer.nullValue();
        } else {
            writer.value(bool);
        }
    }
}
