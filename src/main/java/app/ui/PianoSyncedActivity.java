/*
 * An abstract activity that keeps a chord display in step with the selected backing track. It
 * parses the track key into a root index into Analytics.NOTE_NAMES and a mode index into
 * MessageHelper.qualities, then passes both names to the subclass through applyChord. The key
 * spinner, the help dialog button and the sync switch use listeners in this package that write
 * back into rootIndex, modeIndex and switchChecked. Player events of type 88 repeat track
 * selection when the playing track differs from the current one.
 */
package app.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;

import com.zallatix.BacktrackitApp;
import com.zallatix.backtrackit.R;
import com.zallatix.backtrackit.fretzealot.FretZealotManager;
import com.zallatix.backtrackit.objects.BackingTrack;
import com.zallatix.backtrackit.ui.CustomSpinner;
import com.zallatix.backtrackit.visualnote.VisualNoteManager;

import analytics.Analytics;
import analytics.MessageHelper;
import org.greenrobot.eventbus.Subscribe;
import app.handlers2.DelegatingHandler;
import app.handlers2.PlayerEvent;
import app.ui3.Browser;
import app.ui3.SpinnerEventsListener;
import app.window.WindowUtil;

import java.util.ArrayList;

import org.greenrobot.eventbus.ThreadMode;

public abstract class PianoSyncedActivity extends BaseNotesActivity implements SpinnerEventsListener {

    /**
     * Shows the current key in the user's note naming convention; assigned near the end of
     * onCreate.
     */
    public TextView chordLabel;

    public LayoutInflater layoutInflater;
    /**
     * Index (0 to 11) of the key's root in Analytics.NOTE_NAMES; it keeps its old value when no
     * name matches.
     */
    public int rootIndex = 0;
    /**
     * Index into MessageHelper.qualities: 0 is used for keys containing "maj" and 1 for keys
     * containing "min".
     */
    public int modeIndex = 0;

    public CustomSpinner keySpinner;

    /**
     * Mirrors the sync switch and starts as true.
     */
    public boolean switchChecked = true;

    /**
     * Built once by showHelpDialog and reused; the dialog's OK button dismisses it.
     */
    public AlertDialog helpDialog;

    /**
     * Receives the root note name and chord quality whenever either index changes.
     */
    public abstract void applyChord(String rootName, String chordQuality);

    @Override
    public final int getItemLayoutRes() {
        return (int) getResources().getDimension(R.dimen.selector_item_height_for_list_2);
    }

    @Override
    public final int getRecyclerHeight() {
        // The list wraps its content instead of using a fixed height.
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    public final int getHorizontalPadding() {
        // A third of the screen height, e.g. 1920 pixels gives 640.
        return BacktrackitApp.displayInfo.getScreenHeight() / 3;
    }

    @Override
    public final void selectTrack(int index) {
        super.selectTrack(index);

        chordLabel.setText(Analytics.formatWithConvention(Analytics.toDisplayName(key), BacktrackitApp.noteNamingConvention));
        // Trim off the "maj"/"min" suffix
        String root = key.substring(0, key.length() - 3);
        String[] noteNames = Analytics.NOTE_NAMES;
        // The key must end in a three-letter quality, e.g. "Dmaj" yields root "D"; a key shorter
        // than three characters throws. Without a match, rootIndex stays as it was.
        for (int i = 0; i < 12; i++) {
            if (noteNames[i].equals(root)) {
                rootIndex = i;
                break;
            }
        }

        // If the key's quality already matches modeIndex, only the chord is applied. If it
        // differs, modeIndex is switched and the spinner is moved to match. "min" is tested before
        // "maj", and a key with neither changes nothing.
        if (key.contains("min") && modeIndex == 1)
        { modeIndex = 1;
            applyChord(noteNames[rootIndex], MessageHelper.qualities[modeIndex]); }
        else if (key.contains("maj") && modeIndex == 0)
        { modeIndex = 0;
            applyChord(noteNames[rootIndex], MessageHelper.qualities[modeIndex]); }
        else if(key.contains("min") && modeIndex != 1){
            modeIndex = 1;
            applyChord(noteNames[rootIndex], MessageHelper.qualities[modeIndex]);
            // Moving the spinner can also reach SpinnerSelectionListener2, which applies the same
            // chord again.
            keySpinner.setSelection(modeIndex);
        }
        else if(key.contains("maj") && modeIndex != 0){
            modeIndex = 0;
            applyChord(noteNames[rootIndex], MessageHelper.qualities[modeIndex]);
            keySpinner.setSelection(modeIndex);
        }
    }

    /** Shows the Sync Mode help dialog, building it on first use. */
    public final void showHelpDialog() {
        if (helpDialog == null) {
            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
            LayoutInflater inflater = getLayoutInflater();
            View view = inflater.inflate(R.layout.help_dialog_fretzealot, null);
            dialogBuilder.setView(view);

            // The blue-note line appears when FretZealotManager or VisualNoteManager reports a
            // connection; the orange key-note line appears only for VisualNoteManager.
            if (FretZealotManager.getInstance(this).isConnected() ||
                VisualNoteManager.getInstance(this).isConnected()) {
                ((TextView) view.findViewById(R.id.blue_note_text_view)).setText("- Scale notes that are part of the current chord are colored blue");
                View blueNoteTextView = view.findViewById(R.id.blue_note_textview);
                blueNoteTextView.setBackground(getDrawable(R.drawable.note_blue_rounded_textview));
            }
            if (VisualNoteManager.getInstance(this).isConnected()) {
                ((TextView) view.findViewById(R.id.key_note_text_view)).setText("- The key note is colored orange when it is not the root note of the current chord");
                View keyNoteTextView = view.findViewById(R.id.key_note_textview);
                keyNoteTextView.setBackground(getDrawable(R.drawable.rounded_orange_textview));
            }

            Button submitButton = (Button) view.findViewById(R.id.sendButton);
            submitButton.setText(getString(R.string.ok));
            // caseId 1 makes this OK button dismiss helpDialog.
            submitButton.setOnClickListener(new SyncDialogClickListener(this, 1));

            helpDialog = dialogBuilder.create();

            helpDialog.setCancelable(true);

        }

        // Show is skipped while the dialog is already visible, and any exception from show is
        // swallowed instead of reaching the activity.
        try {
            if (helpDialog != null && !helpDialog.isShowing())
                helpDialog.show();
        } catch (Exception e) {
        }
    }

    @Override
    public final void markVisible() {
        // Called through SpinnerEventsListener by keySpinner, which registers this activity in
        // onCreate; markHidden clears the flag again.
        controlsPinned = true;
    }

    @Override
    public final void markHidden() {
        controlsPinned = false;
    }

    @Override
    public void onCreate(Bundle bundle) {
        Log.d("PianoSyncedActivity", "onCreate");

        // The layout is set and rootView found before super.onCreate, so the parent's setup runs
        // against this layout.
        setContentView(R.layout.activity_fretzealot);
        rootView = (LinearLayout) findViewById(R.id.parent_view);

        // Edge-to-edge drawing is turned on, and insets are applied to the image container.
        WindowUtil.setDecorFitsSystemWindows(getWindow(), false);
        Browser.applyInsets(findViewById(R.id.imageContainer));

        layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        super.onCreate(bundle);

        keySpinner = (CustomSpinner) findViewById(R.id.key_spinner);

        // The spinner lists the chord qualities, so a spinner position is the same number as
        // modeIndex.
        keySpinner.setAdapter(new ArrayAdapter(this, R.layout.fretzealot_list_item, MessageHelper.qualities));
        keySpinner.getBackground().setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP);
        // The spinner starts at position 0 without animation.
        keySpinner.setSelection(0, false);

        // Falls back to "Amaj" when no key is set, so parsing below always has a value.
        String keyName = this.key != null ? this.key : "Amaj";
        // Trim off the "maj"/"min" suffix
        String root = keyName.substring(0, keyName.length() - 3);
        String[] noteNames = Analytics.NOTE_NAMES;
        for (int i = 0; i < 12; i++) {
            if (noteNames[i].equals(root)) {
                rootIndex = i;
                break;
            }
        }


        // For a minor key only the spinner moves to position 1; modeIndex and the chord are set
        // when SpinnerSelectionListener2 handles that selection. A major key applies the chord at
        // once, since the spinner already shows 0.
        if(keyName.contains("min"))
            keySpinner.setSelection(1);
        else
            applyChord(noteNames[rootIndex], MessageHelper.qualities[0]);

        // caseId 0 stores the picked position as modeIndex and applies the chord with the current
        // root.
        keySpinner.setOnItemSelectedListener(new SpinnerSelectionListener2(0, this));
        keySpinner.setSpinnerEventsListener(this);

        ImageView chordHelp = (ImageView) findViewById(R.id.chordHelp);
        chordHelp.setOnClickListener(new SyncDialogClickListener(this, 0));

        SwitchCompat switch_compat = (SwitchCompat)findViewById(R.id.switch_chord);

        // Toggling either scrolls to the current chord or applies the chosen one; see
        // SyncModeCheckListener.
        switch_compat.setOnCheckedChangeListener(new SyncModeCheckListener(this));


        chordLabel = (TextView) findViewById(R.id.selected_chord);
        chordLabel.setText(Analytics.formatWithConvention(Analytics.toDisplayName(key), BacktrackitApp.noteNamingConvention));

    }

    // This method will be called when a PlayerEvent is posted
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PlayerEvent playerEvent) {
        Log.d("PianoSyncedActivity", "onMessageEvent =" + playerEvent);
        // Type 88 carries an index into the track list held by DelegatingHandler. Selection is
        // repeated only when a track is already selected and differs from that entry; all other
        // types go to the parent.
        if (playerEvent.type == 88) {
            ArrayList<BackingTrack> backingTracks = (ArrayList<BackingTrack>) DelegatingHandler.getInstance().target;
            BackingTrack track = backingTracks.get(playerEvent.index);
            if (backingTrack != null && !backingTrack.equals(track))
                selectTrack(playerEvent.index);
        } else
            super.onMessageEvent(playerEvent);
    }
}
