package app.ui;

import android.widget.Toast;

/**
 * Base of the song list screens that show a banner ad: the ad loader reports to these hooks,
 * which do nothing unless a screen overrides them.
 */
public abstract class BaseSongsActivity extends BacktrackitBaseActivity {

    public void onAdLoaded() {
    }

    public void onAdFailedToLoad() {
    }

    public void onAdHidden() {
    }

    /** Loading indicator hook of LoadingView; screens with their own indicator override it. */
    public void showProgress(boolean progress) {
    }

    /** Shows the string resource as a short toast. */
    public void showMessage(int messageRes) {
        Toast.makeText(this, getString(messageRes), Toast.LENGTH_SHORT).show();
    }
}
