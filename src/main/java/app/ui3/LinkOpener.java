package app.ui3;

import android.app.Activity;

/**
 * Opens a web link from a screen (see Browser.open).
 */
public final class LinkOpener {

    private LinkOpener() {
    }

    public static void open(Activity activity, String url) {
        Browser.open(activity, url);
    }
}
