/*
 * Holds store screen state that its listeners share: the activity to update, the MediaPlayer used
 * for previews, the loaded pack list and a pack waiting to be installed. The event bus calls
 * handleDownloadEvent on the main thread. Once the pending pack reports as installed, the method
 * shows a success message, returns the pack to the caller with result code 2 and closes the
 * activity.
 */
package app.store.ui;

import downloads.DownloadEvent;
import app.chords.SoundPackManager;

import kotlin.jvm.internal.Intrinsics;
import org.greenrobot.eventbus.Subscribe;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;

import analytics.MessageHelper;

import com.zallatix.BacktrackitApp;
import com.zallatix.backtrackit.R;
import com.zallatix.backtrackit.chordslooper.model.SoundPack;
import com.zallatix.backtrackit.chordslooper.ui.store.StoreActivity;
import com.zallatix.backtrackit.data.ApiResponseCache;


import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

public final class StorePresenter {
    public StoreActivity activity;
    public MediaPlayer mediaPlayer;
    public List soundPacks;
    /**
     * While this is null, download events are ignored.
     */
    public SoundPack pendingPack;
    public final CompositeDisposable subscriberCache = new CompositeDisposable();
    public final ApiResponseCache dataRepository = BacktrackitApp.responseRepository;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void handleDownloadEvent(DownloadEvent downloadEvent) {
        Intrinsics.checkNotNullParameter(downloadEvent, "downloadEvent");
        // Any download event triggers the check, but only an installed pending pack acts;
        // otherwise the pack stays pending for later events.
        SoundPack soundPack = this.pendingPack;
        if (soundPack != null) {
            SoundPackManager soundPackManager = SoundPackManager.instance;
            if (SoundPackManager.isInstalled(soundPack)) {
                Context context = this.activity;
                if (context != null) {
                    String string = context.getString(R.string.fragment_store_successful_install, soundPack.getTitle());
                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                    MessageHelper.show(context, 1, string);
                }
                Activity activity2 = this.activity;
                if (activity2 != null) {
                    Intent intent = new Intent();
                    intent.putExtra("selected_soundpack", soundPack);
                    // The pack travels back in the result intent under selected_soundpack before
                    // the activity finishes.
                    activity2.setResult(2, intent);
                    activity2.finish();
                }
                // Cleared after success so a later event cannot show the message or finish again.
                this.pendingPack = null;
            }
        }
    }
}
