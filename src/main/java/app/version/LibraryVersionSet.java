/*
 * Formats LibraryVersion entries as space-separated name/version tokens. A fixed set is formatted
 * once at construction. getVersionInfo appends the entries currently registered in the HashSet
 * payload of a MultiTypeHolder, locking on that set while it takes a view of it.
 */
package app.version;

import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public final class LibraryVersionSet {
    public final MultiTypeHolder component;
    public final String versionString;

    public LibraryVersionSet(Set set, MultiTypeHolder multiTypeHolder) {
        this.versionString = formatVersions(set);
        this.component = multiTypeHolder;
    }

    /**
     * Example: entries ("a","1") and ("b","2") give "a/1 b/2" in the set's iteration order. A
     * space goes only between entries, and every element must be a LibraryVersion or the cast
     * throws.
     */
    public static String formatVersions(Set set) {
        StringBuilder sb = new StringBuilder();
        Iterator it = set.iterator();
        while (it.hasNext()) {
            LibraryVersion libraryVersion = (LibraryVersion) it.next();
            sb.append(libraryVersion.libraryName);
            sb.append('/');
            sb.append(libraryVersion.version);
            if (it.hasNext()) {
                sb.append(' ');
            }
        }
        return sb.toString();
    }

    /**
     * The component must have been built with a HashSet payload, which is the default for unlisted
     * kinds.
     */
    public final String getVersionInfo() {
        MultiTypeHolder multiTypeHolder = this.component;
        Set unmodifiableSet;
        synchronized (((HashSet) multiTypeHolder.payload)) {
            unmodifiableSet = Collections.unmodifiableSet((HashSet) multiTypeHolder.payload);
        }
        String str = this.versionString;
        // With nothing registered, the precomputed string is returned unchanged, with no trailing
        // space.
        if (unmodifiableSet.isEmpty()) {
            return str;
        }
        StringBuilder sb = new StringBuilder();
        sb.append(str);
        sb.append(' ');
        Set registeredSet;
        synchronized (((HashSet) multiTypeHolder.payload)) {
            registeredSet = Collections.unmodifiableSet((HashSet) multiTypeHolder.payload);
        }
        sb.append(formatVersions(registeredSet));
        return sb.toString();
    }
}
