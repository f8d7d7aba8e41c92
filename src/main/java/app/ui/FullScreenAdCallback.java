package app.ui;

import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Follows a full-screen ad, by kind. Kind 2 (the rewarded ad offered before saving on the player):
 * when the ad closes, the offer dialog closes too.
 */
public final class FullScreenAdCallback extends FullScreenContentCallback {
    public final int kind;
    public final Object owner;

    public FullScreenAdCallback(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        if (owner instanceof app.ui3.AdLoadCallback) {
            Object dialog = ((app.ui3.AdLoadCallback) owner).holder.dialog;
            if (dialog instanceof android.app.Dialog) {
                ((android.app.Dialog) dialog).dismiss();
            }
        }
    }
}
