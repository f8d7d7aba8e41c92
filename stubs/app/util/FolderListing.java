/*
 * No writer here takes SafeParcelWriter's writeNull flag, so null always writes nothing, whereas
 * SafeParcelWriter, given writeNull true, writes an empty field.
 */
package app.util;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Stand-in for Google Play services' SafeParcelWriter (not served; the minified build's name is
 * kept): writes the field-tagged parcel layout that SafeParcelReader reads. A null value writes no
 * field, so the reader keeps its default.
 */
public final class FolderListing {
    private FolderListing() {
    }

    /** Writes a field header with room for the size and returns where the size goes. */
    public static int beginObjectHeader(int id, Parcel parcel) {
        parcel.writeInt(0xFFFF0000 | id);
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    /** Fills in the size of the field begun at start. */
    public static void finishObjectHeader(int start, Parcel parcel) {
        int end = parcel.dataPosition();
        parcel.setDataPosition(start - 4);
        parcel.writeInt(end - start);
        parcel.setDataPosition(end);
    }

    /** A header for a field of a known size (under 0xFFFF bytes). */
    public static void writeHeader(Parcel parcel, int id, int size) {
        // Only the short form is written and size is not checked; SafeParcelWriter writes a 0xFFFF
        // marker and a separate size int once size reaches 0xFFFF.
        parcel.writeInt((size << 16) | id);
    }

    public static void writeInt(Parcel parcel, int id, int value) {
        writeHeader(parcel, id, 4);
        parcel.writeInt(value);
    }

    public static void writeLong(Parcel parcel, int id, long value) {
        writeHeader(parcel, id, 8);
        parcel.writeLong(value);
    }

    public static void writeBoolean(Parcel parcel, int id, boolean value) {
        writeHeader(parcel, id, 4);
        parcel.writeInt(value ? 1 : 0);
    }

    public static void writeBooleanObject(Parcel parcel, int id, Boolean value) {
        if (value != null) {
            writeBoolean(parcel, id, value);
        }
    }

    public static void writeLongObject(Parcel parcel, int id, Long value) {
        if (value != null) {
            writeLong(parcel, id, value);
        }
    }

    public static void writeFloatObject(Parcel parcel, int id, Float value) {
        if (value != null) {
            writeHeader(parcel, id, 4);
            parcel.writeFloat(value);
        }
    }

    public static void writeDoubleObject(Parcel parcel, int id, Double value) {
        if (value != null) {
            writeHeader(parcel, id, 8);
            parcel.writeDouble(value);
        }
    }

    public static void writeString(Parcel parcel, int id, String value) {
        if (value != null) {
            int start = beginObjectHeader(id, parcel);
            parcel.writeString(value);
            finishObjectHeader(start, parcel);
        }
    }

    public static void writeStringList(Parcel parcel, int id, List value) {
        if (value != null) {
            int start = beginObjectHeader(id, parcel);
            parcel.writeStringList(value);
            finishObjectHeader(start, parcel);
        }
    }

    public static void writeBundle(Parcel parcel, int id, Bundle value) {
        if (value != null) {
            int start = beginObjectHeader(id, parcel);
            parcel.writeBundle(value);
            finishObjectHeader(start, parcel);
        }
    }

    public static void writeByteArray(Parcel parcel, int id, byte[] value) {
        if (value != null) {
            int start = beginObjectHeader(id, parcel);
            parcel.writeByteArray(value);
            finishObjectHeader(start, parcel);
        }
    }

    public static void writeIntegerList(Parcel parcel, int id, List<Integer> value) {
        if (value != null) {
            int start = beginObjectHeader(id, parcel);
            parcel.writeInt(value.size());
            for (Integer item : value) {
                parcel.writeInt(item);
            }
            finishObjectHeader(start, parcel);
        }
    }

    public static void writeParcelable(Parcel parcel, int id, Parcelable value, int flags) {
        if (value != null) {
            int start = beginObjectHeader(id, parcel);
            value.writeToParcel(parcel, flags);
            finishObjectHeader(start, parcel);
        }
    }

    public static void writeTypedList(Parcel parcel, int id, List value) {
        if (value != null) {
            int start = beginObjectHeader(id, parcel);
            // Items go through the platform's writeTypedList, whereas SafeParcelWriter puts each
            // non-null item's own byte size before it.
            parcel.writeTypedList(value);
            finishObjectHeader(start, parcel);
        }
    }
}
