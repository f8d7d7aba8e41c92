/*
 * Routes View clicks for many unrelated screens through one listener. Each instance pairs an
 * integer kind with a target object, and onClick switches on the kind, casts the target (and in
 * some branches the clicked view) to the type that branch expects, and acts on it. Branches range
 * from dismissing dialogs and starting activities or the metronome service, to updating the file
 * picker's shared selection, driving menu items, and handling option-sheet buttons for tracks,
 * loops, playlists and songs. Some branches build dialogs whose buttons get further listeners,
 * including a kind-2 instance of this class that closes the loop dialog opened by kind 15. Some
 * repository work in kinds 14, 15 and 16 goes through rx sources subscribed on io, with results
 * delivered on the ui scheduler.
 */
package app.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.net.Uri;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import actionmode.ModeController;
import analytics.MessageHelper;
import app.folders.FolderPickerDialog;
import app.homepage.ItemListener;
import app.menu.MenuCallback;
import app.menu.MenuPresenterItem;
import app.tasks2.AppRepository;
import app.tasks2.FavoriteAction;
import app.tasks2.PlaylistTask;
import app.ui.list.ListItemViewHolder;
import app.ui3.LoopActions;
import app.ui3.LoopOptionsFragment;
import app.ui3.PlaylistActions;
import app.ui3.PlaylistDialog;
import app.ui3.PlaylistOptionsFragment;
import app.ui3.SongOptionsFragment;
import app.ui3.TrackActionsSheet;
import app.version.MultiTypeHolder;
import bottomnav.BottomMenuHost;
import errors.ErrorChecks;
import tasks.LoopSaveTask;
import loops.LoopsRepository;
import mappers.ActivityHolder;
import androidx.appcompat.view.menu.MenuItemImpl;
import navbar.MenuItemHost;
import navbar.MenuItemView;
import pickeradapter.PickerListAdapter;
import pickeritems.PickedFile;
import pickeritems.SelectedFiles;
import rxcore.AsyncSource;
import rxops.RxFlatMap;
import rxoperators.RxSubscriber2;
import rxops.SchedulerObserver;
import io.reactivex.schedulers.Schedulers;
import rxsource.CallableSource;
import rxthreads.RxScheduler;
import rxthreads.RxSchedulers;
import sheets.SlideUpDialog;

import com.github.angads25.filepicker.widget.MaterialCheckbox;
import com.google.android.gms.internal.measurement.Q1_2;
import com.google.android.material.internal.NavigationMenuItemView;
import com.zallatix.BacktrackitApp;
import com.zallatix.backtrackit.R;
import com.zallatix.backtrackit.activities.LicensesActivity;
import com.zallatix.backtrackit.activities.LoopsListActivity;
import com.zallatix.backtrackit.activities.MetronomeActivity;
import com.zallatix.backtrackit.activities.PlaylistsActivity;
import com.zallatix.backtrackit.activities.SelectedKeyActivity;
import com.zallatix.backtrackit.bubbleScale.FloatingFaceBubbleService;
import com.zallatix.backtrackit.data.BTracksListActivity;
import com.zallatix.backtrackit.data.LoopsCallback;
import com.zallatix.backtrackit.data.ResponseCallback;
import com.zallatix.backtrackit.metronome.MetronomeService;
import com.zallatix.backtrackit.objects.BackingTrack;
import com.zallatix.backtrackit.objects.BannerItem;
import com.zallatix.backtrackit.objects.Genre;
import com.zallatix.backtrackit.objects.Loop;
import com.zallatix.backtrackit.objects.Playlist;
import com.zallatix.backtrackit.objects.SongFile;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Holds no state of its own beyond the kind/target pair, so one class can serve as the click
 * listener for every screen listed in the switch.
 */
public final class ClickDispatcher implements View.OnClickListener {

    /**
     * Cast inside onClick to the type the current kind expects; a kind paired with the wrong type
     * fails with ClassCastException only when the view is clicked, not at construction.
     */
    public final Object target;
    /**
     * Chooses the switch branch; 0 to 21 have their own cases, and any other value, negative ones
     * included, falls to the default list-item branch.
     */
    public final int kind;

    /**
     * Takes the kind first and the target second, while ProgressRunnable takes its kind last.
     */
    public ClickDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // Each case ends with break, so exactly one branch runs per click.
        switch (kind) {
            case 0: {
                // Every exception from the dismissal is swallowed, including a
                // NullPointerException when no chord popup exists, so the click never crashes the
                // activity.
                try {
                    ((BacktrackitBaseActivity) target).chordPopup.dismiss();
                } catch (Exception ignored) {
                }
                break;
            }
            case 1: {
                LicensesActivity a = (LicensesActivity) target;
                Intent myIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://breakfastquay.com/rubberband/"));
                a.startActivity(myIntent);
                break;
            }
            // Kind 15 stores its edit dialog in actionBarHelper and gives that dialog's cancel
            // button a kind-2 instance, so this branch closes that dialog.
            case 2: {
                ((LoopsListActivity) target).actionBarHelper.dismiss();
                break;
            }
            case 3: {
                // Read before the intent is sent, so the button shows the state the service will
                // reach after this toggle: stopped service gives a start label update with true.
                boolean isStart = !MetronomeService.isRunning;
                MetronomeActivity act = (MetronomeActivity) target;
                act.updateStartStopButton(isStart);
                final short bpm = (short) act.bpmPicker.getValue();
                // The spinner position indexes the option arrays, and each entry is parsed to
                // short; a non-numeric entry would throw NumberFormatException before the service
                // is contacted.
                final short beatValue = Short.parseShort(MessageHelper.beatValueOptions[act.beatSpinner.getSelectedItemPosition()]);
                final short numBeats = Short.parseShort(MessageHelper.beatCountOptions[act.subdivisionSpinner.getSelectedItemPosition()]);

                // The same TOGGLE action is sent for start and stop; the extras are shorts, so the
                // service must read them with short getters.
                Intent intent = new Intent(act, MetronomeService.class);
                intent.setAction("com.zallatix.backtrackit.metronome.TOGGLE");
                intent.putExtra("bpm", bpm);
                intent.putExtra("beatvalue", beatValue);
                intent.putExtra("numbeats", numBeats);

                act.startForegroundService(intent);
                break;
            }
            case 4: {
                ((PreviewActivity) target).stopPreview();
                break;
            }
            case 5: {
                SelectedKeyActivity act = (SelectedKeyActivity) target;
                // Builds a genre that stands for a musical key, with the key name as both title
                // and musicKey, so the backing-track list filters by key.
                Genre genre = new Genre(act.keyName, "");
                genre.isKey = true;
                genre.musicKey = act.keyName;
                BTracksListActivity.launch(act, genre);
                break;
            }
            case 6: {
                MaterialCheckbox chk = (MaterialCheckbox) target;
                // Flips the checkbox first, so the later read of chk.D gives the new state.
                chk.setChecked(!chk.D);
                // Update the picker's selection and its select button for the toggled file
                Q1_2 checkListener = (Q1_2) chk.E;
                boolean checked = chk.D;
                PickedFile file = (PickedFile) checkListener.A;
                PickerListAdapter adapter = (PickerListAdapter) checkListener.B;
                if (checked) {
                    // Mode 1 keeps adding to the shared map; any other mode replaces the map with
                    // a fresh one holding only this file, so at most one file stays selected.
                    if (adapter.properties.selectionMode == 1) {
                        SelectedFiles.selected.put(file.path, file);
                    } else {
                        SelectedFiles.selected = new HashMap<>();
                        SelectedFiles.selected.put(file.path, file);
                    }
                } else {
                    // Unchecking removes by path, so a file is tracked by its path and a second
                    // file with the same path would overwrite the first.
                    SelectedFiles.selected.remove(file.path);
                }
                FolderPickerDialog dialog = (FolderPickerDialog) adapter.checkedListener.dialog;
                String label = dialog.selectLabel;
                Context context = dialog.context;
                // Fills the label from a string resource only the first time, then reuses the
                // stored value so the count suffix is never appended twice.
                dialog.selectLabel = label == null ? context.getResources().getString(2131951716) : label;
                int size = SelectedFiles.selected.size();
                // With nothing selected the button is disabled and its text uses the theme colour
                // at alpha 128 of 255, about half opacity, without a count.
                if (size == 0) {
                    dialog.selectButton.setEnabled(false);
                    int color = context.getResources().getColor(2131099735, context.getTheme());
                    dialog.selectButton.setTextColor(Color.argb(128, Color.red(color), Color.green(color), Color.blue(color)));
                    dialog.selectButton.setText(dialog.selectLabel);
                } else {
                    dialog.selectButton.setEnabled(true);
                    int color = context.getResources().getColor(2131099735, context.getTheme());
                    dialog.selectButton.setTextColor(color);
                    // Appends the count, so a label of Select with two files gives "Select (2) "
                    // including the trailing space.
                    String buttonText = dialog.selectLabel + " (" + size + ") ";
                    dialog.selectButton.setText(buttonText);
                }
                // In mode 0 the map was just replaced, so the whole list is redrawn to clear
                // checkmarks on rows no longer in it.
                if (dialog.properties.selectionMode == 0) {
                    dialog.listAdapter.notifyDataSetChanged();
                }
                break;
            }
            case 7: {
                SlideUpDialog dlg = (SlideUpDialog) target;
                // Does nothing when the dialog cannot be cancelled or is already hidden.
                if (!dlg.cancelable || !dlg.isShowing()) {
                    break;
                }
                // Reads the theme's windowCloseOnTouchOutside once, defaulting to true, and caches
                // it so later clicks skip the attribute lookup.
                if (!dlg.cancelOnTouchOutsideSet) {
                    TypedArray a = dlg.getContext().obtainStyledAttributes(new int[]{android.R.attr.windowCloseOnTouchOutside});
                    dlg.cancelOnTouchOutside = a.getBoolean(0, true);
                    a.recycle();
                    dlg.cancelOnTouchOutsideSet = true;
                }
                if (dlg.cancelOnTouchOutside) {
                    dlg.cancel();
                }
                break;
            }
            case 8: {
                FloatingFaceBubbleService.togglePanel((FloatingFaceBubbleService) target);
                break;
            }
            case 9: {
                final NavigationMenuItemView item = (NavigationMenuItemView) view;
                final MenuPresenterItem menuItem = (MenuPresenterItem) target;
                final MenuCallback menuAdapter = menuItem.adapter;
                // updateSuspended is raised before the menu action and lowered after it,
                // bracketing the action so the adapter can tell updates happen during it.
                if (menuAdapter != null) {
                    menuAdapter.updateSuspended = true;
                }
                MenuItemImpl itemData = item.getItemData();
                // The flag 0 passes no extra perform flags; the result says whether the menu
                // handled the item.
                boolean invoked = menuItem.menu.performItemAction(itemData, menuItem, 0);
                // The checked item moves only when the item exists, is checkable and the action
                // was handled; every other outcome leaves invoked false.
                if (itemData != null && itemData.isCheckable() && invoked) {
                    menuItem.adapter.setCheckedItem(itemData);
                    invoked = true;
                } else {
                    invoked = false;
                }
                // Re-reads the adapter after the action instead of reusing menuAdapter, with its
                // own null check.
                MenuCallback dispatcher = menuItem.adapter;
                if (dispatcher != null) {
                    dispatcher.updateSuspended = false;
                }
                // The menu view is refreshed only after a handled checkable item, so the new check
                // state shows.
                if (invoked) {
                    menuItem.updateMenuView(false);
                    break;
                }
                break;
            }
            case 10: {
                final MenuItemView item = (MenuItemView) view;
                MenuItemImpl itemData = item.getItemData();
                final MenuItemHost menuView = (BottomMenuHost) target;
                // If the menu did not handle the item, the bottom-navigation item is checked
                // directly; a handled item is left to whatever the action did.
                if (!menuView.menu.performItemAction(itemData, menuView.presenter, 0)) {
                    itemData.setChecked(true);
                    break;
                }
                break;
            }
            case 11: {
                final androidx.appcompat.app.e_2 controller = (androidx.appcompat.app.e_2) target;
                Message msg = null;
                // Only the first matching view with a non-null stored message gets a copy sent via
                // Message.obtain, so the stored message itself stays reusable.
                if (view == controller.n && controller.p != null) {
                    msg = Message.obtain(controller.p);
                } else if (view == controller.r && controller.t != null) {
                    msg = Message.obtain(controller.t);
                } else if (view == controller.v && controller.x != null) {
                    msg = Message.obtain(controller.x);
                }
                if (msg != null) {
                    msg.sendToTarget();
                }
                // Sent whether or not a view matched above.
                controller.P.obtainMessage(1, controller.b).sendToTarget();
                break;
            }
            case 12: {
                com.google.android.material.datepicker.j picker = (com.google.android.material.datepicker.j) target;
                // Toggles between the values 1 and 2; any other value leaves the picker unchanged.
                int i2 = picker.D;
                if (i2 == 2) {
                    picker.s(1);
                    break;
                } else if (i2 == 1) {
                    picker.s(2);
                    break;
                }
                break;
            }
            case 13: {
                PlaylistDialog dialog = (PlaylistDialog) target;
                dialog.nameDialog.dismiss();
                break;
            }
            case 14: {
                TrackActionsSheet sheet = (TrackActionsSheet) target;
                // The sheet compares the clicked view against its own buttons; a view matching
                // none still reaches the dismissal at the end.
                if (view == sheet.favoriteButton) {
                    BackingTrack track = sheet.track;
                    BTracksListActivity activity = (BTracksListActivity) sheet.listener;
                    AppRepository repository = BacktrackitApp.databaseHelper;
                    // A copy of the track is flagged as favourite and saved with a direct call on
                    // the click thread, and the activity is then told about the original track.
                    BackingTrack favorite = new BackingTrack(track);
                    favorite.isFavorite = true;
                    repository.saveTrack(favorite);
                    activity.onFavoriteAdded(track);
                } else if (view == sheet.favoriteActionButton) {
                    BackingTrack track = sheet.track;
                    BTracksListActivity activity = (BTracksListActivity) sheet.listener;
                    AppRepository repository = BacktrackitApp.databaseHelper;
                    FavoriteAction action = new FavoriteAction(repository, track, 1);
                    // The favorite action is set to run on the io scheduler, and its
                    // result reaches the activity's callback on the ui scheduler.
                    AsyncSource source = new CallableSource(2, action).runOn(Schedulers.io());
                    RxScheduler mainThread = RxSchedulers.uiScheduler();
                    ResponseCallback callback = new ResponseCallback(2, activity);
                    // Only errors thrown while subscribing are handled here; errors inside the
                    // action go to the callback through the observer.
                    try {
                        source.subscribe(new SchedulerObserver(callback, mainThread));
                    } catch (NullPointerException e) {
                        throw e;
                    } catch (Throwable e) {
                        // Non-fatal failures are rethrown wrapped in a NullPointerException
                        ErrorChecks.throwIfFatal(e);
                        NullPointerException npe = new NullPointerException("subscribeActual failed");
                        npe.initCause(e);
                        throw npe;
                    }
                } else if (view == sheet.openButton) {
                    BackingTrack track = sheet.track;
                    ((BTracksListActivity) sheet.listener).openTrack(track);
                } else if (view == sheet.addToPlaylistButton) {
                    // Wraps the single track in a list because the playlist dialog works on a list
                    // of songs.
                    BackingTrack track = sheet.track;
                    BTracksListActivity activity = (BTracksListActivity) sheet.listener;
                    ArrayList<SongFile> tracks = new ArrayList<>();
                    tracks.add(track);
                    Dialog mediaSheet = activity.mediaSheet;
                    // A new dialog is opened only when none is showing, and it is stored in
                    // mediaSheet so repeated clicks do not stack dialogs.
                    if (mediaSheet == null || !mediaSheet.isShowing()) {
                        PlaylistDialog playlistDialog = new PlaylistDialog(activity, R.style.Theme_File_Light);
                        playlistDialog.songs = tracks;
                        activity.mediaSheet = playlistDialog;
                        playlistDialog.show();
                    }
                }
                // The sheet is dismissed after every branch, including clicks that matched no
                // button.
                sheet.dismiss();
                break;
            }
            case 15: {
                LoopOptionsFragment optionsFragment = (LoopOptionsFragment) target;
                // Builds a name dialog prefilled with the loop's current name and a new-loop hint,
                // reusing the playlist load layout.
                if (view == optionsFragment.editButton) {
                    LoopActions callback1 = optionsFragment.listener;
                    Loop loop = optionsFragment.loop;
                    LoopsListActivity loopsListActivity = (LoopsListActivity) callback1;
                    androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(loopsListActivity);
                    View dialogView = loopsListActivity.getLayoutInflater().inflate(R.layout.dialog_playlists_load, null);
                    builder.setView(dialogView);
                    ((TextView) dialogView.findViewById(R.id.dialog_title)).setText(loopsListActivity.getString(R.string.loop_details));
                    EditText loopNameEditText = (EditText) dialogView.findViewById(R.id.playlist_name);
                    loopNameEditText.setText(loop.name);
                    loopNameEditText.setHint(loopsListActivity.getString(R.string.new_loop));
                    Button btnSave = (Button) dialogView.findViewById(R.id.btn_save);
                    btnSave.setText(loopsListActivity.getString(R.string.save_loop));
                    // The save listener gets the EditText itself, not its text, so it reads the
                    // name when pressed.
                    btnSave.setOnClickListener(new AddLoopClickListener(loopsListActivity, loopNameEditText, loop));
                    ((Button) dialogView.findViewById(R.id.btn_cancel)).setOnClickListener(new ClickDispatcher(2, loopsListActivity));
                    // Stored before show so the kind-2 cancel listener can dismiss this same
                    // dialog.
                    loopsListActivity.actionBarHelper = builder.create();
                    try {
                        Window window = loopsListActivity.actionBarHelper.getWindow();
                        // Input mode 4 is the Android SOFT_INPUT_STATE_ALWAYS_VISIBLE constant; a
                        // failure here is only logged and the dialog still opens.
                        if (window != null) {
                            window.setSoftInputMode(4);
                        }
                    } catch (Exception e2) {
                        Log.w("Loops", "error showing keyboard e=" + e2);
                    }
                    loopsListActivity.actionBarHelper.show();
                } else if (view == optionsFragment.saveButton) {
                    LoopActions callback2 = optionsFragment.listener;
                    Loop loop2 = optionsFragment.loop;
                    LoopsListActivity loopsListActivity2 = (LoopsListActivity) callback2;
                    LoopsRepository presenter = loopsListActivity2.loopsPresenter;
                    // The save runs on the io scheduler, and the result is delivered to
                    // the loops presenter on the ui scheduler.
                    LoopSaveTask task = new LoopSaveTask(BacktrackitApp.databaseHelper, 2, loop2);
                    CallableSource observable = new CallableSource(2, task);
                    RxSubscriber2 stream = new RxSubscriber2(observable, 0, RxSchedulers.uiScheduler());
                    stream.runOn(Schedulers.io()).subscribe(new LoopsCallback(presenter, 1));
                }
                // Dismissed whether the edit or save path ran or neither matched.
                optionsFragment.dismiss();
                break;
            }
            case 16: {
                PlaylistOptionsFragment optionsFragment2 = (PlaylistOptionsFragment) target;
                // Same rename flow as the loop dialog, with fixed English strings instead of
                // string resources.
                if (view == optionsFragment2.renameButton) {
                    PlaylistActions callback = optionsFragment2.listener;
                    Playlist playlist = optionsFragment2.playlist;
                    PlaylistsActivity playlistsActivity = (PlaylistsActivity) callback;
                    androidx.appcompat.app.AlertDialog.Builder builder2 = new androidx.appcompat.app.AlertDialog.Builder(playlistsActivity);
                    View dialogView2 = playlistsActivity.getLayoutInflater().inflate(R.layout.dialog_playlists_load, null);
                    builder2.setView(dialogView2);
                    ((TextView) dialogView2.findViewById(R.id.dialog_title)).setText("Rename Playlist");
                    EditText playlistNameEditText = (EditText) dialogView2.findViewById(R.id.playlist_name);
                    playlistNameEditText.setText(playlist.title);
                    playlistNameEditText.setHint("Playlist name");
                    Button saveButton = (Button) dialogView2.findViewById(R.id.btn_save);
                    saveButton.setText("Rename");
                    // The listener gets the EditText and the playlist so it reads the new title
                    // when pressed; the trailing 1 chooses its behaviour within that class.
                    saveButton.setOnClickListener(new ClickActionListener(playlistsActivity, playlistNameEditText, playlist, 1));
                    ((Button) dialogView2.findViewById(R.id.btn_cancel)).setOnClickListener(new PlaylistsDismissListener(playlistsActivity, 1));
                    // The rename dialog goes in menuSlot while the delete dialog below goes in
                    // footerSlot, and their cancel listeners are built with 1 and 0 respectively.
                    playlistsActivity.menuSlot = builder2.create();
                    try {
                        Window window2 = playlistsActivity.menuSlot.getWindow();
                        if (window2 != null) {
                            window2.setSoftInputMode(4);
                        }
                    } catch (Exception e3) {
                        Log.w("Playlists", "error showing keyboard e=" + e3);
                    }
                    playlistsActivity.menuSlot.show();
                } else if (view == optionsFragment2.deleteButton) {
                    PlaylistActions callback2 = optionsFragment2.listener;
                    Playlist pl2 = optionsFragment2.playlist;
                    PlaylistsActivity act2 = (PlaylistsActivity) callback2;
                    androidx.appcompat.app.AlertDialog.Builder builder3 = new androidx.appcompat.app.AlertDialog.Builder(act2);
                    // The confirmation text names the playlist by title, so an empty title still
                    // yields a valid sentence.
                    View delDialogView = act2.getLayoutInflater().inflate(R.layout.dialog_playlists_delete, null);
                    builder3.setView(delDialogView);
                    ((TextView) delDialogView.findViewById(R.id.dialog_title)).setText("Delete Playlist?");
                    ((TextView) delDialogView.findViewById(R.id.description)).setText("Are you sure you want to delete " + pl2.title + "?");
                    ((Button) delDialogView.findViewById(R.id.btn_save)).setOnClickListener(new MultiClickListener(act2, 1, pl2));
                    ((Button) delDialogView.findViewById(R.id.btn_cancel)).setOnClickListener(new PlaylistsDismissListener(act2, 0));
                    act2.footerSlot = builder3.create();
                    act2.footerSlot.show();
                } else if (view == optionsFragment2.loadButton) {
                    PlaylistActions callback3 = optionsFragment2.listener;
                    Playlist pl3 = optionsFragment2.playlist;
                    PlaylistsActivity act3 = (PlaylistsActivity) callback3;
                    AppRepository db = BacktrackitApp.databaseHelper;
                    PlaylistTask loader = new PlaylistTask(db, pl3, 1);
                    CallableSource dbObservable = new CallableSource(2, loader);
                    // The playlist is loaded on the io scheduler and flat-mapped through
                    // ActivityHolder kind 7. The result reaches the activity on the ui scheduler.
                    ActivityHolder flatMapped = new ActivityHolder(7, pl3);
                    RxFlatMap flatStream = new RxFlatMap(dbObservable, flatMapped, 0);
                    RxScheduler scheduler2 = RxSchedulers.uiScheduler();
                    RxSubscriber2 subscriber = new RxSubscriber2(flatStream, 0, scheduler2);
                    // MultiTypeHolder kind 4 delivers the loaded result to the playlists activity.
                    subscriber.runOn(Schedulers.io()).subscribe(new MultiTypeHolder(4, act3));
                }
                // Dismissed after every branch, including clicks that matched no button.
                optionsFragment2.dismiss();
                break;
            }
            case 17: {
                SongOptionsFragment optionsFragment3 = (SongOptionsFragment) target;
                if (view == optionsFragment3.addToPlaylistButton) {
                    SongFile pl = optionsFragment3.song;
                    BacktrackitBaseActivity actPlaylist = (BacktrackitBaseActivity) optionsFragment3.listener;
                    ArrayList<SongFile> songs = new ArrayList<>();
                    songs.add(pl);
                    // Same guard as the track sheet: a playlist dialog opens only when none is
                    // currently showing.
                    if (actPlaylist.mediaSheet == null || !actPlaylist.mediaSheet.isShowing()) {
                        PlaylistDialog newPlaylistDialog = new PlaylistDialog(actPlaylist, R.style.Theme_File_Light);
                        newPlaylistDialog.songs = songs;
                        actPlaylist.mediaSheet = newPlaylistDialog;
                        newPlaylistDialog.show();
                    }
                } else if (view == optionsFragment3.shareButton) {
                    optionsFragment3.listener.onAlbumClick(optionsFragment3.song);
                } else if (view == optionsFragment3.deleteButton) {
                    optionsFragment3.listener.onArtistClick(optionsFragment3.song);
                } else if (view == optionsFragment3.backingTrackButton) {
                    ((BacktrackitBaseActivity) optionsFragment3.listener).openBackingTrackPage((BackingTrack) optionsFragment3.song);
                } else if (view == optionsFragment3.detailsButton) {
                    // PlaylistActivity's onSongAddedToPlaylist takes the song out of the playlist.
                    optionsFragment3.listener.onSongAddedToPlaylist(optionsFragment3.song, optionsFragment3.playlist);
                } else if (view == optionsFragment3.editButton) {
                    optionsFragment3.listener.onRemoveFromPlaylist(optionsFragment3.song);
                }
                // Dismissed after every branch, including clicks that matched no button.
                optionsFragment3.dismiss();
                break;
            }
            case 18: {
                ((ModeController) target).close();
                break;
            }
            case 19: {
                Toolbar toolbar = (Toolbar) target;
                toolbar.collapseActionView();
                break;
            }
            case 20: {
                ListItemViewHolder holder = (ListItemViewHolder) target;
                ItemListener cb = (ItemListener) holder.listener;
                // The listener is null-checked, so a holder without a listener ignores the click.
                if (cb != null) {
                    cb.onContentChanged((BannerItem) holder.item);
                }
                break;
            }
            case 21: {
                ListItemViewHolder holder = (ListItemViewHolder) target;
                ((ItemListener) holder.listener).onQueryChanged((String) holder.subtitleView);
                break;
            }
            // Every kind not listed above lands here, treating the holder's item as a Genre.
            default: {
                ListItemViewHolder holder = (ListItemViewHolder) target;
                Object cb = holder.listener;
                if (cb != null) {
                    ((ItemListener) cb).onGenreSelected((Genre) holder.item);
                }
                break;
            }
        }
    }
}
