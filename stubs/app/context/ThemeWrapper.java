package app.context;

import android.content.Context;

import androidx.appcompat.view.ContextThemeWrapper;

/**
 * AppCompat's ContextThemeWrapper with the theme it was made with kept in a public field, as the
 * theme overlay code reads it.
 */
public class ThemeWrapper extends ContextThemeWrapper {
    public final int themeResId;

    public ThemeWrapper(Context base, int themeResId) {
        super(base, themeResId);
        this.themeResId = themeResId;
    }
}
