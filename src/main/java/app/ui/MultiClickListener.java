/*
 * One click listener shared by many screens. caseId selects one of sixteen behaviours; owner is
 * cast to the screen, adapter or holder that built the listener, and payload to the item the click
 * is about. Each case expects its own pair of types, so a listener built with a mismatched owner
 * or payload throws ClassCastException on click. The cases cover chord popups and screens,
 * playlist loading, drum tempo reset and download removal, home list callbacks, sound pack
 * selection and download, onboarding choices written to shared preferences, and tutorial links.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.view.View;
import android.widget.RadioButton;

import androidx.core.app.ActivityCompat;
import androidx.media3.common.PlaybackParameters;

import com.google.android.gms.internal.measurement.Q1_2;
import com.shawnlin.numberpicker.NumberPicker;
import com.zallatix.BacktrackitApp;
import com.zallatix.backtrackit.R;
import com.zallatix.backtrackit.activities.ChordsProgressionActivity;
import com.zallatix.backtrackit.activities.PlaylistsActivity;
import com.zallatix.backtrackit.activities.SelectedKeyActivity;
import com.zallatix.backtrackit.activities.drummer.DrummerActivity;
import com.zallatix.backtrackit.activities.drummer.InteractiveDrumTracksListActivity;
import com.zallatix.backtrackit.chordslooper.model.SoundPack;
import com.zallatix.backtrackit.chordslooper.ui.store.StoreActivity;
import com.zallatix.backtrackit.objects.BackingTrack;
import com.zallatix.backtrackit.objects.Chord;
import com.zallatix.backtrackit.objects.InteractiveDrumGenre;
import com.zallatix.backtrackit.objects.InteractiveDrumTrack;
import com.zallatix.backtrackit.objects.Playlist;
import com.zallatix.backtrackit.objects.Section;
import com.zallatix.backtrackit.objects.TrackExportItem;
import com.zallatix.backtrackit.singingexercises.SingingExerciseActivity;

import analytics.Analytics;
import analytics.MessageHelper;
import app.chords.SoundPackManager;
import app.handlers.MultiTypeHandler;
import app.homepage.BackingTrackHolder;
import app.homepage.ChordAdapter2;
import app.homepage.HomeSectionAdapter;
import app.homepage.ItemListener;
import kotlin.jvm.internal.Intrinsics;
import shift.DelegatingCallback;
import app.ui2.PresenterDispatcher;
import app.onboarding.FeatureSelectionFragment;
import app.onboarding.FeatureViewHolder;
import app.onboarding.GoalOption;
import app.onboarding.InstrumentFragment;
import app.onboarding.PracticeGoalFragment;
import app.panels.ActionPanel;
import app.permissions.PermissionHelper;
import app.premium.CloseClickListener;
import app.rx.CallableSource;
import rxoperators.RxSubscriber2;
import app.rx.schedulers.RxSchedulers;
import app.sources.RxMainScheduler;
import app.store.ui.SoundPackAdapter;
import app.store.ui.StorePresenter;
import app.tasks2.PlaylistTask;
import app.ui.list.ChordViewHolder;
import app.ui.list.GenreViewHolder;
import app.ui3.Browser;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;

public final class MultiClickListener implements View.OnClickListener {
    public final int caseId;
    public final Object owner;
    public final Object payload;

    public MultiClickListener(Object owner, int caseId, Object payload) {
        this.caseId = caseId;
        this.owner = owner;
        this.payload = payload;
    }

    public final void onClick(View view) {
        // Used only by case 12, where 4 stays in place when the checked button is drumsButton.
        int instrumentCode = 4;
        Object payload = this.payload;
        Object owner = this.owner;
        switch (caseId) {
            case 0:
                // Case 0 shows the chord's popup anchored on the activity's root layout.
                Chord chord = (Chord) payload;
                ChordsProgressionActivity activity = (ChordsProgressionActivity) owner;
                activity.showChordPopup(activity.rootLayout, chord);
                break;
            case 1:
                PlaylistsActivity playlistsActivity = (PlaylistsActivity) owner;
                // The footer slot is dismissed before the playlist load is started.
                playlistsActivity.footerSlot.dismiss();
                Playlist playlist = (Playlist) payload;

                PresenterDispatcher presenterDispatcher = new PresenterDispatcher(4, playlistsActivity);
                // The request wraps a PlaylistTask over the app database and is given the
                // RxSchedulers scheduler. It is observed on RxMainScheduler, so the
                // PresenterDispatcher bound to the activity receives the result there.
                RxSubscriber2 request = new RxSubscriber2(
                        new CallableSource(2, new PlaylistTask(BacktrackitApp.databaseHelper, playlist, 0)),
                        0, RxSchedulers.getScheduler());
                request.observeOn(RxMainScheduler.SCHEDULER).subscribe(presenterDispatcher);
                break;
            // Case 2 resets tempo: the picker shows 20, playback returns to normal speed and pitch
            // (1.0, 1.0), and bpmRange is set to 20 to match. The DrummerActivity is reached
            // through the MultiTypeHandler payload.
            case 2:
                ((NumberPicker) owner).setValue(20);
                DrummerActivity drummerActivity = (DrummerActivity) ((MultiTypeHandler) payload).payload;
                drummerActivity.player.player.setPlaybackParameters(new PlaybackParameters(1.0f, 1.0f));
                drummerActivity.bpmRange = 20;
                break;
            case 3:
                InteractiveDrumTracksListActivity interactiveDrumTracksListActivity = (InteractiveDrumTracksListActivity) owner;
                // Case 3 removes a downloaded drum track: the downloaded file and its extracted
                // folder under filesDir are deleted, and the adapter then redraws the list.
                interactiveDrumTracksListActivity.filterDialog.dismiss();
                File filesDir = interactiveDrumTracksListActivity.getFilesDir();
                InteractiveDrumTrack interactiveDrumTrack = (InteractiveDrumTrack) payload;
                String downloadedFilePath = interactiveDrumTrack.getDownloadedFilePath(filesDir);
                // A null path means there is no download file to delete, but the extracted folder
                // is still removed.
                if (downloadedFilePath != null) {
                    new File(downloadedFilePath).delete();
                }
                MessageHelper.deleteRecursively(new File(filesDir, interactiveDrumTrack.getExtractedFolderName()));
                interactiveDrumTracksListActivity.adapter.notifyDataSetChanged();
                break;
            case 4:
                ChordAdapter2 chordAdapter2 = (ChordAdapter2) owner;
                Context context = chordAdapter2.activity;
                // Case 4 opens SelectedKeyActivity with the chord's key name and a title in the
                // user's note naming convention. Nothing happens when the adapter has no activity.
                if (context != null) {
                    Chord selectedChord = (Chord) payload;
                    Intent intent = new Intent(context, SelectedKeyActivity.class);
                    intent.putExtra("key", selectedChord.getKeyName());
                    intent.putExtra("title", selectedChord.getDisplayName(BacktrackitApp.noteNamingConvention));
                    context.startActivity(intent);
                    break;
                }
                break;
            // Cases 5 and 6 pass the removed track to the ItemListener held by the holder or by
            // the adapter.
            case 5:
                ((ItemListener) ((BackingTrackHolder) owner).headerData).onTrackRemoved((BackingTrack) payload);
                break;
            case 6:
                ((ItemListener) ((HomeSectionAdapter) owner).clickListener).onTrackRemoved((BackingTrack) payload);
                break;
            case 7:
                // Case 7 reports the section's id and bottom text as the selected pair.
                HomeSectionAdapter homeSectionAdapter = (HomeSectionAdapter) owner;
                Section section = (Section) payload;
                ((ItemListener) homeSectionAdapter.clickListener).onPairSelected(section.id, section.bottomText);
                break;
            case 8:
                SoundPack soundPack = (SoundPack) payload;
                SoundPackAdapter soundPackAdapter = (SoundPackAdapter) owner;
                new LinkedHashMap().put("soundPack", soundPack.getTitle());
                StoreActivity storeActivity = soundPackAdapter.clickListener;
                StorePresenter presenter = storeActivity.presenter;
                // Case 8 requires an initialized presenter. Otherwise Kotlin's
                // uninitialized-property exception is thrown, so the throw null after it is never
                // reached.
                if (presenter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("presenter");
                    throw null;
                }
                StoreActivity activity2 = presenter.activity;
                if (activity2 != null) {
                    // The pack is stored as pendingPack before either branch runs.
                    presenter.pendingPack = soundPack;
                    // If the pack is already downloaded, it goes back to the caller under
                    // "selected_soundpack" with result code 2 and the store closes. Otherwise a
                    // download-started message is shown and both chord sound sets are downloaded.
                    if (SoundPackManager.isDownloaded(soundPack)) {
                        Activity activity3 = presenter.activity;
                        if (activity3 != null) {
                            Intent resultIntent = new Intent();
                            resultIntent.putExtra("selected_soundpack", soundPack);
                            activity3.setResult(2, resultIntent);
                            activity3.finish();
                        }
                    } else {
                        Context context2 = presenter.activity;
                        if (context2 != null) {
                            MessageHelper.show(context2, 1, context2.getString(R.string.download_started, soundPack.getTitle()));
                        }
                        StoreActivity storeActivity2 = presenter.activity;
                        // On API 33 and later, notification permission is requested only when it
                        // is not granted (a result other than 0, PERMISSION_GRANTED) and no
                        // rationale is due.
                        if (storeActivity2 != null && Build.VERSION.SDK_INT >= 33 && PermissionHelper.checkSelfPermission(storeActivity2, "android.permission.POST_NOTIFICATIONS") != 0 && !ActivityCompat.shouldShowRequestPermissionRationale(storeActivity2, "android.permission.POST_NOTIFICATIONS")) {
                            storeActivity2.resultLauncher.launch("android.permission.POST_NOTIFICATIONS");
                        }
                        // Minor and major chord sounds are downloaded as two separate calls, both
                        // using the presenter's activity as context.
                        SoundPackManager.download(activity2, soundPack.getMinChordSounds());
                        SoundPackManager.download(activity2, soundPack.getMajChordSounds());
                    }
                }
                break;
            case 9:
                // Case 9 runs the wrapped close listener first and then sets the panel to state 1.
                ActionPanel actionPanel = (ActionPanel) owner;
                ((CloseClickListener) payload).onClick(view);
                actionPanel.setState(1);
                break;
            case 10:
                FeatureViewHolder featureViewHolder = (FeatureViewHolder) owner;
                DelegatingCallback clickListener = (DelegatingCallback) payload;
                if (clickListener != null) {
                    // Case 10 toggles the feature at this holder's adapter position in
                    // selectedFeatures. Only additions are logged, and logging errors are
                    // swallowed, so the toggle and redraw still happen.
                    int adapterPosition = featureViewHolder.getAdapterPosition();
                    FeatureSelectionFragment featureSelectionFragment = (FeatureSelectionFragment) clickListener.target;
                    String feature = (String) featureSelectionFragment.features.get(adapterPosition);
                    if (featureSelectionFragment.selectedFeatures.contains(feature)) {
                        featureSelectionFragment.selectedFeatures.remove(feature);
                    } else {
                        featureSelectionFragment.selectedFeatures.add(feature);
                        String eventName = "Onboarding reason " + feature;
                        try {
                            Analytics.logEvent(featureSelectionFragment.getContext(), eventName);
                        } catch (Exception ignored) {
                        }
                    }
                    featureSelectionFragment.adapter.notifyItemChanged(adapterPosition);
                    if (featureSelectionFragment.getContext() != null) {
                        // The preference holds the selection joined by commas in the collection's
                        // iteration order, e.g. features A and B give "A,B"; an empty selection
                        // stores "". It is written only while the fragment has a context.
                        String join = featureSelectionFragment.selectedFeatures.isEmpty() ? "" : String.join(",", featureSelectionFragment.selectedFeatures);
                        Q1_2 prefsHolder = Q1_2.n(featureSelectionFragment.getContext());
                        ((SharedPreferences) prefsHolder.A).edit().putString("selectedFeatures", join).apply();
                        break;
                    }
                }
                break;
            case 11:
                PracticeGoalFragment practiceGoalFragment = (PracticeGoalFragment) owner;
                GoalOption goalOption = (GoalOption) payload;
                // Case 11 stores the goal id on the fragment and saves it as selectedPracticeGoal
                // when a context exists. It then logs the choice, ignoring errors, and refreshes
                // the selection display.
                practiceGoalFragment.selectedGoal = goalOption.id;
                if (practiceGoalFragment.getContext() != null) {
                    String selectedGoal = practiceGoalFragment.selectedGoal;
                    Q1_2 prefsHolder2 = Q1_2.n(practiceGoalFragment.getContext());
                    ((SharedPreferences) prefsHolder2.A).edit().putString("selectedPracticeGoal", selectedGoal).apply();
                }
                String optionId = goalOption.id;
                try {
                    HashMap hashMap = new HashMap();
                    hashMap.put("option", optionId);
                    Analytics.logEventWithParams(practiceGoalFragment.getContext(), "Onboarding practice choice", hashMap);
                } catch (Exception ignored) {
                }
                practiceGoalFragment.refreshSelection();
                break;
            case 12:
                InstrumentFragment instrumentFragment = (InstrumentFragment) owner;
                ArrayList arrayList = (ArrayList) payload;
                // Case 12 makes separate radio buttons act as one group: every button except the
                // clicked one is unchecked first, so only the clicked button can remain checked.
                Iterator it = arrayList.iterator();
                while (it.hasNext()) {
                    RadioButton radioButton = (RadioButton) it.next();
                    if (view != radioButton) {
                        radioButton.setChecked(false);
                    }
                }
                Iterator it2 = arrayList.iterator();
                while (it2.hasNext()) {
                    RadioButton radioButton2 = (RadioButton) it2.next();
                    if (!radioButton2.isChecked()) {
                        continue;
                    }
                    // The first checked button maps to a code: guitar 1, bass 2, piano 3, drums 4,
                    // violin 5, singer 6, any other 0. That code is saved and the method returns.
                    if (radioButton2 == instrumentFragment.bassButton) {
                        instrumentCode = 2;
                    } else if (radioButton2 == instrumentFragment.guitarButton) {
                        instrumentCode = 1;
                    } else if (radioButton2 != instrumentFragment.drumsButton) {
                        instrumentCode = radioButton2 == instrumentFragment.singerButton ? 6 : radioButton2 == instrumentFragment.violinButton ? 5 : radioButton2 == instrumentFragment.pianoButton ? 3 : 0;
                    }
                    instrumentFragment.saveInstrument(instrumentCode);
                    return;
                }
                // -1 is saved when no button is checked.
                instrumentFragment.saveInstrument(-1);
                break;

            case 13:
                SingingExerciseActivity singingExerciseActivity = (SingingExerciseActivity) owner;
                // Case 13 logs the tutorial click and opens the payload string through Browser.
                Analytics.logEvent(singingExerciseActivity, "User clicked on tutorial button for singing exercise");
                Browser.open(singingExerciseActivity, (String) payload);
                break;
            case 14:
                // Case 14 calls onReload on the holder's listener, only when a listener is set.
                ItemListener itemListener = ((ChordViewHolder) owner).listener;
                if (itemListener != null) {
                    BackingTrack backingTrack = ((TrackExportItem) payload).backingTrack;
                    itemListener.onReload();
                    break;
                }
                break;
            // Any other caseId passes the drum genre to the genre holder's listener.
            default:
                ((ItemListener) ((GenreViewHolder) owner).listener).onDrumGenreSelected((InteractiveDrumGenre) payload);
        }
    }
}
