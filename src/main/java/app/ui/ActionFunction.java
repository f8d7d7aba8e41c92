/*
 * Bundles several Function1 callbacks into one class: kind picks a branch of invoke, target is the
 * object that branch works on, and arg is the callback's argument. Kinds 0 to 8 each cast target
 * and arg to specific types, and every other kind runs the store-result branch, so a kind paired
 * with the wrong target fails with a ClassCastException when invoked. Branches share no state
 * beyond their target. Kind 3 forwards to another ActionFunction held by its dialog, and the rest
 * update activities, post events or build strings.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatSpinner;

import com.zallatix.backtrackit.R;
import com.zallatix.backtrackit.activities.PlayerActivity;
import com.zallatix.backtrackit.activities.PlaylistActivity;
import com.zallatix.backtrackit.activities.chordprogression.ChordsLooperActivity;
import com.zallatix.backtrackit.chordslooper.model.ChordSounds;
import com.zallatix.backtrackit.chordslooper.ui.store.StoreActivity;
import com.zallatix.backtrackit.data.SongState;
import com.zallatix.backtrackit.objects.BackingTrack;
import com.zallatix.backtrackit.objects.Chord;
import com.zallatix.backtrackit.objects.Playlist;
import com.zallatix.backtrackit.objects.SongFile;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;

import app.chords.ChordSoundsEvent;
import app.chords.PickerDialogFragment;
import app.misc.MainThreadTask;
import app.store.ui.SoundPackAdapter;
import app.store.ui.StorePresenter;
import app.ui3.Browser;
import collections.ArrayLookup;
import collections.BaseCollection;
import collections.BaseMap;
import collections.ListLookup;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;
import org.greenrobot.eventbus.EventBus;
import kotlin.jvm.functions.Function1;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import results.ListResult;
import runtime.UnitResult;

public final class ActionFunction implements Function1 {

    /**
     * Values 0 to 8 have their own cases; any other value, negatives included, runs the
     * store-result branch.
     */
    public final int kind;
    public final Object target;

    public ActionFunction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * The result depends on kind: a Boolean for 0, null for 1, a String for 7 and 8, and
     * UnitResult.VALUE for every other branch.
     */
    @Override
    public final Object invoke(Object arg) {
        switch (this.kind) {
            case 0: {
                SongState songState = (SongState) this.target;
                SongFile songFile = (SongFile) arg;
                SongFile currentSong = songState.song;
                // The result is true only when both songs are non-null and equal, so a null
                // argument or a state with no current song yields false rather than throwing.
                boolean matches = true;
                if (songFile == null || currentSong == null || !songFile.equals(currentSong)) {
                    matches = false;
                }
                return Boolean.valueOf(matches);
            }
            case 1: {
                int[] values = (int[]) arg;
                PlayerActivity playerActivity = (PlayerActivity) this.target;
                // View.post queues the task on the UI thread, and this branch returns null rather
                // than UnitResult.VALUE.
                playerActivity.waveformSeekBar.post(new MainThreadTask(playerActivity, 2, values));
                return null;
            }
            case 2: {
                SongFile song = (SongFile) arg;
                Intrinsics.checkNotNullParameter(song, "song");
                PlaylistActivity playlistActivity = (PlaylistActivity) this.target;
                Playlist playlist = playlistActivity.playlist;
                if (playlist == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("playlist");
                    throw null;
                }
                // The second and third flags are false for a BackingTrack and true for any other
                // SongFile; the last three are constant.
                playlistActivity.showSongBottomSheet(song, playlist,
                        !(song instanceof BackingTrack), !(song instanceof BackingTrack), true, false,
                        true);
                return UnitResult.VALUE;
            }
            case 3: {
                List chords = (List) arg;
                Intrinsics.checkNotNullParameter(chords, "chords");
                PickerDialogFragment pickerDialogFragment = (PickerDialogFragment) this.target;
                ActionFunction listener = pickerDialogFragment.listener;
                // With no listener set, the chosen chords are dropped but the dialog is still
                // dismissed, and always after the listener has run.
                if (listener != null) {
                    listener.invoke(chords);
                }
                pickerDialogFragment.dismiss();
                return UnitResult.VALUE;
            }
            case 4: {
                List chords = (List) arg;
                Intrinsics.checkNotNullParameter(chords, "chords");
                ChordsLooperActivity chordsLooperActivity = (ChordsLooperActivity) this.target;
                // The count is stored first and then looked up in loopCounts; a count not in that
                // array leaves the loop spinner alone, e.g. 5 chords with loopCounts 4 and 8 gives
                // index -1.
                Integer chordCount = Integer.valueOf(chords.size());
                chordsLooperActivity.chordCount = chordCount;
                int loopCountIndex = ArrayLookup.indexOf(chordsLooperActivity.loopCounts, chordCount);
                if (loopCountIndex >= 0) {
                    ((AppCompatSpinner) chordsLooperActivity.findViewById(R.id.loop_count_spinner))
                            .setSelection(loopCountIndex, false);
                }
                ViewGroup container = chordsLooperActivity.chordsContainer;
                if (container == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mChordsContainer");
                    throw null;
                }
                // The rows are cleared before adjustChordRows(false) runs, and the child count is
                // read only after that call, so the loop walks whatever rows exist after it.
                container.removeAllViews();
                chordsLooperActivity.adjustChordRows(false);
                ViewGroup rebuiltContainer = chordsLooperActivity.chordsContainer;
                if (rebuiltContainer == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mChordsContainer");
                    throw null;
                }
                int childCount = rebuiltContainer.getChildCount();
                // Rows and chords are paired by index: a row past the end of the list gets null
                // from getOrNull and keeps its selections, and chords beyond the last row are not
                // shown.
                for (int row = 0; row < childCount; row++) {
                    ViewGroup rowParent = chordsLooperActivity.chordsContainer;
                    if (rowParent == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mChordsContainer");
                        throw null;
                    }
                    View childAt = rowParent.getChildAt(row);
                    AppCompatSpinner rootSpinner = (AppCompatSpinner) childAt.findViewById(R.id.root_note_spinner);
                    AppCompatSpinner chordSpinner = (AppCompatSpinner) childAt.findViewById(R.id.chord_spinner);
                    Chord chord = (Chord) ListLookup.getOrNull(row, chords);
                    if (chord != null) {
                        String root = chord.root;
                        String[] rootNotes = chordsLooperActivity.rootNotes;
                        // An unknown root falls back to 0 and is clamped to the array bounds, e.g.
                        // with 12 roots and a missing root, -1 becomes 0; rootNotes must be
                        // non-empty, since 0..-1 is a range coerceIn rejects.
                        int rootIndex = ArrayLookup.indexOf(rootNotes, root);
                        int rootSelection = RangesKt.coerceIn(rootIndex >= 0 ? rootIndex : 0, 0,
                                rootNotes.length - 1);
                        String[] chordNames = chordsLooperActivity.chordNames;
                        if (chordNames == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mChords");
                            throw null;
                        }
                        int chordIndex = ArrayLookup.indexOf(chordNames, chord.scale);
                        // An unknown chord name also falls back to 0, but without the clamp used
                        // for the root.
                        if (chordIndex < 0) {
                            chordIndex = 0;
                        }
                        rootSpinner.setSelection(rootSelection, false);
                        chordSpinner.setSelection(chordIndex, false);
                    }
                }
                // Text sizes are updated only after every spinner is set, and the progression is
                // applied last.
                ChordsLooperActivity.updateChordTextSizes(chordsLooperActivity);
                chordsLooperActivity.applyChordProgression(chords);
                return UnitResult.VALUE;
            }
            case 5: {
                // This branch ignores arg and posts the captured ChordSounds, wrapped in an event,
                // to the default EventBus.
                EventBus.getDefault().post(new ChordSoundsEvent((ChordSounds) this.target));
                return UnitResult.VALUE;
            }
            case 6: {
                SongFile songFile = (SongFile) this.target;
                ImageView imageView = (ImageView) arg;
                Intrinsics.checkNotNullParameter(imageView, "imageView");
                try {
                    // With an art id, Glide loads it at a square of Browser.albumArtSize per side
                    // and shows the placeholder if loading fails; without one, the placeholder is
                    // set at once.
                    if (songFile.getAlbumArtId() != null) {
                        RequestBuilder request = Glide.with(imageView)
                                .load(songFile.getAlbumArtId());
                        int size = Browser.albumArtSize;
                        ((RequestBuilder) request.override(size, size))
                                .error(
                                        Glide.with(imageView)
                                                .load(
                                                        R.drawable.ph_song_78dp))
                                .into(imageView);
                    } else {
                        imageView.setImageResource(R.drawable.ph_song_78dp);
                    }
                } catch (Exception e) {
                    // Any exception while setting up the load is printed and swallowed, leaving
                    // the image view as it was.
                    e.printStackTrace();
                }
                return UnitResult.VALUE;
            }
            case 7: {
                Object element = arg;
                // An element that is the collection itself is rendered as a placeholder instead of
                // through its own string form; any other element, null included, goes through
                // String.valueOf, so null gives "null".
                return String.valueOf(element == ((BaseCollection) this.target) ? "(this Collection)" : element);
            }
            case 8: {
                Map.Entry entry = (Map.Entry) arg;
                Intrinsics.checkNotNullParameter(entry, "it");
                BaseMap self = (BaseMap) this.target;
                // This builds key=value with the same self-reference check on each side, e.g. key
                // "a" and value 1 give "a=1", and a value that is the map gives "a=(this Map)".
                StringBuilder sb = new StringBuilder();
                sb.append(entry.getKey() == self ? "(this Map)" : String.valueOf(entry.getKey()));
                sb.append('=');
                sb.append(entry.getValue() == self ? "(this Map)" : String.valueOf(entry.getValue()));
                return sb.toString();
            }
            default: {
                ListResult result = (ListResult) arg;
                StorePresenter storePresenter = (StorePresenter) this.target;
                List items = result.getItems();
                // The list is stored on the presenter even with no activity attached; views are
                // touched only when the activity reference is non-null.
                storePresenter.soundPacks = items;
                StoreActivity storeActivity = storePresenter.activity;
                if (storeActivity != null) {
                    // Once an activity is attached the items must be non-null; a null list fails
                    // here before any view changes.
                    Intrinsics.checkNotNull(items);
                    storeActivity.setLoading(false);
                    View errorTextView = storeActivity.errorTextView;
                    if (errorTextView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("errorTextView");
                        throw null;
                    }
                    // 8 is View.GONE, so a successful result hides any earlier error after the
                    // loading state is cleared.
                    errorTextView.setVisibility(8);
                    SoundPackAdapter soundPackAdapter = storeActivity.adapter;
                    if (soundPackAdapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("adapter");
                        throw null;
                    }
                    // Hand the new list to the adapter's differ: set it directly the first time, diff it in the background otherwise
                    androidx.recyclerview.widget.h_2 differ = soundPackAdapter.differ;
                    // The incremented value is written back before the list comparison, so it
                    // changes even when the same list instance comes in and nothing else happens.
                    int generation = differ.g + 1;
                    differ.g = generation;
                    List previousList = differ.e;
                    if (items != previousList) {
                        if (previousList == null) {
                            // With no previous list, the new one and an unmodifiable view of it
                            // are stored and applied on this thread for positions 0 to size.
                            differ.e = items;
                            differ.f = Collections.unmodifiableList(items);
                            int size = items.size();
                            differ.a.a(0, size);
                            differ.a();
                        } else {
                            ((ExecutorService) differ.b.A).execute(
                                    new androidx.recyclerview.widget.f_2(differ, previousList, items, generation));
                        }
                    }
                }
                return UnitResult.VALUE;
            }
        }
    }
}
