package helpers;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.dialog.DialogHolder;
import app.ui3.DialogButtonListener;
import app.ui3.SaveDialogClickListener;
import com.zallatix.backtrackit.R;
import com.zallatix.backtrackit.activities.PlayerActivity;
import com.zallatix.backtrackit.objects.SongFile;

/**
 * The player screen's dialogs (see DialogHolder): activity is the PlayerActivity, owner the screen
 * told to play the next song. saveSong asks for a name and saves the processed song or the loop;
 * showPermissionDialog explains why saving needs storage access.
 */
public final class SongInfoDialogHelper extends DialogHolder {

    public SongInfoDialogHelper(PlayerActivity activity, Object owner) {
        super(activity);
        this.owner = owner;
    }

    /** Asks for a file name (loop false) or a loop name (loop true) and saves on Save. */
    public void saveSong(boolean loop, SongFile song) {
        PlayerActivity host = (PlayerActivity) activity;
        View view = host.getLayoutInflater().inflate(R.layout.dialog_save_song, null);
        TextView title = view.findViewById(R.id.title);
        title.setText(loop ? "Save Loop" : "Save Song");
        EditText nameInput = view.findViewById(R.id.fileNameInput);
        if (song != null && !loop) {
            nameInput.setText(song.getTitle());
        }
        AlertDialog dialog = new AlertDialog.Builder(host).setView(view).create();
        if (loop) {
            saveLoopDialog = dialog;
        } else {
            saveTrackDialog = dialog;
        }
        view.findViewById(R.id.saveButton).setOnClickListener(
                new SaveDialogClickListener(this, nameInput, loop ? 1 : 0));
        view.findViewById(R.id.cancelButton).setOnClickListener(new DialogButtonListener(this, loop ? 4 : 3));
        dialog.show();
    }

    /** Tells the user saving needs the storage permission; Ok opens what DialogButtonListener 0 opens. */
    public void showPermissionDialog() {
        PlayerActivity host = (PlayerActivity) activity;
        View view = host.getLayoutInflater().inflate(R.layout.dialog_playback_error, null);
        ((TextView) view.findViewById(R.id.title)).setText("Storage permission");
        ((TextView) view.findViewById(R.id.text)).setText(
                "Saving a song needs access to storage. Please allow it to save your changes.");
        Button okButton = view.findViewById(R.id.okbutton);
        okButton.setText("Ok");
        AlertDialog dialog = new AlertDialog.Builder(host).setView(view).create();
        messageDialog = dialog;
        okButton.setOnClickListener(new DialogButtonListener(this, 0));
        dialog.show();
    }
}
