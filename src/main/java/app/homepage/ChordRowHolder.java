/*
 * Caches a chord cell's title view, stored as that cell's tag.
 */
package app.homepage;

import android.widget.TextView;

public final class ChordRowHolder {
    public TextView title;
}
