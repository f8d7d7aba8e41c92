/*
 * Completion handler used by two callers, chosen by kind: kind 0 treats the target as a
 * StorePresenter and hides the store's preview player when a preview ends, and any other kind
 * treats it as a PromoFragment and sets its toggle button back to the play icon.
 */
package app.store.ui;

import android.media.MediaPlayer;

import com.zallatix.backtrackit.chordslooper.ui.store.StoreActivity;

import app.onboarding.PromoFragment;

public final class PreviewCompletionListener implements MediaPlayer.OnCompletionListener {
    public final int kind;
    public final Object target;

    public PreviewCompletionListener(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        switch (this.kind) {
            case 0:
                StoreActivity storeActivity = ((StorePresenter) this.target).activity;
                // With no activity there is no player to hide, so completion is ignored.
                if (storeActivity != null) {
                    storeActivity.hidePreviewPlayer();
                    return;
                }
                return;
            default:
                PromoFragment promoFragment = (PromoFragment) this.target;
                promoFragment.toggleButton.setImageDrawable(promoFragment.playIcon);
                return;
        }
    }
}
