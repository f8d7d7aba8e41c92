/*
 * Dispatches clicks for many unrelated screens through one listener. The constructor stores an
 * action code and a target object, and onClick switches on the code, casts the target to the type
 * that branch expects, and runs that branch's work. A target of the wrong type for its code fails
 * with a ClassCastException at click time. Several branches hand background work to RxJava: they
 * build an ObservableCreate, subscribe on the io scheduler and observe on the main thread, so the
 * result handler can touch views. Any code without a case, such as the 28 set by the track
 * constructor, falls to the default branch.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.LocaleList;
import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialog;

import com.akexorcist.roundcornerprogressbar.IconRoundCornerProgressBar;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.zallatix.BacktrackitApp;
import com.zallatix.backtrackit.R;
import com.zallatix.backtrackit.activities.BTracksPromoActivity;
import com.zallatix.backtrackit.activities.GuitarChordsActivity;
import com.zallatix.backtrackit.activities.GuitarChordsFretboardActivity;
import com.zallatix.backtrackit.activities.SelectSongsActivity;
import com.zallatix.backtrackit.activities.btrackplaylist.BTracksPlaylistActivity;
import com.zallatix.backtrackit.activities.drummer.InteractiveDrumTracksListActivity;
import com.zallatix.backtrackit.activities.drummer.InteractiveDrumsActivity;
import com.zallatix.backtrackit.activities.purchase.PurchaseActivity;
import com.zallatix.backtrackit.activities.songspage.SongsListActivity;
import com.zallatix.backtrackit.chordslooper.ui.customviews.DownloadProgressView;
import com.zallatix.backtrackit.chordslooper.ui.customviews.PreviewPlayerView;
import com.zallatix.backtrackit.chordslooper.ui.store.StoreActivity;
import com.zallatix.backtrackit.downloadservice.DownloadService;
import com.zallatix.backtrackit.objects.BackingTrack;
import com.zallatix.backtrackit.objects.BackingTracksPlaylist;
import com.zallatix.backtrackit.objects.InteractiveDrumTrack;
import com.zallatix.backtrackit.objects.Musician;
import com.zallatix.backtrackit.service.MusicService;
import com.zallatix.backtrackit.splittrack.SelectSongActivity;
import com.zallatix.backtrackit.splittrack.SplitTrackActivity;
import com.zallatix.backtrackit.splittrack.SplitTrackResult;
import com.zallatix.backtrackit.splittrack.SplitTracksListActivity;
import com.zallatix.backtrackit.splittrack.TrackSplitterPurchaseActivity;

import analytics.Analytics;
import analytics.MessageHelper;
import analytics.TrackSplitterBilling;
import app.handlers2.DelegatingHandler;
import app.homepage.ItemListener;
import app.media.BillingManager;
import app.media.TrackResultFragment;
import app.media.TrackViewHolder;
import app.onboarding.PromoFragment;
import app.store.ui.StorePresenter;
import app.tasks2.AppRepository;
import app.tasks2.SaveSplitOperation;
import app.ui.drummer.DrumTrackCallbacks;
import app.ui.drummer.DrumTrackDetailFragment;
import app.ui.drummer.InteractiveDrumsClickListener;
import app.ui.list.TrackOrLoopViewHolder;
import app.ui.list.ListItemViewHolder;
import app.ui3.LinkOpener;
import billing.SplitEvent;
import callbacks.ResultCallback;
import common.DialogHolder;
import kotlin.jvm.internal.Intrinsics;
import locales.LocaleListImpl;
import locales.LocaleListWrapper;
import cyvotec.HomeFragment;
import widgets.PreviewListener;
import rxoperators.RxSubscriber2;
import io.reactivex.schedulers.Schedulers;
import rxsources.ObservableCreate;
import io.reactivex.android.schedulers.AndroidSchedulers;
import textfield.PasswordField;
import textfield.ResetView;
import textfield.SearchInput;

import java.util.ArrayList;
import java.util.List;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Its real type depends on action, and each case casts it to the one type that case expects.
     */
    public final Object target;
    /**
     * Selects the switch branch in onClick and is fixed for the listener's lifetime.
     */
    public final int action;

    public ActionClickListener(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    /**
     * Always stores code 28, which has no case, so clicks reach the default branch and report
     * onFooterClicked through the holder's callback.
     */
    public ActionClickListener(TrackViewHolder holder, BackingTrack track) {
        this.action = 28;
        this.target = holder;
    }

    @Override
    public final void onClick(View v) {
        Object obj = this.target;
        // No case falls through into the next, because each one ends in a return or a throw.
        switch (this.action) {
            case 0: {
                int noFlags = BTracksPromoActivity.NO_FLAGS;
                BTracksPromoActivity activity = (BTracksPromoActivity) obj;
                activity.getClass();
                // Logs the click, then hands result code 493 to the launching activity's
                // onActivityResult before finishing.
                Analytics.logEvent(activity, "BTrack Promo Play now clicked");
                activity.setResult(493);
                activity.finish();
                return;
            }
            case 1: {
                int noFlags = GuitarChordsActivity.NO_FLAGS;
                GuitarChordsActivity activity = (GuitarChordsActivity) obj;
                int keyIndex = activity.keyIndex;
                int chordIndex = activity.chordIndex;
                // Passes the current key and chord indexes so the fretboard opens on the same
                // chord; the caller's onActivityResult sees request code 475.
                Intent intent = new Intent(activity, GuitarChordsFretboardActivity.class);
                intent.putExtra("keyindex", keyIndex);
                intent.putExtra("chordindex", chordIndex);
                activity.startActivityForResult(intent, 475);
                return;
            }
            case 2: {
                int noSelection = SelectSongsActivity.NO_SELECTION;
                SelectSongsActivity activity = (SelectSongsActivity) obj;
                // Shows progress first, then runs the SplitEvent work on the io scheduler and
                // delivers its result on the main thread to a BillingManager built with code 4 and
                // this activity.
                activity.setProgressVisible(true);

                ObservableCreate observable = new ObservableCreate(2, new SplitEvent(1, activity));
                RxSubscriber2 subscriber = new RxSubscriber2(observable, 0, Schedulers.io());

                subscriber.observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new BillingManager(4, activity));
                return;
            }
            case 3: {
                BTracksPlaylistActivity activity = (BTracksPlaylistActivity) obj;
                List tracks = (ArrayList) activity.presenter.tracks;
                // A null or empty track list makes the click do nothing, with no message shown.
                if (tracks != null && !tracks.isEmpty()) {
                    FirebaseCrashlytics.getInstance().log("3BacktrackitActivity:  playPlaylist");
                    ArrayList downloadedTracks = new ArrayList<>();
                    // Only tracks that are accessible and already downloaded are queued, and each
                    // one's path is pointed at its local file before it reaches the player.
                    for (BackingTrack track : (List<BackingTrack>) tracks) {
                        if (track.canBeAccessed()) {
                            if (track.isBackingTrackDownloaded(activity.getFilesDir())) {
                                track.setPath(track.getDownloadedFilePath(activity.getFilesDir()));
                                downloadedTracks.add(track);
                            }
                        }
                    }

                    // For example, three tracks with one downloaded queue just that one, while
                    // zero downloaded shows the prompt instead of starting playback.
                    if (downloadedTracks.isEmpty()) {
                        MessageHelper.show(activity, 0, "Please download at least one track.");
                    } else {
                        // Replaces the play queue with the filtered list and starts the music
                        // service at index 0, the first downloaded track.
                        DelegatingHandler.getInstance().replaceSongs("", downloadedTracks);
                        MusicService.startPlaySong(activity, 0);
                    }
                }
                return;
            }
            case 4: {
                // The cast holds only while the holder's dialog is an AlertDialog or null, and a
                // null dialog makes the click a no-op.
                AppCompatDialog dialog = (AlertDialog) ((DialogHolder) obj).dialog;
                if (dialog != null) {
                    dialog.dismiss();
                    return;
                }

                return;
            }
            case 5:
                ((PopupWindow) obj).dismiss();
                return;
            case 6: {
                InteractiveDrumsActivity activity = (InteractiveDrumsActivity) obj;
                // Hides the retry button and error text, then calls the presenter's j.
                activity.retryButton.setVisibility(View.GONE);
                activity.errorText.setVisibility(View.GONE);
                activity.presenter.j();
                return;
            }
            case 7: {
                DrumTrackDetailFragment fragment = (DrumTrackDetailFragment) obj;
                // Only the action button opens the delete confirmation; a click on any other view
                // just reaches the dismiss below.
                if (v == fragment.actionButton) {
                    DrumTrackCallbacks callbacks = fragment.callbacks;
                    Object[] formatArgs = new Object[1];
                    InteractiveDrumTrack track = fragment.track;
                    // The fragment's callbacks must be the list activity itself, since the dialog
                    // is built on it and stored in its filterDialog.
                    InteractiveDrumTracksListActivity activity = (InteractiveDrumTracksListActivity) callbacks;
                    activity.getClass();
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                    View dialogView = activity.getLayoutInflater()
                            .inflate(R.layout.simple_dialog, null);
                    builder.setView(dialogView);
                    TextView textView = (TextView) dialogView.findViewById(R.id.title_view);
                    textView.setText(activity.getString(R.string.delete_file));
                    textView = (TextView) dialogView.findViewById(R.id.message_text);
                    formatArgs[0] = track.name;
                    textView.setText(activity.getString(R.string.delete_name_message, formatArgs));
                    Button button = (Button) dialogView.findViewById(R.id.action1_button);
                    button.setText(activity.getString(R.string.delete_file));

                    // The delete button gets MultiClickListener code 3 with the track, and the
                    // cancel button gets InteractiveDrumsClickListener code 1 on the activity.
                    MultiClickListener deleteListener = new MultiClickListener(activity, 3, track);
                    button.setOnClickListener(deleteListener);
                    button = (Button) dialogView.findViewById(R.id.action2_button);
                    button.setText(activity.getString(R.string.cancel));
                    InteractiveDrumsClickListener cancelListener = new InteractiveDrumsClickListener(activity, 1);
                    button.setOnClickListener(cancelListener);
                    activity.filterDialog = builder.create();
                    activity.filterDialog.setCancelable(true);

                    try {
                        // Show is skipped when the dialog is already up, and any exception thrown
                        // by show is swallowed without a trace.
                        if (activity.filterDialog != null && !activity.filterDialog.isShowing()) {
                            activity.filterDialog.show();
                        }
                    } catch (Exception e) {}
                }

                // Runs for every click, so the detail fragment closes whether or not the dialog
                // opens.
                fragment.dismiss();
                return;
            }
            case 8: {
                int defaultPageIndex = SongsListActivity.INITIAL_INDEX;
                SongsListActivity activity = (SongsListActivity) obj;
                activity.getClass();
                // Opens the purchase screen with the source label "Songs List" and false as the
                // last argument.
                PurchaseActivity.start(activity, "Songs List", false);
                return;
            }
            case 9: {
                int none = DownloadProgressView.NONE;
                Context context = ((DownloadProgressView) obj).getContext();
                if (context != null) {
                    int sdkInt = Build.VERSION.SDK_INT;
                    LocaleListWrapper locales;
                    // On API 33 and up the app locales come from the locale system service, and a
                    // missing service yields the empty wrapper.
                    if (sdkInt >= 33) {
                        Object localeManager = context.getSystemService("locale");
                        if (localeManager != null) {
                            LocaleList localeList = androidx.core.app.g_2.a(localeManager);
                            locales = new LocaleListWrapper(new LocaleListImpl(localeList));
                        } else {
                            locales = LocaleListWrapper.EMPTY;
                        }
                    } else {
                        // Below API 33 the list is read from the context through a compat helper.
                        locales = LocaleListWrapper.wrap(androidx.core.app.e_2.e(context));
                    }

                    // Before API 33 the message is resolved with the chosen locales applied
                    Context localizedContext;
                    // With no stored locales, or on API 33 and up, the context is used unchanged.
                    // For example, a stored list [fr] on API 30 resolves the string against fr.
                    if (sdkInt <= 32 && !locales.impl.localeList.isEmpty()) {
                        Configuration configuration = new Configuration(context.getResources().getConfiguration());
                        configuration.setLocales(locales.impl.localeList);
                        localizedContext = context.createConfigurationContext(configuration);
                    } else {
                        localizedContext = context;
                    }

                    String message = localizedContext.getString(R.string.static_cancel_file_downloading);
                    // The message is shown with the original context, then a cancel request is
                    // sent for the file id that DownloadService currently tracks.
                    MessageHelper.show(context, 0, message);
                    DownloadService.startCancelDownloadFile(context, DownloadService.currentFileId);
                }

                return;
            }
            case 10: {
                PreviewListener listener = ((PreviewPlayerView) obj).listener;
                // A preview view with no listener ignores the click, and a listener that is set
                // must be the store activity.
                if (listener != null) {
                    StoreActivity storeActivity = (StoreActivity) listener;
                    StorePresenter presenter = storeActivity.presenter;
                    if (presenter == null) {
                        // An unset presenter throws here instead of being skipped.
                        Intrinsics.throwUninitializedPropertyAccessException("presenter");
                        throw null;
                    }

                    // Stop and hide share one try block, so a failing stop also skips the hide,
                    // and the error is only printed.
                    try {
                        if (presenter.mediaPlayer != null) {
                            presenter.mediaPlayer.stop();
                        }

                        StoreActivity presenterActivity = presenter.activity;
                        if (presenterActivity != null) {
                            presenterActivity.hidePreviewPlayer();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                return;
            }
            case 11: {
                int none = StoreActivity.NONE;
                ((StoreActivity) obj).finish();
                return;
            }
            case 12:
                IconRoundCornerProgressBar.f(((IconRoundCornerProgressBar) obj), v);
                return;
            case 13: {
                com.google.android.material.datepicker.k picker = (com.google.android.material.datepicker.k) obj;
                picker.s();
                throw null;
            }
            case 14: {
                HomeFragment fragment = (HomeFragment) obj;
                // Hides the action button and message text, then calls the presenter's d with
                // true.
                fragment.actionButton.setVisibility(View.GONE);
                fragment.messageText.setVisibility(View.GONE);
                fragment.presenter.d(true);
                return;
            }
            case 15: {
                PromoFragment fragment = (PromoFragment) obj;
                // With no player the click does nothing. Otherwise it flips between pause and
                // start and shows the icon for the next action: the play icon after pausing, the
                // pause icon after starting.
                if (fragment.mediaPlayer != null) {
                    if (fragment.mediaPlayer.isPlaying()) {
                        fragment.mediaPlayer.pause();
                        fragment.toggleButton.setImageDrawable(fragment.playIcon);
                        return;
                    }

                    fragment.mediaPlayer.start();
                    fragment.toggleButton.setImageDrawable(fragment.pauseIcon);
                    return;
                }

                return;
            }
            case 16: {
                SearchInput searchInput = (SearchInput) obj;
                // Clears the existing Editable in place instead of setting new text, then
                // refreshes; a missing input view makes the click a no-op.
                if (searchInput.inputView != null) {
                    Editable text = searchInput.inputView.getText();
                    if (text != null) {
                        text.clear();
                    }

                    searchInput.refresh();
                }

                return;
            }
            case 17:
                ((ResetView) obj).reset();
                return;
            case 18: {
                // Toggle password visibility while keeping the cursor position
                PasswordField passwordField = (PasswordField) obj;
                if (passwordField.textView != null) {
                    // getSelectionEnd returns -1 when there is no selection, and the check below
                    // skips that value.
                    int selectionEnd = passwordField.textView.getSelectionEnd();
                    // A password transformation means the text is hidden, so removing it shows the
                    // text; any other method, or none, switches to hiding.
                    if (passwordField.textView != null && passwordField.textView.getTransformationMethod() instanceof PasswordTransformationMethod) {
                        passwordField.textView.setTransformationMethod(null);
                    } else {
                        passwordField.textView.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }

                    // Restored because swapping the transformation can move the cursor; for
                    // example, a cursor at 5 is put back at 5 after the toggle.
                    if (selectionEnd >= 0) {
                        passwordField.textView.setSelection(selectionEnd);
                    }

                    passwordField.refresh();
                }

                return;
            }
            case 19:
                // The target must be an Activity, and a fixed web address is opened through the
                // link helper.
                LinkOpener.open((Activity) obj,
                           "http://dig.ccmixter.org/files/sampleartist/34740");
                return;
            case 20: {
                String[] types = SelectSongActivity.PERMISSIONS;
                SelectSongActivity activity = (SelectSongActivity) obj;
                activity.getClass();
                // Lets the user pick any openable audio file through the system chooser, and the
                // pick returns to onActivityResult with request code 1.
                Intent intent = new Intent("android.intent.action.GET_CONTENT");
                intent.setType("audio/*");
                intent.addCategory("android.intent.category.OPENABLE");
                activity.startActivityForResult(Intent.createChooser(intent,
                                                                  "Select a song"), 1);
                return;
            }
            case 21: {
                TrackResultFragment fragment = (TrackResultFragment) obj;
                // Only the fragment's button saves the split result, and every click dismisses the
                // fragment afterwards.
                if (v == fragment.button) {
                    SplitTracksListActivity activity = fragment.listActivity;
                    SplitTrackResult result = fragment.result;
                    com.google.android.gms.common.internal.v_2 presenter = activity.presenter;
                    presenter.getClass();

                    AppRepository databaseHelper = BacktrackitApp.databaseHelper;
                    databaseHelper.getClass();

                    // Runs SaveSplitOperation with the shared repository on the io scheduler and
                    // sends its outcome, on the main thread, to a ResultCallback bound to the list
                    // activity's presenter.
                    SaveSplitOperation operation = new SaveSplitOperation(databaseHelper, result, 0);
                    ObservableCreate observable = new ObservableCreate(2, operation);
                    RxSubscriber2 subscriber = new RxSubscriber2(observable, 0, Schedulers.io());
                    subscriber
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new ResultCallback(17, presenter));
                }

                fragment.dismiss();
                return;
            }
            case 22: {
                int noFlags = SplitTracksListActivity.DEFAULT_MODE;
                SplitTracksListActivity activity = (SplitTracksListActivity) obj;
                activity.getClass();
                SplitTrackActivity.launch(activity);
                return;
            }
            case 23: {
                int flag = TrackSplitterPurchaseActivity.DEFAULT_FLAG;
                TrackSplitterPurchaseActivity activity = (TrackSplitterPurchaseActivity) obj;
                Analytics.logEvent(activity, "Track Splitter User clicked on Buy button");
                // The buy click is always logged, but billing starts only once the activity holds
                // a billingResult; before that the click does nothing more.
                if (activity.billingResult != null) {
                    TrackSplitterBilling.getInstance(activity)
                            .launchBillingFlow(activity, activity.billingResult);
                }

                return;
            }
            case 24: {
                TrackOrLoopViewHolder holder = (TrackOrLoopViewHolder) obj;
                // Reports the holder's bound item as the removed BackingTrack, and a missing
                // listener means no action.
                ItemListener listener = (ItemListener) holder.secondaryItem;
                if (listener != null) {
                    listener.onTrackRemoved((BackingTrack) holder.item);
                }

                return;
            }
            case 25: {
                ListItemViewHolder holder = (ListItemViewHolder) obj;
                ItemListener listener = (ItemListener) holder.listener;
                // Cases 25 and 26 run the same code and report the bound playlist.
                if (listener != null)
                    listener.onTracksPlaylistSelected((BackingTracksPlaylist) holder.item);
                return;
            }
            case 26: {
                ListItemViewHolder holder = (ListItemViewHolder) obj;
                ItemListener listener = (ItemListener) holder.listener;
                if (listener != null) {
                    listener.onTracksPlaylistSelected((BackingTracksPlaylist) holder.item);
                }

                return;
            }
            case 27: {
                ListItemViewHolder holder = (ListItemViewHolder) obj;
                ItemListener listener = (ItemListener) holder.listener;
                if (listener != null) {
                    // Reports the bound item as the selected Musician, with a null listener
                    // ignored.
                    listener.onMusicianSelected((Musician) holder.item);
                }

                return;
            }
            default: {
                // Reached by code 28 from the track constructor and by any other unmatched code.
                TrackViewHolder holder = (TrackViewHolder) obj;
                ItemListener listener = (ItemListener) holder.callback;
                if (listener != null) {
                    listener.onFooterClicked();
                }

                return;
            }
        }
    }
}
