/*
 * A list entry for a section title, compared, hashed and printed by its title alone, so two
 * headers with the same text are equal.
 */
package app.playlist;

import kotlin.jvm.internal.Intrinsics;
import runtime.Strings;

public final class HeaderItem implements ListItem {
    public final String title;

    public HeaderItem(String title) {
        // A null title is rejected here, which lets hashCode call title.hashCode without its own
        // check.
        Intrinsics.checkNotNullParameter(title, "title");
        this.title = title;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof HeaderItem)) {
            return false;
        }
        HeaderItem item = (HeaderItem) other;
        if (!Intrinsics.areEqual(title, item.title)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.title.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("Header(title=");
        String text = Strings.concat(builder, this.title, ")");
        return text;
    }
}
