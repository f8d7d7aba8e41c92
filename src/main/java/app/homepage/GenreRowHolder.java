/*
 * Caches a genre row's thumbnail and title views as that row's tag.
 */
package app.homepage;

import android.widget.ImageView;
import android.widget.TextView;

public final class GenreRowHolder {
    public ImageView image;
    public TextView title;
}
