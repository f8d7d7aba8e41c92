/*
 * Exposes an enum's constants as a read-only list backed directly by the given array. Lookups use
 * each constant's ordinal as its index. An element counts as contained, and is found at that
 * index, only if the array slot at its ordinal holds that very instance. Constants of another
 * enum, or an array in a different order, therefore do not match.
 */
package app.util.enums;

import kotlin.jvm.internal.Intrinsics;
import prefs.PreferenceWriter;

import collections.ArrayAccess;
import kotlin.collections.AbstractList;
import kotlin.enums.EnumEntries;


import java.io.Serializable;

public final class EnumEntriesList extends AbstractList implements EnumEntries, Serializable {
    /**
     * Kept as passed, without copying, so later writes to the array show through the list.
     */
    public final Enum[] entries;

    public EnumEntriesList(Enum[] enumArr) {
        Intrinsics.checkNotNullParameter(enumArr, "entries");
        this.entries = enumArr;
    }

    @Override
    public final int getSize() {
        return this.entries.length;
    }

    @Override
    public final boolean contains(Object obj) {
        if (!(obj instanceof Enum)) {
            return false;
        }
        Enum element = (Enum) obj;
        Intrinsics.checkNotNullParameter(element, "element");
        if (((Enum) ArrayAccess.getOrNull(element.ordinal(), this.entries)) == element) {
            return true;
        }
        return false;
    }

    @Override
    public final Object get(int index) {
        Enum[] enumArr = this.entries;
        int length = enumArr.length;
        if (index < 0 || index >= length) {
            // Explicit bound check, so an out-of-range index throws IndexOutOfBoundsException
            // carrying both the index and the size.
            throw new IndexOutOfBoundsException(PreferenceWriter.format(index, length, "index: ", ", size: "));
        }
        return enumArr[index];
    }

    @Override
    public final int indexOf(Object obj) {
        if (!(obj instanceof Enum)) {
            return -1;
        }
        Enum element = (Enum) obj;
        Intrinsics.checkNotNullParameter(element, "element");
        int ordinal = element.ordinal();
        // For example, a constant with ordinal 2 stored at position 2 returns 2, while a constant
        // of another enum that also has ordinal 2 fails the identity test and gets -1.
        if (((Enum) ArrayAccess.getOrNull(ordinal, this.entries)) == element) {
            return ordinal;
        }
        return -1;
    }

    @Override
    public final int lastIndexOf(Object obj) {
        if (!(obj instanceof Enum)) {
            return -1;
        }
        Enum element = (Enum) obj;
        Intrinsics.checkNotNullParameter(element, "element");
        // Each enum constant is a single instance and appears at most once here, so the last index
        // always equals the first.
        return indexOf(element);
    }
}
