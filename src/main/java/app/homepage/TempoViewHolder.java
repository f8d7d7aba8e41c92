package app.homepage;

import android.widget.TextView;

/**
 * Tag of a tempo row in SelectorArrayAdapter: the text showing the tempo.
 */
public final class TempoViewHolder {
    public TextView tempoText;
}
