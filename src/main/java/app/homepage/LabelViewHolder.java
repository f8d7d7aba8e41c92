/*
 * Caches a keyword row's label and remove button, stored as the row view's tag.
 */
package app.homepage;

import android.widget.ImageView;
import android.widget.TextView;

public final class LabelViewHolder {
    public TextView label;
    public ImageView removeButton;
}
