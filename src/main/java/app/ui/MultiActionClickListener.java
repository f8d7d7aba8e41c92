/*
 * Routes clicks that need two objects: an owner, being the adapter, view holder, dialog or
 * activity that reacts, and a value, being the item or input the click concerns. onClick casts
 * both according to the action code. It then either forwards the value to a listener or starts
 * work, such as creating a playlist on the io scheduler with the result handled on the main
 * thread, or removing an entry from the stored search history. Codes without a case fall to the
 * default branch for link holders.
 */
package app.ui;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.google.android.gms.internal.measurement.Q1_2;
import com.zallatix.BacktrackitApp;
import com.zallatix.backtrackit.activities.PlaylistsActivity;
import com.zallatix.backtrackit.activities.SelectedTempoActivity;
import com.zallatix.backtrackit.activities.TemposListActivity;
import com.zallatix.backtrackit.objects.Chord;
import com.zallatix.backtrackit.objects.Genre;
import com.zallatix.backtrackit.objects.ItemGroup;
import com.zallatix.backtrackit.objects.Section;
import com.zallatix.backtrackit.objects.Tempo;
import com.zallatix.backtrackit.objects.TrackItem;

import app.handlers.MultiTypeHandler;
import app.homepage.GenreAdapter;
import app.homepage.HomeSectionAdapter;
import app.homepage.ItemListener;
import app.homepage.SelectorArrayAdapter;
import app.homepage.TempoCallbacks;
import app.media.TrackViewHolder;
import app.music.DispatchHolder;
import app.tasks2.AppRepository;
import app.tasks2.PlaylistOperation;
import app.ui3.HistoryDialog;
import app.ui3.PlaylistDialog;
import app.ui.list.AlbumViewHolder;
import app.ui.list.ChordViewHolder;
import app.ui.list.LinkViewHolder;
import rxoperators.RxSubscriber2;
import io.reactivex.schedulers.Schedulers;
import rxsources.ObservableCreate;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

public final class MultiActionClickListener implements View.OnClickListener {
    public final Object value;
    public final int action;
    public final Object owner;

    /**
     * obj becomes owner and obj2 becomes value, and both must match the types that the chosen
     * action casts them to.
     */
    public MultiActionClickListener(Object obj, int action, Object obj2) {
        this.action = action;
        this.owner = obj;
        this.value = obj2;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0: {
                EditText input = (EditText) this.value;
                String name = input.getText().toString();
                // An empty name sets an error on the field and leaves the dialog open. Otherwise a
                // playlist with a null song list is created in the background and the dialog
                // closes at once, without waiting for the result.
                if (!name.isEmpty()) {
                    PlaylistsActivity activity = (PlaylistsActivity) this.owner;
                    AppRepository databaseHelper = BacktrackitApp.databaseHelper;
                    databaseHelper.getClass();
                    ObservableCreate event = new ObservableCreate(2, new PlaylistOperation(databaseHelper, name, null, 0));
                    new RxSubscriber2(event, 0, Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread()).subscribe(new MultiTypeHandler(4, activity));
                    activity.dialogSlot.dismiss();
                    return;
                }
                input.setError("Please input a name");
                return;
            }
            case 1: {
                HistoryDialog dialog = ((HistoryDialog) ((SelectorArrayAdapter) this.owner).selection);
                if (dialog != null) {
                    String text = (String) this.value;
                    // History is kept as a JSON array string, read and written back through the
                    // same helper on the dialog's context.
                    String history = Q1_2.n(dialog.getContext()).m();
                    try {
                        JSONArray array = new JSONArray(history);
                        int i = 0;
                        // A linear search removes only the first entry equal to the text; for
                        // example, ["a","b","a"] with "a" becomes ["b","a"].
                        while (true) {
                            if (i >= array.length()) {
                                break;
                            }
                            if (text.equals(array.getString(i))) {
                                array.remove(i);
                                break;
                            }
                            i++;
                        }
                        // Written back even when nothing matched, then the list refreshes. A
                        // malformed stored string throws JSONException first and leaves both
                        // storage and list unchanged.
                        Q1_2.n(dialog.getContext()).x(array);
                        dialog.refreshList();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                return;
            }
            case 2: {
                BacktrackitBaseActivity activity = ((GenreAdapter) this.owner).activity;
                // A null activity on the adapter makes the click a no-op.
                if (activity != null) {
                    activity.openGenre((Genre) this.value);
                }
                return;
            }
            case 3: {
                TempoCallbacks callbacks = ((TempoCallbacks) ((SelectorArrayAdapter) this.owner).selection);
                if (callbacks != null) {
                    TemposListActivity activity = (TemposListActivity) callbacks;
                    activity.getClass();
                    Tempo tempo = (Tempo) this.value;
                    Intent intent = new Intent(activity, SelectedTempoActivity.class);
                    // Sends the bpm and a title built from it; for example, bpm 120 gives the
                    // title "120 bpm".
                    intent.putExtra("tempo", tempo.bpm);
                    intent.putExtra("title", tempo.bpm + " bpm");
                    activity.startActivity(intent);
                }
                return;
            }
            case 4: {
                HomeSectionAdapter adapter = (HomeSectionAdapter) this.owner;
                if (adapter.clickListener != null) {
                    Section section = (Section) this.value;
                    // A section click becomes a Genre made from the section's title and seeAllId,
                    // so it reuses the genre selection path.
                    Genre genre = new Genre(section.title, section.seeAllId);
                    ((ItemListener) adapter.clickListener).onGenreSelected(genre);
                }
                return;
            }
            case 5: {
                EditText text = (EditText) this.value;
                String name = text.getText().toString();
                if (!name.isEmpty()) {
                    PlaylistDialog dialog = (PlaylistDialog) this.owner;
                    // Same flow as case 0, but the dialog switches to loading first, its song list
                    // goes into the new playlist, and the result reaches the dialog's handler on
                    // the main thread.
                    dialog.setLoading(true);
                    AppRepository databaseHelper = BacktrackitApp.databaseHelper;
                    ArrayList songs = dialog.songs;
                    databaseHelper.getClass();
                    ObservableCreate event = new ObservableCreate(2, new PlaylistOperation(databaseHelper, name, songs, 0));
                    new RxSubscriber2(event, 0, Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread()).subscribe(new DispatchHolder(21, dialog)::onSuccess);
                    // Dismissed right away, before the background save finishes.
                    dialog.alertDialog.dismiss();
                    return;
                }
                text.setError("Please input a name");
                return;
            }
            case 6: {
                // Cases 6 and 7 both report the bound album, each through its own holder's
                // listener, and ignore a missing listener.
                ItemListener listener = (ItemListener) ((TrackViewHolder) owner).callback;
                if (listener != null) {
                    listener.onAlbumSelected((TrackItem) this.value);
                }
                return;
            }
            case 7: {
                ItemListener listener = ((AlbumViewHolder) owner).listener;
                if (listener != null) {
                    listener.onAlbumSelected((TrackItem) this.value);
                }
                return;
            }
            // Forwards the bound chord to the chord holder's listener.
            case 8:
                ((ChordViewHolder) owner).listener.onChordSelected((Chord) this.value);
                return;
            default: {
                // The link holder submits the bound group's text to its listener, and a missing
                // listener is ignored.
                ItemListener listener = ((LinkViewHolder) owner).listener;
                if (listener != null) {
                    listener.onTextSubmitted(((ItemGroup) this.value).text);
                }
            }
        }
    }
}
