/*
 * Base activity that streams short track previews in a slide-up bar and routes each track action
 * to playing, downloading or purchase. onCreate binds the bar's views, creates one MediaPlayer and
 * loads show and hide animations timed by the subclass's getAnimationDuration. onSortChanged
 * reuses that player for each new preview URL and slides the bar in, stopPreview stops it and
 * slides the bar out, and onDestroy releases it. onTrackDownload checks access, then
 * handleActionDownloadOrPlay either plays a downloaded track, optionally after a chord popup, or
 * hands it to DownloadService.
 */
package app.ui;

import android.Manifest;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.google.android.gms.internal.measurement.Q1_2;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.zallatix.backtrackit.R;
import com.zallatix.backtrackit.data.DownloadableItem;
import com.zallatix.backtrackit.data.PreviewItem;
import com.zallatix.backtrackit.downloadservice.DownloadService;
import com.zallatix.backtrackit.objects.BackingTrack;

import analytics.Analytics;
import analytics.MessageHelper;
import app.homepage.ItemListener;
import common.PrefsUtils;
import permissions.PermissionHelper;

import java.util.ArrayList;
import java.util.HashMap;

@SuppressWarnings("ALL")
public abstract class PreviewActivity extends BacktrackitBaseActivity implements ItemListener {

    /**
     * One player is reused for every preview: onSortChanged resets it before each new source, and
     * onDestroy sets it to null, which stopPreview checks before touching it.
     */
    public MediaPlayer mediaPlayer;

    /**
     * Set true by stopPreview and back to false whenever onSortChanged starts a new preview.
     */
    public boolean stopped = false;
    public View previewBar;
    public ImageView albumArt;
    public TextView previewTitle;
    public ImageView actionButton;

    /**
     * Slide-in and slide-out animations for previewBar; each gets a VisibilityAnimationListener,
     * with argument 0 for show and 1 for hide.
     */
    public Animation showAnimation;
    public Animation hideAnimation;

    /**
     * Read twice in onCreate, once per animation, and passed to Animation.setDuration, so the
     * value is in milliseconds.
     */
    public abstract int getAnimationDuration();

    /**
     * Holds the latest chord popup so showChordsThenPlay can dismiss one that is still showing
     * before building the next.
     */
    public androidx.appcompat.app.AlertDialog chordsDialog;

    /** Asks for the notification permission before a download; the download goes ahead either way. */
    public final androidx.activity.result.ActivityResultLauncher<String> permissionLauncher =
            registerForActivityResult(new androidx.activity.result.contract.ActivityResultContracts.RequestPermission(),
                    granted -> {
                    });

    /**
     * The view lookups need a content view with these ids in place once super.onCreate returns;
     * the later methods dereference these fields without null checks.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        previewBar = findViewById(R.id.previewBar);

        albumArt = (ImageView) findViewById(R.id.album_art);
        previewTitle = (TextView) findViewById(R.id.previewTitle);
        actionButton = (ImageView) findViewById(R.id.action);

        mediaPlayer = new MediaPlayer();
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);

        showAnimation = AnimationUtils.loadAnimation(this, R.anim.slide_in_bottom);
        showAnimation.setDuration(getAnimationDuration());
        showAnimation.setAnimationListener(new VisibilityAnimationListener(this, 0));

        hideAnimation = AnimationUtils.loadAnimation(this, R.anim.slide_out_bottom);
        hideAnimation.setDuration(getAnimationDuration());
        hideAnimation.setAnimationListener(new VisibilityAnimationListener(this, 1));

        actionButton.setOnClickListener(new ClickDispatcher(4, this));

        // Writes btrackpromo as false every time a preview activity is created.
        PrefsUtils.putBoolean((SharedPreferences) Q1_2.n(this).A, "btrackpromo", false);
    }

    /**
     * Frees the player after the base teardown; stop is tried first, and nulling the field makes a
     * later stopPreview return early. Any other failure during release is swallowed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            if (mediaPlayer != null) {
                try {
                    mediaPlayer.stop();
                }
                catch (IllegalStateException e) {
                    // not prepared or started; release below still runs
                }
                mediaPlayer.release();
                mediaPlayer = null;
            }
        }
        catch (Exception e) {
            // do nothing
        }
    }

    /**
     * Starts a preview of item. reset returns the player to idle so a new data source can be set,
     * and the listeners are attached before prepareAsync so none of its callbacks is missed;
     * prepareAsync returns at once. If anything throws, such as setDataSource on a bad URL, the
     * rest is skipped: no title, art, bar animation or analytics event.
     */
    @Override
    public void onSortChanged(PreviewItem item) {
        try {
            stopped = false;
            mediaPlayer.reset();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setDataSource(item.getPreviewUrl());
            mediaPlayer.setOnPreparedListener(new PlayerPreparedListener(PreviewActivity.this));
            mediaPlayer.setOnErrorListener(new PlayerErrorListener(PreviewActivity.this));
            mediaPlayer.setOnCompletionListener(new PlayerCompletionListener(PreviewActivity.this));
            mediaPlayer.prepareAsync();

            previewTitle.setText("Preview: " + item.getPreviewTitle());
            // The placeholder drawable shows as a thumbnail until the remote image loads; the
            // application context ties the load to the application's lifecycle rather than this
            // activity's.
            Glide
                    .with(getApplicationContext())
                    .load(item.getPreviewImageUrl())
                    .thumbnail(Glide.with(getApplicationContext()).load(R.drawable.ph_song_32dp))
                    .into(albumArt);

            // Slides the bar in only when it is GONE, so picking a second preview while the bar
            // shows does not replay the animation.
            if (previewBar.getVisibility() == View.GONE) {
                previewBar.startAnimation(showAnimation);
            }

            HashMap<String, String> params = new HashMap<>();
            params.put("trackName", item.getPreviewTitle());
            Analytics.trackEvent(PreviewActivity.this, "Preview Backing Track", params);
        }
        catch (Exception e) {
            //do nothing
        }
    }

    /**
     * Marks the preview stopped before stopping the player, then slides the bar out only if it is
     * VISIBLE.
     */
    public final void stopPreview() {
        if (mediaPlayer == null) {
            return;
        }

        stopped = true;
        mediaPlayer.stop();

        try {
            if(previewBar.getVisibility() == View.VISIBLE){
                previewBar.startAnimation(hideAnimation);
            }
        }catch (Exception e){
            //dont crash the app
        }
    }

    /**
     * Plays the track when its file is already under getFilesDir, otherwise downloads it; a
     * downloaded track is wrapped in a one-element list because playBacking takes the list of
     * selected tracks.
     */
    public final void handleActionDownloadOrPlay(BackingTrack item) {
        FirebaseCrashlytics.getInstance().log("3PreviewActivity:  handleActionDownloadOrPlay trackID="+item.trackID);

        if (item.isBackingTrackDownloaded(PreviewActivity.this.getFilesDir())) {
            ArrayList<BackingTrack> selectedTracks = new ArrayList<>();
            selectedTracks.add(item);

            showChordsThenPlay(item, selectedTracks);
        }
        else {
            downloadBackingTrack(item);
        }
    }

    /**
     * With the popup off or no chords, playback starts at once with a null third argument. When
     * the popup is shown, its guitar and keyboard buttons get ScaleActivityClickListener with 0
     * and 1, and playBacking is not called here on that branch.
     */
    public final void showChordsThenPlay(BackingTrack item, ArrayList selectedTracks) {
        // show the chord popup only if the pref is on and the track has chords
        if (((SharedPreferences) Q1_2.n(this).A).getBoolean("showpianoorguitar", false) &&
                (item.chords != null && !item.chords.isEmpty())) {

            // The field is overwritten below, so a popup still showing is dismissed first to keep
            // two chord dialogs from stacking.
            if (chordsDialog != null && chordsDialog.isShowing()) {
                chordsDialog.dismiss();
            }

            androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(PreviewActivity.this);
            LayoutInflater inflater = getLayoutInflater();
            View view = inflater.inflate(R.layout.chord_popup, null);

            builder.setView(view);
            view.findViewById(R.id.guitarButton)
                    .setOnClickListener(new ScaleActivityClickListener(this, item, 0));
            view.findViewById(R.id.keyboardButton)
                    .setOnClickListener(new ScaleActivityClickListener(this, item, 1));

            chordsDialog = builder.create();
            chordsDialog.setCancelable(false); // make sure user makes selection instead
            chordsDialog.show();
        }
        else { // don't show the chord popup
            playBacking(item, selectedTracks, null);
        }
    }

    /**
     * Tracks that canBeAccessed go on to play or download; any other track calls openPurchase
     * tagged "Header Download Button".
     */
    @Override
    public final void onTrackDownload(BackingTrack item) {
        FirebaseCrashlytics.getInstance().log("3PreviewActivity: handleActionDownloadOrPlayButton trackID="+item.trackID);

        if (item.canBeAccessed()) {
            handleActionDownloadOrPlay(item);
        } else {
            openPurchase("Header Download Button");
        }
    }

    public final void downloadBackingTrack(DownloadableItem item) {
        // ask for permissions before downloading files
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // ask for permission
            if (PermissionHelper.checkPermission(this, Manifest.permission.POST_NOTIFICATIONS)
                    != PackageManager.PERMISSION_GRANTED ) {
                // check to see if you need to show reason why you need access
                if (!androidx.core.app.b_2.e(this, Manifest.permission.POST_NOTIFICATIONS))
                {
                    // launch returns at once and the answer goes to the empty callback, so the
                    // permission request never holds up the download below.
                    permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS);
                }
            }
        }

        // Crashlytics breadcrumb, so a later crash report shows which track was being downloaded.
        FirebaseCrashlytics.getInstance().log("3PreviewActivity:  downloadBackingTrack trackID="+item.getDownloadId());

        // Example: with DownloadService.currentFileId "a" and an item id of "a", the toast says
        // the track is downloading; with id "b" it says the track was queued. Either way
        // startDownloadFile still runs.
        if (DownloadService.currentFileId.equals(item.getDownloadId())) {
            MessageHelper.show(this, Toast.LENGTH_SHORT, "Track is downloading");
        }
        else if(DownloadService.currentFileId != null && !DownloadService.currentFileId.isEmpty()){
            MessageHelper.show(PreviewActivity.this, Toast.LENGTH_SHORT, "Added Track to Download Queue");
        }

        DownloadService.startDownloadFile(PreviewActivity.this, item);
    }

}
