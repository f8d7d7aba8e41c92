/*
 * Handles two different click actions, chosen by which constructor built the listener. In mode 0
 * it shows a sound pack's preview in the store activity's preview player. It sets the title text
 * and cover image, starts the show animation, then resets the presenter's MediaPlayer, points it
 * at the preview URL and prepares it asynchronously. The prepared listener starts playback, and
 * the error and completion listeners hide the player again. In any other mode it pauses music
 * playback, replaces a text view with a progress bar and loads a rewarded ad whose callback gets
 * the dialog holder, both views and the song file.
 */
package app.store.ui;

import dialogs.DialogHolder;

import android.media.MediaPlayer;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.zallatix.backtrackit.R;
import com.zallatix.backtrackit.activities.PlayerActivity;
import com.zallatix.backtrackit.chordslooper.model.SoundPack;
import com.zallatix.backtrackit.chordslooper.ui.customviews.PreviewPlayerView;
import com.zallatix.backtrackit.chordslooper.ui.store.StoreActivity;
import com.zallatix.backtrackit.objects.SongFile;
import com.zallatix.backtrackit.service.MusicService;


import images.RequestOptionsBuilder;

import java.io.IOException;
import java.util.LinkedHashMap;

import app.ui3.AdLoadCallback;
import kotlin.jvm.internal.Intrinsics;
import support.AdRequestFactory;
import support.Scheduler;

public final class PreviewClickListener implements View.OnClickListener {
    /**
     * Selects the branch of onClick: the sound-pack constructor sets 0 and the dialog constructor
     * sets 1, and any value other than 0 takes the ad branch.
     */
    public final int mode;
    public final Object owner;
    /**
     * Untyped slots whose meaning depends on mode; onClick casts them back, so each must hold
     * exactly the type its constructor stored there or the click throws ClassCastException.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Preview mode: the first pack is read only for its title, while the second supplies the URL,
     * title and image that are previewed; the activity is kept in third, not second.
     */
    public PreviewClickListener(SoundPackAdapter soundPackAdapter, SoundPack soundPack, StoreActivity storeActivity, SoundPack soundPack2) {
        this.mode = 0;
        this.owner = soundPackAdapter;
        this.first = soundPack;
        this.third = storeActivity;
        this.second = soundPack2;
    }

    /**
     * Ad mode: the progress bar and text view are swapped on click and then handed, with the song
     * file, to the ad load callback.
     */
    public PreviewClickListener(DialogHolder dialogHolder, ProgressBar progressBar, TextView textView, SongFile songFile) {
        this.mode = 1;
        this.owner = dialogHolder;
        this.first = progressBar;
        this.second = textView;
        this.third = songFile;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                SoundPack soundPack = (SoundPack) this.first;
                SoundPackAdapter adapter = (SoundPackAdapter) this.owner;
                adapter.getClass();
                new LinkedHashMap().put("soundPack", soundPack.getTitle());
                SoundPack soundPack2 = (SoundPack) this.second;
                String previewUrl = soundPack2.getPreviewUrl();
                String title = soundPack2.getTitle();
                String imageUrl = soundPack2.getImageUrl();
                StoreActivity storeActivity = (StoreActivity) this.third;
                storeActivity.getClass();
                // A null preview URL, title or image URL throws here, before any view or the
                // player is touched.
                Intrinsics.checkNotNullParameter(previewUrl, "url");
                Intrinsics.checkNotNullParameter(title, "title");
                Intrinsics.checkNotNullParameter(imageUrl, "imageUrl");
                PreviewPlayerView previewPlayerView = storeActivity.previewPlayerView;
                // Each view, the animation and the presenter must already be set on the activity;
                // a null one throws the uninitialised-property exception naming it, while a null
                // MediaPlayer just returns without playing.
                if (previewPlayerView != null) {
                    TextView textView = previewPlayerView.titleTextView;
                    if (textView != null) {
                        textView.setText(previewPlayerView.getContext().getString(R.string.fragment_store_playing_preview, new Object[]{title}));
                        RequestBuilder request = Glide.with(previewPlayerView.getContext()).load(imageUrl).apply(RequestOptionsBuilder.create());
                        ImageView coverImageView = previewPlayerView.imageView;
                        if (coverImageView != null) {
                            request.into(coverImageView);
                            Animation animation = previewPlayerView.animShow;
                            if (animation != null) {
                                previewPlayerView.startAnimation(animation);
                                StorePresenter presenter = storeActivity.presenter;
                                if (presenter != null) {
                                    MediaPlayer mediaPlayer = presenter.mediaPlayer;
                                    if (mediaPlayer != null) {
                                        // reset puts the player back in its idle state, so a new
                                        // data source can be set even while an earlier preview is
                                        // still playing or preparing.
                                        mediaPlayer.reset();
                                        try {
                                            mediaPlayer.setDataSource(previewUrl);
                                        } catch (IOException e) {
                                            // setDataSource declares IOException; it is rethrown
                                            // unchanged instead of wrapped, so onClick needs no
                                            // throws clause.
                                            throw sneakyThrow(e);
                                        }
                                        // All three listeners are attached before prepareAsync, so
                                        // the prepared callback that starts playback and the error
                                        // and end callbacks cannot be missed.
                                        mediaPlayer.setOnPreparedListener(new PreviewPreparedListener());
                                        mediaPlayer.setOnErrorListener(new PreviewErrorListener(presenter));
                                        mediaPlayer.setOnCompletionListener(new PreviewCompletionListener(0, presenter));
                                        // Preparation of the remote stream runs in the background
                                        // and onClick returns at once; playback begins only when
                                        // PreviewPreparedListener is called.
                                        mediaPlayer.prepareAsync();
                                        return;
                                    }
                                    return;
                                }
                                Intrinsics.throwUninitializedPropertyAccessException("presenter");
                                throw null;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("animShow");
                            throw null;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("coverImageView");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("titleTextView");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("previewPlayerView");
                throw null;
            default:
                DialogHolder dialogHolder = (DialogHolder) this.owner;
                PlayerActivity playerActivity = (PlayerActivity) dialogHolder.activity;
                // Current playback is paused before the ad is requested.
                MusicService.sendPause(playerActivity);
                ((ProgressBar) this.first).setVisibility(View.VISIBLE);
                ((TextView) this.second).setVisibility(View.GONE);
                Scheduler scheduler = Scheduler.getInstance();
                // The callback gets the same dialog holder, views and song file that this click
                // acted on.
                AdLoadCallback adLoadCallback = new AdLoadCallback(dialogHolder, (ProgressBar) this.first, (TextView) this.second, (SongFile) this.third);
                scheduler.getClass();
                // The ad request is built from the activity, and the load result arrives later at
                // the callback, not in this method.
                RewardedAd.load(playerActivity, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", AdRequestFactory.create(playerActivity), adLoadCallback);
                return;
        }
    }

    // Rethrows a checked exception unchanged without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as an unchecked type at each call site, so Java's checks accept the throw;
        // the RuntimeException return type only lets callers write throw sneakyThrow(e) to end a
        // branch.
        throw (T) thrown;
    }
}
