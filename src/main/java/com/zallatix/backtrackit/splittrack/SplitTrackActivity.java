/*
 * Runs the track-splitting screen. The user picks a song and a stem count (2, 4 or 6), and the
 * split runs either on a server through SplitTrackService or on the device through
 * AudioshakeSplitTrackService. The screen then shows progress and plays the result, with one
 * volume slider per stem. It switches among song-selection, processing and result panels through
 * showSelectSong, showProcessing, showResult and startPlayback, and the launch intent's "action"
 * extra and bus events decide which one runs. Playback state sits in the shared PlayerManager:
 * this activity listens to both of its players, and the sliders read and write its stored volumes.
 * Progress from both split services arrives through two subscriptions made in onCreate and
 * released in onDestroy.
 */
package com.zallatix.backtrackit.splittrack;

import analytics.Analytics;

import analytics.MessageHelper;

import analytics.TaskRunnable;

import L8.d_2;

import text.TextHelper;

import app.handlers.TextBundle;

import app.media.BillingManager;

import app.media.PlayerManager;

import app.media.PreviewSamples;

import app.media.SplitTrackCallbacks;

import app.media.SplitTrackClickListener;

import app.media.SplitTrackFinishedEvent;

import app.media.SplitTrackRadioListener;

import app.media.SplitTrackResultHandler;

import app.media.TrackActionHolder;

import app.music.DispatchHolder;

import app.support.BackingTrackPageListener;

import app.tasks.DispatchRunnable;

import app.ui3.Browser;

import t7.c_2;

import v7.a_2;

import menu.MenuItemListener;

import views.CancelClickListener;

import B7.f_2;

import remoteconfig.RemoteConfig;

import activityresult.h_2;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Z_2;
import androidx.media3.common.Player;
import androidx.media3.exoplayer.audio.AudioSink;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.android.gms.internal.measurement.Q1_2;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.zallatix.BacktrackitApp;
import com.zallatix.backtrackit.R;
import com.zallatix.backtrackit.downloadservice.DownloadService;
import com.zallatix.backtrackit.objects.SongFile;

import java.io.File;
import java.util.Locale;
import java.util.UUID;

import org.greenrobot.eventbus.ThreadMode;

import y4.z_2;

/**
 * Receives Media3 player callbacks from both PlayerManager players, seek-bar callbacks from the
 * six stem sliders and the progress bar, and loading-overlay calls through
 * BackingTrackPageListener.
 */
public class SplitTrackActivity extends AppCompatActivity implements Player.Listener, SeekBar.OnSeekBarChangeListener, BackingTrackPageListener {
    /** Version tag the callbacks read before logging. */
    public static int VERSION;

    public TextView actionButton;
    public View cancelButton;
    public View loadingOverlay;
    public View processingView;
    public TextView processingText;
    public ProgressBar processingBar;
    /**
     * Slider progress runs 0 to 100 and maps to a 0.0 to 1.0 sink volume in onProgressChanged;
     * stemVolumeBar1 to stemVolumeBar6 each drive their own PlayerManager sink.
     */
    public AppCompatSeekBar stemVolumeBar3;
    public AppCompatSeekBar stemVolumeBar2;
    public AppCompatSeekBar stemVolumeBar1;
    public AppCompatSeekBar progressSeekBar;
    public TextView positionText;
    public TextView durationText;
    public TextView infoText;
    public ImageView tooltipImage;
    public TextView hintText;

    public AppCompatSeekBar stemVolumeBar4;
    public AppCompatSeekBar stemVolumeBar5;
    public AppCompatSeekBar stemVolumeBar6;

    public TextView titleText;
    public ImageView albumArtView;
    public ImageView playPauseButton;
    public ProgressBar bufferingBar;
    public View stemRowA;
    public View stemRowB;
    public View resultView;
    public View upgradeBanner;
    public View stemRowC;
    public View stemRowD;
    /**
     * The checked radio decides the stems string from getSelectedStemsType, the visible slider
     * rows, and whether the action button offers an upgrade.
     */
    public RadioButton sixStemRadio;
    public RadioButton fourStemRadio;
    public RadioButton twoStemRadio;
    public View selectSongView;

    /**
     * Registered in onCreate with result handler variant 2; saveResultAs needs onCreate to have
     * run first, or this is still null.
     */
    public h_2 createDocumentLauncher;
    /**
     * Non-null only while a song has been chosen but not yet split; startSplit and showSelectSong
     * clear it, and updateActionButton branches on it.
     */
    public SongFile selectedSong;

    /**
     * Set to the PlayerManager singleton in onCreate and nulled in onDestroy, so any callback
     * arriving after destruction finds no holder.
     */
    public PlayerManager playerHolder;
    /**
     * The result currently shown; most event handlers and the action-3 path only act while this is
     * null, so once a result is adopted it is not replaced by later events.
     */
    public SplitTrackResult splitResult;
    public Drawable playIcon;
    public Drawable pauseIcon;
    public View stemButtonA;
    public View stemButtonB;
    public View stemButtonC;
    public View stemButtonD;
    public View stemButtonE;
    public View stemButtonF;
    /**
     * Registered in a field initializer, which runs during construction and so before the activity
     * starts, as AndroidX requires; startSplit launches it with the notification permission
     * string.
     */
    public final h_2 permissionLauncher = new h_2(registerForActivityResult(new Z_2(2), new SplitTrackCallbacks(0)));
    /**
     * Collects the two progress subscriptions made at the end of onCreate; onDestroy disposes it
     * so the service streams stop calling into this activity.
     */
    public a_2 disposables;
    /**
     * Holds the audio Uri chosen in saveResultAs while the system document picker is open.
     */
    public Uri pendingUri = null;
    public Handler handler = new Handler();
    /**
     * Posted 500 ms after the player reports ready in onPlaybackStateChanged; both this and the
     * handler are nulled in onDestroy after their callbacks are cleared.
     */
    public DispatchRunnable progressUpdater = new DispatchRunnable(29, this);

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(final SplitTrackFinishedEvent msg) {
        // A finished split only closes the screen when a result is already shown; during song
        // selection or processing the event is ignored.
        if (splitResult != null)
            finish();
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(final TrackActionHolder trackAction) {
        // Type 11 carries a result to adopt; types 12 and 13 only refresh the panel, and only
        // while no result is shown.
        int action = trackAction.type;
        if (action == 11) {
            // Guarding on null keeps a result already on screen from being replaced and its
            // playback restarted.
            if (splitResult == null) {
                splitResult = trackAction.result;
                startPlayback();
            }
        }
        else if ((action == 12 || action == 13) && splitResult == null) {
            // Same choice as the default launch path in onCreate: playing music means a result
            // exists, otherwise a running split shows progress, otherwise song selection.
            if (PlayerManager.getInstance(this).getActivePlayer().isPlaying()) {
                showResult();
            }
            else if (isSplitInProgress()) {
                showProcessing(isOnlineProcessing());
            }
            else {
                showSelectSong();
            }
        }
    }

    public static void launch(Context context) {
        Intent intent = new Intent(context, SplitTrackActivity.class);
        // Action 0 falls into the final else branch of onCreate, which restores whichever panel
        // matches the current player and split state.
        intent.putExtra("action", 0);
        context.startActivity(intent);
    }

    public final void saveResultAs(Uri pathStr, String fileName) {
        // Kept so the document-creation result can be paired with the audio to copy; the picker
        // only returns the destination.
        this.pendingUri = pathStr;
        Intent intent = new Intent("android.intent.action.CREATE_DOCUMENT");
        intent.addCategory("android.intent.category.OPENABLE");
        // The document picker proposes fileName and WAV as the type, but the user may rename the
        // file before confirming.
        intent.setType("audio/wav");
        intent.putExtra("android.intent.extra.TITLE", fileName);
        this.createDocumentLauncher.launch(intent);
    }

    /**
     * Six is checked before four, so the result is "2stems" whenever neither of those radios is
     * checked, including when none is.
     */
    public final String getSelectedStemsType() {
        if (this.sixStemRadio.isChecked()) {
            return "6stems";
        }
        if (this.fourStemRadio.isChecked()) {
            return "4stems";
        }
        return "2stems";
    }

    @Override
    public final void showLoading() {
        // Visibility 0 is View.VISIBLE and 8 is View.GONE throughout this class.
        this.loadingOverlay.setVisibility(0);
    }

    public final SplitTrackRequest buildRequest(String stemsType, String title, String path, String albumArtId) {
        // Free preview only for server splits of non-purchasers with a zero count
        boolean preview = ((RemoteConfig) DispatchHolder.getInstance().value).getBoolean("track_splitter_preview_free")
                && DispatchHolder.getInstance().isServerStemsSeparationEnabled()
                && !BacktrackitApp.instance.isPurchased()
                && !(((Q1_2) BillingManager.getInstance(this).prefs).s() > 0);
        // The constructor takes title and path first and stems type fourth, an order that differs
        // from this method's parameters.
        SplitTrackRequest req = new SplitTrackRequest(title, path, preview, stemsType, albumArtId);
        return req;
    }

    public final void queueDownload(String downloadKey, String cdnUrl) {
        // Requires a result on screen; splitResult supplies the track title used in the file name.
        String title = this.splitResult.title;
        TextBundle textBundle = new TextBundle();
        textBundle.id = UUID.randomUUID().toString();
        textBundle.title = downloadKey;
        textBundle.url = cdnUrl;
        // The extension is whatever follows the last dot, so "stems/vocals.wav" gives "wav"; a URL
        // with no dot yields the whole URL.
        String[] parts = cdnUrl.split("\\.");
        String ext = parts[parts.length - 1];
        StringBuilder sb = new StringBuilder();
        StringBuilder cleaned = new StringBuilder();
        // Keeps only letters, digits and space characters, so a title "Rock & Roll!" becomes "Rock
        // Roll" with two spaces where the ampersand sat.
        for (int i = 0; i < title.length(); i = i + 1) {
            char c = title.charAt(i);
            if (Character.isLetterOrDigit(c) || Character.isSpaceChar(c)) {
                cleaned.append(c);
            }
        }
        // The builder passed here already holds the cleaned title followed by " - ", and
        // downloadKey, the extension and a dot go in as separate arguments.
        textBundle.fileName = TextHelper.buildFileName(sb.append(cleaned.toString()).append(" - "), textBundle.title, ".", ext);
        String fileId = DownloadService.currentFileId;
        // A non-empty current file id means the download service is busy, so the message says the
        // file was queued rather than started.
        if (fileId != null && !fileId.isEmpty()) {
            MessageHelper.show(this, 0, textBundle.title + " added to the Download Queue");
        }
        else {
            MessageHelper.show(this, 0, textBundle.title + " download has started");
        }
        DownloadService.startDownloadFile(this, textBundle);
    }

    public final void showResult() {
        // Takes the result from the player holder rather than the intent, so it shows whatever the
        // music service is already playing and does not restart it.
        SplitTrackResult result = this.splitResult = this.playerHolder.splitResult;
        this.titleText.setText(result.title);
        this.resultView.setVisibility(0);
        this.selectSongView.setVisibility(8);
        this.processingView.setVisibility(8);
        this.cancelButton.setVisibility(!this.isSampleResult() ? 0 : 8);
        // reset is false so the sliders show the volumes already stored in PlayerManager instead
        // of jumping back to 100.
        this.updateStemSliders(this.splitResult.stems, false);
        this.loadAlbumArt();
        // Calls both player callbacks by hand so the play icon and buffering state match a player
        // that was already running before this activity listened.
        this.onIsPlayingChanged(this.playerHolder.getActivePlayer().isPlaying());
        this.onPlaybackStateChanged(this.playerHolder.getActivePlayer().getPlaybackState());
        // Runs last because the banner checks resultView visibility, which the lines above set.
        this.updatePreviewBanner();
    }

    public final void startPlayback() {
        this.titleText.setText(this.splitResult.title);
        this.resultView.setVisibility(0);
        // Unlike showResult, this sends the result to SplitTrackMusicService with the START
        // action, and the service begins playing it.
        SplitTrackResult spl = this.splitResult;
        FirebaseCrashlytics.getInstance().log("3SplitTrackMusicService startActionPlaySong");
        Intent intent = new Intent(this, SplitTrackMusicService.class)
                .setAction("com.zallatix.backtrackit.splittrack.event.START");
        intent.putExtra("splitTrackResult", spl);
        this.startForegroundService(intent);
        this.selectSongView.setVisibility(8);
        this.processingView.setVisibility(8);
        this.cancelButton.setVisibility(this.isSampleResult() ? 8 : 0);
        // reset is true because a freshly started result plays every stem at full volume, so each
        // slider starts at 100.
        this.updateStemSliders(this.splitResult.stems, true);
        this.loadAlbumArt();
        this.updatePreviewBanner();
    }

    public final boolean isSampleResult() {
        SplitTrackResult s = this.splitResult;
        if (s == null) {
            return false;
        }
        // Compares by identity, so only the exact PreviewSamples objects count; an equal result
        // rebuilt from a parcel does not, and keeps its cancel button.
        return s == PreviewSamples.sampleA || s == PreviewSamples.sampleB;
    }

    public final boolean isSplitInProgress() {
        // True if the server service, the on-device service, or a pending queued server job from
        // Q1_2 reports work.
        return SplitTrackService.splitting || AudioshakeSplitTrackService.isSplitting || Q1_2.n(this).q() != null;
    }

    public final void showSelectSong() {
        this.selectedSong = null;
        this.selectSongView.setVisibility(0);
        this.resultView.setVisibility(8);
        this.processingView.setVisibility(8);
        this.cancelButton.setVisibility(8);
        // Installs listener variant 0 here, while the action-3 path in onCreate installs variant 1
        // on the same group.
        RadioGroup rg = (RadioGroup) this.findViewById(2131362887);
        rg.setOnCheckedChangeListener(new SplitTrackRadioListener(this, 0));
        // Resets the sliders to 100 and shows the rows for the stem count picked on the radio
        // group.
        this.updateStemSliders(this.getSelectedStemsType(), true);
        this.updateActionButton();
        // Stops any playing split result, since the selection panel has no playback controls.
        if (SplitTrackMusicService.isActive) {
            FirebaseCrashlytics.getInstance().log("3SplitTrackMusicService startActionStop");
            this.startForegroundService(new Intent(this, SplitTrackMusicService.class)
                    .setAction("com.zallatix.backtrackit.splittrack.event.STOP"));
        }
        // With resultView now gone, this always hides the upgrade banner.
        this.updatePreviewBanner();
    }

    public final void loadAlbumArt() {
        // With no image the previous picture stays; otherwise the placeholder shows while Glide
        // loads the image Uri.
        if (this.splitResult.image != null) {
            Glide.with(getApplicationContext()).load(Uri.parse(this.splitResult.image))
                    .thumbnail(Glide.with(getApplicationContext()).load(R.drawable.ph_song_78dp)).into(this.albumArtView);
        }
    }

    public final boolean isOnlineProcessing() {
        // Leaves out the on-device service flag, so a running local split returns false and shows
        // a determinate bar.
        return DispatchHolder.getInstance().isServerStemsSeparationEnabled()
                && (SplitTrackService.splitting || Q1_2.n(this).q() != null);
    }

    /**
     * Only makes the processing panel visible; the other panels keep whatever visibility they had.
     */
    public final void showProcessing(boolean online) {
        this.processingView.setVisibility(0);
        if (online) {
            this.processingText.setText(2131952367);
            this.processingBar.setVisibility(0);
            // Server jobs show an indeterminate bar, while on-device splits show a determinate
            // one.
            this.processingBar.setIndeterminate(true);
        }
        else {
            this.processingText.setText(2131952366);
            this.processingBar.setVisibility(0);
            this.processingBar.setIndeterminate(false);
        }
    }

    @Override
    public final void dismissLoading() {
        // Same effect as hideLoading; both listener methods hide the overlay.
        this.loadingOverlay.setVisibility(8);
    }

    @Override
    public final void hideLoading() {
        this.loadingOverlay.setVisibility(8);
    }

    public final void startSplit(SongFile song, String stemsType) {
        // On API 33 and later the permission is requested when missing and no rationale is due,
        // but the split below still goes ahead without waiting for the answer.
        if (Build.VERSION.SDK_INT >= 33
                && f1.a_2.a(this, "android.permission.POST_NOTIFICATIONS") != 0
                && !ActivityCompat.shouldShowRequestPermissionRationale(this, "android.permission.POST_NOTIFICATIONS")) {
            this.permissionLauncher.launch("android.permission.POST_NOTIFICATIONS");
        }
        // Six stems only run on the server; with server splitting off the call stops here and
        // nothing is queued.
        if ("6stems".equals(stemsType) && !DispatchHolder.getInstance().isServerStemsSeparationEnabled()) {
            MessageHelper.show(this, 0, "6-stem separation requires online processing.");
            return;
        }
        if (DispatchHolder.getInstance().isServerStemsSeparationEnabled()) {
            // Only one server job may run at a time, so a pending or running job blocks a new one
            // and the progress panel shows instead.
            if (Q1_2.n(this).q() != null || SplitTrackService.splitting) {
                MessageHelper.show(this, 0, "Please wait until the current track finishes processing.");
                this.showProcessing(true);
                return;
            }
        }
        // Cleared before the service starts so updateActionButton no longer offers Split for the
        // same song.
        this.selectedSong = null;
        SplitTrackRequest request = this.buildRequest(stemsType, song.getTitle(), song.getPath(), song.getAlbumArtIdString());
        if (DispatchHolder.getInstance().isServerStemsSeparationEnabled()) {
            this.showProcessing(true);
            SplitTrackService.startSplitService(this, request);
        }
        else {
            this.showProcessing(false);
            AudioshakeSplitTrackService.startSplitFile(this, request);
        }
    }

    public final void updateStemSliders(String stemsType, boolean reset) {
        // Any value other than "2stems" or "6stems", such as "4stems", shows rows A and B and
        // hides rows C and D.
        boolean twoStems = "2stems".equals(stemsType);
        boolean sixStems = "6stems".equals(stemsType);
        if (twoStems) {
            this.stemRowB.setVisibility(8);
            this.stemRowA.setVisibility(8);
        }
        else {
            this.stemRowB.setVisibility(0);
            this.stemRowA.setVisibility(0);
        }
        this.stemRowC.setVisibility(sixStems ? 0 : 8);
        this.stemRowD.setVisibility(sixStems ? 0 : 8);
        if (reset) {
            this.stemVolumeBar1.setProgress(100);
            this.stemVolumeBar2.setProgress(100);
            this.stemVolumeBar3.setProgress(100);
            this.stemVolumeBar4.setProgress(100);
            this.stemVolumeBar5.setProgress(100);
            this.stemVolumeBar6.setProgress(100);
        }
        else {
            PlayerManager pm = this.playerHolder;
            // Which stored value feeds bar 1 depends on useSecondPlayer, matching the sink that
            // onProgressChanged writes for that bar.
            float stemVol1 = pm.useSecondPlayer ? pm.stemVolumeA : pm.trackVolume;
            // A stored 0.75 becomes progress 75; the cast truncates, so 0.759 also gives 75.
            this.stemVolumeBar1.setProgress((int) (stemVol1 * 100.0F));
            this.stemVolumeBar2.setProgress((int) (this.playerHolder.pitchShift * 100.0F));
            this.stemVolumeBar3.setProgress((int) (this.playerHolder.tempoScale * 100.0F));
            PlayerManager pm4 = this.playerHolder;
            float stemVol2 = pm4.useSecondPlayer ? pm4.stemVolumeB : pm4.bassGain;
            this.stemVolumeBar4.setProgress((int) (stemVol2 * 100.0F));
            this.stemVolumeBar5.setProgress((int) (this.playerHolder.trebleGain * 100.0F));
            this.stemVolumeBar6.setProgress((int) (this.playerHolder.midGain * 100.0F));
        }
    }

    public final void updateActionButton() {
        SongFile song = this.selectedSong;
        if (song != null) {
            // Both branches apply the same rule: six stems without a purchase turn the button into
            // Upgrade and hide the hint.
            boolean is6 = this.sixStemRadio.isChecked();
            this.hintText.setVisibility(is6 ? 8 : 0);
            if (is6 && !BacktrackitApp.instance.isPurchased()) {
                this.actionButton.setText("Upgrade");
                // Listener variants 12 and 13 are used when a song is already chosen, and 14 and
                // 15 when none is.
                this.actionButton.setOnClickListener(new SplitTrackClickListener(this, 12));
            }
            else {
                this.actionButton.setText("Split");
                this.actionButton.setOnClickListener(new SplitTrackClickListener(this, 13));
            }
            return;
        }
        boolean is6 = this.sixStemRadio.isChecked();
        this.hintText.setVisibility(is6 ? 8 : 0);
        if (is6 && !BacktrackitApp.instance.isPurchased()) {
            this.actionButton.setText("Upgrade");
            this.actionButton.setOnClickListener(new SplitTrackClickListener(this, 14));
        }
        else {
            this.actionButton.setText("Select Song");
            this.actionButton.setOnClickListener(new SplitTrackClickListener(this, 15));
        }
    }

    public final void updatePreviewBanner() {
        // Returns early when the banner view is missing, so calls made before onCreate assigns it
        // do nothing.
        if (this.upgradeBanner == null) {
            return;
        }
        SplitTrackResult result = this.splitResult;
        View resultView = this.resultView;
        // Shown only for a preview result, for a user without a purchase, while the result panel
        // is visible.
        boolean show = result != null && result.preview && !BacktrackitApp.instance.isPurchased()
                && resultView != null && resultView.getVisibility() == 0;
        this.upgradeBanner.setVisibility(show ? 0 : 8);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes go only to the superclass; this one is handed to the UI thread as
        // TaskRunnable variant 6 with its result code and data.
        if (requestCode == 5968) {
            this.runOnUiThread(new TaskRunnable(this, resultCode, data, 6));
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        this.setContentView(2131558470);
        super.onCreate(bundle);
        try {
            this.getWindow().addFlags(128);
        } catch (Exception e) {}

        d_2.b().j(this);

        this.setSupportActionBar((Toolbar) this.findViewById(2131362959));
        try {
            this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        } catch (Exception e2) {}

        m4.b_2.v(this.getWindow(), false);
        Browser.applyTopInset(this.findViewById(2131362959));
        Browser.applyBottomInset(this.findViewById(2131362661));
        Browser.applyBottomInset(this.findViewById(2131362826));

        // Both players get this listener because either can be active; onDestroy removes it from
        // both.
        PlayerManager playerManager = PlayerManager.getInstance(this);
        this.playerHolder = playerManager;
        playerManager.primaryPlayer.addListener(this);
        playerManager.secondaryPlayer.addListener(this);

        Intent intent = this.getIntent();
        // 1 shows the player's current result, 2 plays a result from the intent, 3 prepares a
        // chosen song, and anything else, including the default 0, restores state.
        int action = intent.getIntExtra("action", 0);

        this.playIcon = this.getDrawable(R.drawable.ic_play_circle);
        this.pauseIcon = this.getDrawable(R.drawable.ic_pause_circle);

        this.selectSongView = this.findViewById(2131362826);
        this.resultView = this.findViewById(2131362824);

        this.processingView = this.findViewById(2131362684);
        this.processingView.setOnClickListener(new CancelClickListener(1));

        this.processingText = (TextView) this.findViewById(2131362683);

        this.findViewById(2131362010).setOnClickListener(new SplitTrackClickListener(this, 3));

        this.sixStemRadio = (RadioButton) this.findViewById(2131362811);
        this.fourStemRadio = (RadioButton) this.findViewById(2131362245);
        this.twoStemRadio = (RadioButton) this.findViewById(2131363145);

        this.actionButton = (TextView) this.findViewById(2131362786);

        this.hintText = (TextView) this.findViewById(2131362087);

        ((TextView) this.findViewById(2131362022)).setOnClickListener(new SplitTrackClickListener(this, 4));

        stemRowA = this.findViewById(2131362132);
        stemRowB = this.findViewById(2131361939);
        stemRowC = this.findViewById(2131362270);
        stemRowD = this.findViewById(2131362656);

        this.stemVolumeBar1 = (AppCompatSeekBar) this.findViewById(2131362783);
        this.stemVolumeBar2 = (AppCompatSeekBar) this.findViewById(2131362779);
        this.stemVolumeBar3 = (AppCompatSeekBar) this.findViewById(2131362778);
        this.stemVolumeBar4 = (AppCompatSeekBar) this.findViewById(2131362781);
        this.stemVolumeBar5 = (AppCompatSeekBar) this.findViewById(2131362780);
        this.stemVolumeBar6 = (AppCompatSeekBar) this.findViewById(2131362782);

        this.titleText = (TextView) this.findViewById(2131362827);
        this.bufferingBar = (ProgressBar) this.findViewById(2131362001);
        this.positionText = (TextView) this.findViewById(2131362686);
        this.durationText = (TextView) this.findViewById(2131362133);
        this.infoText = (TextView) this.findViewById(2131362965);

        this.tooltipImage = (ImageView) this.findViewById(2131362964);
        this.processingBar = (ProgressBar) this.findViewById(2131362685);

        // The tooltip is a packaged drawable loaded through Glide by its resource Uri.
        Glide.with(getApplicationContext())
                .load(Uri.parse("android.resource://com.zallatix.backtrackit/drawable/split_tracks_tooltip"))
                .apply(new y3.g_2().c()).into(this.tooltipImage);

        this.infoText.setText(Html.fromHtml("Results will be found in <b>Split Tracks</b> under the <b>Library</b> tab."));

        // All six stem sliders and the progress bar share this activity as listener;
        // onProgressChanged tells them apart by identity.
        this.stemVolumeBar1.setOnSeekBarChangeListener(this);
        this.stemVolumeBar2.setOnSeekBarChangeListener(this);
        this.stemVolumeBar3.setOnSeekBarChangeListener(this);
        this.stemVolumeBar4.setOnSeekBarChangeListener(this);
        this.stemVolumeBar5.setOnSeekBarChangeListener(this);
        this.stemVolumeBar6.setOnSeekBarChangeListener(this);

        this.playPauseButton = (ImageView) this.findViewById(2131362660);
        this.playPauseButton.setOnClickListener(new SplitTrackClickListener(this, 5));

        this.progressSeekBar = (AppCompatSeekBar) this.findViewById(2131362662);
        this.progressSeekBar.setOnSeekBarChangeListener(this);

        this.albumArtView = (ImageView) this.findViewById(2131362821);

        this.stemButtonA = this.findViewById(2131362120);
        this.stemButtonC = this.findViewById(2131362113);
        this.stemButtonB = this.findViewById(2131362114);
        this.stemButtonD = this.findViewById(2131362116);
        this.stemButtonE = this.findViewById(2131362115);
        this.stemButtonF = this.findViewById(2131362117);

        // Fields B and C are bound in swapped order against their lookups; each button still gets
        // its own listener variant from 6 to 11.
        this.stemButtonA.setOnClickListener(new SplitTrackClickListener(this, 6));
        this.stemButtonC.setOnClickListener(new SplitTrackClickListener(this, 7));
        this.stemButtonB.setOnClickListener(new SplitTrackClickListener(this, 8));
        this.stemButtonD.setOnClickListener(new SplitTrackClickListener(this, 9));
        this.stemButtonE.setOnClickListener(new SplitTrackClickListener(this, 10));
        this.stemButtonF.setOnClickListener(new SplitTrackClickListener(this, 11));

        this.hintText.setOnClickListener(new SplitTrackClickListener(this, 0));

        this.loadingOverlay = this.findViewById(2131362451);

        this.cancelButton = this.findViewById(2131362214);
        this.cancelButton.setOnClickListener(new SplitTrackClickListener(this, 1));

        this.upgradeBanner = this.findViewById(2131362862);
        this.upgradeBanner.setOnClickListener(new SplitTrackClickListener(this, 2));

        // Resume a pending server split that is not running
        if (DispatchHolder.getInstance().isServerStemsSeparationEnabled()) {
            // The inner check repeats the outer one; a queued server job with no running service
            // is resumed through the RESUME action.
            if (DispatchHolder.getInstance().isServerStemsSeparationEnabled()
                    && Q1_2.n(this).q() != null && !SplitTrackService.splitting) {
                this.startForegroundService(new Intent(this, SplitTrackService.class)
                        .setAction("com.zallatix.backtrackit.action.splittrack.RESUME"));
            }
        }

        if (action == 1) {
            this.showResult();
        }
        else if (action == 2) {
            // Assumes the intent carries a result; startPlayback reads its title and stems at
            // once.
            this.splitResult = (SplitTrackResult) intent.getParcelableExtra("splitTrackResult");
            this.startPlayback();
        }
        else if (action == 3) {
            // A split already running blocks preparing a new song, and the progress panel shows
            // instead.
            if (!this.isSplitInProgress()) {
                String stems = intent.getStringExtra("stemsType");
                SongFile song = (SongFile) intent.getParcelableExtra("songFile");
                // Only the file name is compared, lowercased, so "Song.MP3" matches an "mp3"
                // entry.
                String pathLower = new File(song.getPath()).getName().toLowerCase();
                String[] validExts = SelectSongActivity.supportedExtensions;
                boolean found = false;
                // Checks the name against SelectSongActivity.supportedExtensions, indexing the
                // array from 0 to 4.
                for (int i = 0; i < 5; i++) {
                    if (pathLower.endsWith(validExts[i])) {
                        found = true;
                        break;
                    }
                }
                if (!found) {
                    MessageHelper.show(this, 0, "Sorry, this song format is not supported. Please use mp3, wav or flac files.");
                    this.showSelectSong();
                }
                else {
                    if ("6stems".equals(stems)) {
                        this.sixStemRadio.setChecked(true);
                    }
                    else if ("4stems".equals(stems)) {
                        this.fourStemRadio.setChecked(true);
                    }
                    else {
                        this.twoStemRadio.setChecked(true);
                    }
                    this.selectedSong = song;
                    this.titleText.setText(song.getTitle());
                    this.resultView.setVisibility(0);
                    // Both the result panel (for title and art) and the selection panel (for the
                    // radios and action button) stay visible until the user starts the split.
                    this.selectSongView.setVisibility(0);
                    this.processingView.setVisibility(8);
                    this.cancelButton.setVisibility(8);
                    String aId = song.getAlbumArtIdString();
                    if (aId != null && !aId.isEmpty()) {
                        // A Uri that Glide cannot handle falls back to the placeholder instead of
                        // ending onCreate with an exception.
                        try {
                            Glide.with(getApplicationContext()).load(Uri.parse(aId))
                                    .thumbnail(Glide.with(getApplicationContext()).load(R.drawable.ph_song_78dp))
                                    .into(this.albumArtView);
                        } catch (Exception e5) {
                            this.albumArtView.setImageResource(R.drawable.ph_song_78dp);
                        }
                    }
                    else {
                        this.albumArtView.setImageResource(R.drawable.ph_song_78dp);
                    }
                    RadioGroup rtyped = (RadioGroup) this.findViewById(2131362887);
                    rtyped.setOnCheckedChangeListener(new SplitTrackRadioListener(this, 1));
                    // The radio was just set from the intent, so the sliders and button follow the
                    // stem count passed in.
                    this.updateStemSliders(this.getSelectedStemsType(), true);
                    this.updateActionButton();
                }
            }
            else {
                this.showProcessing(this.isOnlineProcessing());
                MessageHelper.show(this, 0, "Please wait until current song is finished processing");
            }
        }
        else {
            // The result may be null here; isSampleResult and updatePreviewBanner handle that, and
            // the branches below decide the panel.
            this.splitResult = (SplitTrackResult) intent.getParcelableExtra("splitTrackResult");
            if (PlayerManager.getInstance(this).getActivePlayer().isPlaying()) {
                this.showResult();
            }
            else if (this.isSplitInProgress()) {
                this.showProcessing(this.isOnlineProcessing());
            }
            else {
                this.showSelectSong();
            }
        }

        a_2 bag = this.disposables = new a_2(0);
        int bufferSize = c_2.a_3;
        z_2 onComplete = z7.a_2.c;

        // Progress from the on-device splitter goes to result handler 0, with SplitTrackCallbacks
        // 1 receiving errors.
        t7.e_2 observable = AudioshakeSplitTrackService.progress.d(u7.b_2.a(), false, bufferSize);
        f_2 obsProgress = new f_2(
            new SplitTrackResultHandler(this, 0),
            new SplitTrackCallbacks(1),
            onComplete);
        observable.f(obsProgress);
        bag.b(obsProgress);

        // Progress from the server splitter goes to result handler 1, with SplitTrackCallbacks 2
        // receiving errors.
        t7.e_2 observable2 = SplitTrackService.progressNotifier.d(u7.b_2.a(), false, bufferSize);
        f_2 obsProgStream = new f_2(
            new SplitTrackResultHandler(this, 1),
            new SplitTrackCallbacks(2),
            onComplete);
        observable2.f(obsProgStream);
        this.disposables.b(obsProgStream);

        // Registered during onCreate, before the activity starts, as AndroidX requires;
        // saveResultAs launches it.
        this.createDocumentLauncher = new h_2(registerForActivityResult(new Z_2(3), new SplitTrackResultHandler(this, 2)));

        Analytics.logEvent(this, "Track Splitter is opened");
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        this.getMenuInflater().inflate(2131689486, menu);
        // The single menu item gets MenuItemListener variant 2.
        menu.findItem(2131362503).setOnMenuItemClickListener(new MenuItemListener(this, 2));
        return true;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();

        d_2.b().l(this);
        // Removes this from both players before dropping the holder, so neither keeps a reference
        // to a destroyed activity.
        PlayerManager plHolder = this.playerHolder;
        plHolder.primaryPlayer.removeListener(this);
        plHolder.secondaryPlayer.removeListener(this);

        this.playerHolder = null;
        // Clears every pending post, including progressUpdater, before the handler is dropped.
        this.handler.removeCallbacksAndMessages(null);
        this.handler = null;
        this.progressUpdater = null;

        a_2 disp = this.disposables;
        if (disp != null) {
            disp.a();
        }
    }

    @Override
    public final void onIsPlayingChanged(boolean isPlaying) {
        if (isPlaying) {
            this.playPauseButton.setImageDrawable(this.pauseIcon);
        }
        else {
            this.playPauseButton.setImageDrawable(this.playIcon);
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Up navigation closes the screen, and the item still goes to the superclass.
            this.finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onPlaybackStateChanged(int playbackState) {
        // In Media3 state 3 is ready and 2 is buffering; ready enables play and starts the
        // progress updates.
        if (playbackState == 3) {
            this.bufferingBar.setVisibility(8);
            this.playPauseButton.setEnabled(true);
            long duration = this.playerHolder.getActivePlayer().getDuration();
            // The seek bar works in milliseconds, so its max is the duration, cast to int.
            this.progressSeekBar.setMax((int) duration);
            // 215000 ms gives 215000 / 60000 = 3 minutes and 215000 / 1000 % 60 = 35 seconds,
            // shown as "03:35"; minutes are not wrapped, so 75 minutes shows "75".
            this.durationText.setText(String.format(Locale.US, "%02d:%02d", duration / 60000L, duration / 1000L % 60L));
            this.handler.postDelayed(this.progressUpdater, 500L);
        }
        else if (playbackState == 2) {
            this.bufferingBar.setVisibility(0);
            this.playPauseButton.setEnabled(false);
            // Buffering disables play and stops the progress updates until the player is ready
            // again.
            this.handler.removeCallbacksAndMessages(null);
        }
        else {
            this.bufferingBar.setVisibility(8);
            // Idle and ended states also stop the updates, but they leave the play button's
            // enabled state unchanged.
            this.handler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Progress 0 to 100 becomes a 0.0 to 1.0 volume; for example, 40 sets the sink to 0.4.
        float normalizedProgress = progress / 100.0F;
        if (seekBar == this.stemVolumeBar1) {
            PlayerManager pm = this.playerHolder;
            // With useSecondPlayer set, bar 1 drives the second player's sink and stores
            // stemVolumeA; otherwise it drives the renderer sink and stores trackVolume.
            if (pm.useSecondPlayer) {
                AudioSink sink = pm.activeSink;
                // The value is stored only when the sink exists, so moving a bar with no sink
                // changes neither the sound nor the saved volume.
                if (sink != null) {
                    sink.setVolume(normalizedProgress);
                    pm.stemVolumeA = normalizedProgress;
                }
            }
            else {
                AudioSink sink = pm.rendererSink;
                if (sink != null) {
                    sink.setVolume(normalizedProgress);
                    pm.trackVolume = normalizedProgress;
                }
            }
        }
        else if (seekBar == this.stemVolumeBar2) {
            PlayerManager pm = this.playerHolder;
            AudioSink sink = pm.sinkOne;
            if (sink != null) {
                sink.setVolume(normalizedProgress);
                pm.pitchShift = normalizedProgress;
            }
        }
        else if (seekBar == this.stemVolumeBar3) {
            PlayerManager pm = this.playerHolder;
            AudioSink sink = pm.sinkTwo;
            if (sink != null) {
                sink.setVolume(normalizedProgress);
                pm.tempoScale = normalizedProgress;
            }
        }
        else if (seekBar == this.stemVolumeBar4) {
            PlayerManager pm = this.playerHolder;
            // Bar 4 chooses its sink by useSecondPlayer in the same way as bar 1, storing
            // stemVolumeB or bassGain.
            if (pm.useSecondPlayer) {
                AudioSink sink = pm.builtSink;
                if (sink != null) {
                    sink.setVolume(normalizedProgress);
                    pm.stemVolumeB = normalizedProgress;
                }
            }
            else {
                AudioSink sink = pm.sinkThree;
                if (sink != null) {
                    sink.setVolume(normalizedProgress);
                    pm.bassGain = normalizedProgress;
                }
            }
        }
        else if (seekBar == this.stemVolumeBar5) {
            PlayerManager pm = this.playerHolder;
            AudioSink sink = pm.sinkFour;
            if (sink != null) {
                sink.setVolume(normalizedProgress);
                pm.trebleGain = normalizedProgress;
            }
        }
        else if (seekBar == this.stemVolumeBar6) {
            PlayerManager pm = this.playerHolder;
            AudioSink sink = pm.sinkFive;
            if (sink != null) {
                sink.setVolume(normalizedProgress);
                pm.midGain = normalizedProgress;
            }
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        // Seeking happens only when the drag ends; onProgressChanged matches no branch for this
        // bar, so dragging alone does not seek.
        if (seekBar == this.progressSeekBar) {
            PlayerManager pm = this.playerHolder;
            // Progress is already in milliseconds because onPlaybackStateChanged set the bar's max
            // to the duration.
            long targetTime = seekBar.getProgress();
            pm.getActivePlayer().seekTo(targetTime);
        }
    }

}
