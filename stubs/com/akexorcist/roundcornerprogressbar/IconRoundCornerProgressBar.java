package com.akexorcist.roundcornerprogressbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ProgressBar;

/**
 * Stand-in for the RoundCornerProgressBar library's progress bar with an icon: a plain horizontal
 * ProgressBar. f(bar, view) is its icon click, which tells the icon click listener.
 */
public class IconRoundCornerProgressBar extends ProgressBar {

    public View.OnClickListener iconClickListener;

    public IconRoundCornerProgressBar(Context context) {
        super(context, null, android.R.attr.progressBarStyleHorizontal);
    }

    public IconRoundCornerProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
    }

    public static void f(IconRoundCornerProgressBar bar, View view) {
        if (bar.iconClickListener != null) {
            bar.iconClickListener.onClick(view);
        }
    }
}
