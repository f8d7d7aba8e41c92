/*
 * One click listener serving many buttons of the split-track screen, with the kind passed at
 * construction selecting the action. Actions read and write the activity's shared state, chiefly
 * splitResult and selectedSong. Depending on the action, it plays audio, saves or queues a stem,
 * shows another screen, starts a foreground service with an action string, or hands the mix to a
 * background thread. Purchase prompts start the purchase screen and then finish this activity.
 */
package app.media;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.view.View;

import analytics.Analytics;
import analytics.MessageHelper;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.zallatix.backtrackit.activities.purchase.PurchaseActivity;
import com.zallatix.backtrackit.splittrack.AudioshakeSplitTrackService;
import com.zallatix.backtrackit.splittrack.SelectSongActivity;
import com.zallatix.backtrackit.splittrack.SplitTrackActivity;
import com.zallatix.backtrackit.splittrack.SplitTrackMusicService;
import com.zallatix.backtrackit.splittrack.SplitTrackResult;
import com.zallatix.backtrackit.splittrack.SplitTrackService;

import app.music.DispatchHolder;

public final class SplitTrackClickListener implements View.OnClickListener {
    public final int kind;
    /**
     * Activity whose views and fields every branch reads or changes; the listener keeps it for its
     * whole lifetime.
     */
    public final SplitTrackActivity activity;

    public SplitTrackClickListener(SplitTrackActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        SplitTrackActivity activity = this.activity;
        switch (this.kind) {
            // Demo playback picks the four-stem sample when the four-stem radio is checked and the
            // default sample otherwise. It stores the sample as the current result and plays it
            // without any split.
            case 0: {
                int version = SplitTrackActivity.VERSION;
                Analytics.logEvent(activity, "Track Splitter User clicked demo button");
                activity.splitResult = activity.fourStemRadio.isChecked() ? PreviewSamples.fourStemSample : PreviewSamples.defaultSample;
                activity.startPlayback();
                break;
            }
            case 1:
                // Export needs a real result. A null result and the demo samples are each rejected
                // with a toast before any dialog is shown.
                if (activity.splitResult == null) {
                    MessageHelper.showToast(activity, 0, "No track loaded to export");
                } else if (activity.isSampleResult()) {
                    MessageHelper.showToast(activity, 0, "Cannot export demo tracks");
                } else {
                    Analytics.logEvent(activity, "Track Splitter User clicked export button");
                    androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(activity).setTitle("Exporting Mix");
                    builder.setMessage("Preparing export...");
                    // The dialog is not cancelable, so the user cannot dismiss it while the mix is
                    // being prepared.
                    builder.setCancelable(false);
                    Dialog dialog = builder.create();
                    dialog.show();
                    // Each seek bar's progress is divided by 100 to give a gain, so a progress of
                    // 75 becomes 0.75.
                    float progress = ((float)activity.stemVolumeBar1.getProgress()) / 100.0f;
                    float progress1 = ((float)activity.stemVolumeBar2.getProgress()) / 100.0f;
                    float progress2 = ((float)activity.stemVolumeBar3.getProgress()) / 100.0f;
                    float progress3 = ((float)activity.stemVolumeBar4.getProgress()) / 100.0f;
                    float progress4 = ((float)activity.stemVolumeBar5.getProgress()) / 100.0f;
                    float progress5 = ((float)activity.stemVolumeBar6.getProgress()) / 100.0f;
                    Handler handler = StemMixer.mainHandler;
                    SplitTrackResult r = activity.splitResult;
                    com.google.android.gms.common.internal.v_2 callback = new com.google.android.gms.common.internal.v_2(24, activity, dialog, false);
                    // Mixing runs on a new thread so the click returns at once. The gains are not
                    // passed in bar order: progress3 (fourth bar) comes before progress1 and
                    // progress2, and progress4 and progress5 come last. Any change to
                    // StemMixTask's parameters must keep this order.
                    new Thread(new StemMixTask(activity, r, progress, progress3, callback, progress1, progress2, progress4, progress5)).start();
                    return;
                }
                return;
            case 2: {
                int version = SplitTrackActivity.VERSION;
                // Logs the preview upsell, opens the purchase screen, then finishes this activity.
                Analytics.logEvent(activity, "Track Splitter User clicked split full song premium");
                PurchaseActivity.start(activity, "Track Splitter Preview Full Song", false);
                activity.finish();
                break;
            }
            case 3: {
                int version = SplitTrackActivity.VERSION;
                Analytics.logEvent(activity, "Track Splitter User clicked cancel processing");
                // Cancel goes to whichever split service is in use. When server stem separation is
                // enabled it goes to SplitTrackService, otherwise to AudioshakeSplitTrackService,
                // and each is reached by a foreground-service start with its own cancel action
                // string.
                if (DispatchHolder.getInstance().isServerStemsSeparationEnabled()) {
                    boolean debug = SplitTrackService.DEBUG;
                    FirebaseCrashlytics.getInstance().log("3SplitTrackService startActionCancelSplitFile");
                    android.content.Intent intent = new Intent(activity, SplitTrackService.class);
                    activity.startForegroundService(intent.setAction("com.zallatix.backtrackit.action.splittrack.CANCEL"));
                    return;
                } else {
                    boolean splitting = AudioshakeSplitTrackService.isSplitting;
                    FirebaseCrashlytics.getInstance().log("3AudioshakeSplitTrackService startActionCancelSplitFile");
                    Intent cancelIntent = new Intent(activity, AudioshakeSplitTrackService.class)
                            .setAction("com.zallatix.backtrackit.action.audioshake.splittrack.CANCEL");
                    activity.startForegroundService(cancelIntent);
                    return;
                }
            }
            case 4: {
                int version = SplitTrackActivity.VERSION;
                // Choosing a new song is refused while a split runs. Otherwise the current result
                // is cleared before the select-song view is shown, so later export or download
                // clicks find no result.
                if (activity.isSplitInProgress()) {
                    MessageHelper.showToast(activity, 0, "Please wait for the current song to finish processing");
                } else {
                    activity.splitResult = null;
                    activity.showSelectSong();
                }
                break;
            }
            case 5:
                // Play and pause go through the music service rather than the player directly. The
                // active player's current state only decides which action string is sent.
                if (activity.playerHolder.getActivePlayer().isPlaying()) {
                    boolean debug = SplitTrackMusicService.DEBUG;
                    FirebaseCrashlytics.getInstance().log("3SplitTrackMusicService startActionPause");
                    android.content.Intent pauseIntent = new Intent(activity, SplitTrackMusicService.class);
                    activity.startForegroundService(pauseIntent.setAction("com.zallatix.backtrackit.splittrack.event.PAUSE"));
                    return;
                } else {
                    boolean debug = SplitTrackMusicService.DEBUG;
                    FirebaseCrashlytics.getInstance().log("3SplitTrackMusicService startActionResume");
                    android.content.Intent resumeIntent = new Intent(activity, SplitTrackMusicService.class);
                    activity.startForegroundService(resumeIntent.setAction("com.zallatix.backtrackit.splittrack.event.RESUME"));
                    return;
                }
            case 6:
                // A stem value starting with "http" is remote and is queued for download. Any
                // other value is parsed as a local Uri and offered for saving as the title plus a
                // suffix, so title "Song" gives "Song_vocals.wav". With no result loaded the click
                // does nothing.
                if (activity.splitResult != null) {
                    Analytics.logEvent(activity, "Track Splitter User clicked download Vocals");
                    if (activity.splitResult.vocals.startsWith("http")) {
                        activity.queueDownload("Vocals Track", activity.splitResult.vocals);
                        return;
                    }
                    Uri vocalsUri = Uri.parse(activity.splitResult.vocals);
                    activity.saveResultAs(vocalsUri, activity.splitResult.title + "_vocals.wav");
                    return;
                }
                break;
            case 7:
                if (activity.splitResult != null) {
                    // Same remote-or-local rule as vocals, except that here the analytics event is
                    // logged after the action rather than before it.
                    boolean bassIsRemote = activity.splitResult.bass.startsWith("http");
                    if (bassIsRemote) {
                        activity.queueDownload("Bass Track", activity.splitResult.bass);
                    } else {
                        Uri bassUri = Uri.parse(activity.splitResult.bass);
                        activity.saveResultAs(bassUri, activity.splitResult.title + "_bass.wav");
                    }
                    Analytics.logEvent(activity, "Track Splitter User clicked download Bass");
                    return;
                }
                break;
            case 8:
                if (activity.splitResult != null) {
                    // Drums follow the bass branch exactly, using the "_drums.wav" suffix.
                    boolean drumsIsRemote = activity.splitResult.drums.startsWith("http");
                    if (drumsIsRemote) {
                        activity.queueDownload("Drums Track", activity.splitResult.drums);
                    } else {
                        Uri drumsUri = Uri.parse(activity.splitResult.drums);
                        activity.saveResultAs(drumsUri, activity.splitResult.title + "_drums.wav");
                    }
                    Analytics.logEvent(activity, "Track Splitter User clicked download Drums");
                    return;
                }
                break;
            case 9:
                if (activity.splitResult == null) {
                    return;
                }
                // A "2stems" result keeps the non-vocal part in accompaniment, while other stem
                // types use other, so the field read depends on the stem type. Both are saved with
                // the "_other.wav" suffix and queued under the same "Other Track" label.
                if ("2stems".equals(activity.splitResult.stems)) {
                    Analytics.logEvent(activity, "Track Splitter User clicked download Accompaniment");
                    if (activity.splitResult.accompaniment.startsWith("http")) {
                        activity.queueDownload("Other Track", activity.splitResult.accompaniment);
                        return;
                    }
                    Uri uri = Uri.parse(activity.splitResult.accompaniment);
                    activity.saveResultAs(uri, activity.splitResult.title + "_other.wav");
                } else {
                    Analytics.logEvent(activity, "Track Splitter User clicked download Other");
                    if (activity.splitResult.other.startsWith("http")) {
                        activity.queueDownload("Other Track", activity.splitResult.other);
                    } else {
                        Uri otherUri = Uri.parse(activity.splitResult.other);
                        activity.saveResultAs(otherUri, activity.splitResult.title + "_other.wav");
                    }
                }
                return;
            case 10:
                // Guitar and piano are checked for null as well as the result, so a result whose
                // guitar field is null makes this click do nothing.
                if (activity.splitResult != null && activity.splitResult.guitar != null) {
                    Analytics.logEvent(activity, "Track Splitter User clicked download Guitar");
                    if (activity.splitResult.guitar.startsWith("http")) {
                        activity.queueDownload("Guitar Track", activity.splitResult.guitar);
                        return;
                    }
                    Uri guitarUri = Uri.parse(activity.splitResult.guitar);
                    activity.saveResultAs(guitarUri, activity.splitResult.title + "_guitar.wav");
                }
                return;
            case 11:
                // Piano follows the guitar branch exactly, using the "_piano.wav" suffix.
                if (activity.splitResult != null && activity.splitResult.piano != null) {
                    Analytics.logEvent(activity, "Track Splitter User clicked download Piano");
                    if (activity.splitResult.piano.startsWith("http")) {
                        activity.queueDownload("Piano Track", activity.splitResult.piano);
                        return;
                    }
                    Uri pianoUri = Uri.parse(activity.splitResult.piano);
                    activity.saveResultAs(pianoUri, activity.splitResult.title + "_piano.wav");
                }
                return;
            case 12: {
                int version = SplitTrackActivity.VERSION;
                // Kinds 12 and 14 run the same six-stem upgrade flow: log, open the purchase
                // screen, finish.
                Analytics.logEvent(activity, "Track Splitter Upgrade from 6 stems");
                PurchaseActivity.start(activity, "Track Splitter 6 Stems", false);
                activity.finish();
                break;
            }
            case 13:
                // Splitting from the player needs a selected song. The stem type is read from the
                // activity's current radio selection at click time.
                if (activity.selectedSong != null) {
                    Analytics.logEvent(activity, "Track Splitter User clicked split from player");
                    activity.startSplit(activity.selectedSong, activity.getSelectedStemsType());
                    return;
                }
                break;
            case 14: {
                int version = SplitTrackActivity.VERSION;
                Analytics.logEvent(activity, "Track Splitter Upgrade from 6 stems");
                PurchaseActivity.start(activity, "Track Splitter 6 Stems", false);
                activity.finish();
                break;
            }
            // Any kind not listed above opens song selection, and its result comes back through
            // the activity under request code 5968.
            default: {
                int version = SplitTrackActivity.VERSION;
                Analytics.logEvent(activity, "Track Splitter User clicked select song");
                Intent selectSongIntent = new Intent(activity, SelectSongActivity.class);
                activity.startActivityForResult(selectSongIntent, 5968);
                break;
            }
        }
    }
}
