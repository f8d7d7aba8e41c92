/*
 * Holds one feature line: its label, its check icon, whether it matched a selection, and its
 * position index.
 */
package app.premium;

import android.widget.ImageView;
import android.widget.TextView;

public final class FeatureRow {
    public TextView label;

    public ImageView icon;

    public boolean checked;

    public int index;
}
