/*
 * Wraps a SpannableString with an optional index plus line limit, text size and color settings;
 * its filter returns false for any query.
 */
package com.zallatix.backtrackit.objects;

import android.text.SpannableString;

import app.ui.list.TextFilter;
import app.ui3.Browser;

public final class StyledText implements TextFilter {
    public final SpannableString text;
    public final int index;
    public final boolean hasIndex;
    public int lineLimit = -1;
    public int textSize = 16;
    public int textColor = Browser.defaultTextColor;

    public StyledText(String _text) { this(new SpannableString(_text), -1, false);  }
    /**
     * Sets hasIndex true; the one-argument form stores index -1 with hasIndex false.
     */
    public StyledText(String _text, int _index) { this(new SpannableString(_text), _index, true);  }
    public StyledText(SpannableString _text, int _index, boolean _hasIndex) {
        text = _text;
        index = _index;
        hasIndex = _hasIndex;
    }

    @Override
    public final boolean filter(String filterText) {

        return false;
    }




}
