package shift;

import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.shawnlin.numberpicker.NumberPicker;
import com.zallatix.backtrackit.R;
import com.zallatix.backtrackit.activities.PlayerActivity;
import com.zallatix.backtrackit.objects.SongFile;

import app.audio.BacktrackPlayer;
import app.ui.drummer.DismissKeyListener;
import runnables.TaskRunnable;

/**
 * The player's shift popup (layout popup_selector): a title, a picker of values and three
 * buttons (edit the song's key and tempo, close, reset). Subclasses fill the picker and apply
 * the chosen value; a picker change is applied after updateDelay ms, so fast scrolling applies
 * only the last value.
 */
public abstract class BaseShiftDialog extends PopupWindow {
    public final PlayerActivity activity;
    public final BacktrackPlayer backtrackPlayer;
    public final Handler handler = new Handler(Looper.getMainLooper());
    /** The pitch change waiting to run, if any. */
    public TaskRunnable pendingUpdate;
    /** How long a picker change waits before it is applied, in ms. */
    public long updateDelay = 300L;
    public TextView shiftTitleTextView;
    /** The song whose key and tempo are shifted; set before show(). */
    public SongFile songFile;
    /** Told of changes by the player screen that opened the popup (may be null). */
    public Object listener;
    private NumberPicker numberPicker;

    public BaseShiftDialog(PlayerActivity activity, View contentView) {
        super(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        this.activity = activity;
        this.backtrackPlayer = BacktrackPlayer.getInstance(activity);
    }

    /** Puts the reset value in effect. */
    public abstract void applyValue();

    /** Fills the picker and title for the current song and value. */
    public abstract void updateDisplayedValues();

    public final SongFile song() {
        return this.songFile;
    }

    public final NumberPicker picker() {
        if (this.numberPicker == null) {
            prepareViews();
        }
        return this.numberPicker;
    }

    /** Finds the views and wires the buttons and the Back key. */
    public void prepareViews() {
        View content = getContentView();
        this.numberPicker = (NumberPicker) content.findViewById(R.id.shift_picker);
        this.shiftTitleTextView = (TextView) content.findViewById(R.id.shift_title);
        content.findViewById(R.id.shift_edit_button).setOnClickListener(new DialogButtonListener(this, 0));
        content.findViewById(R.id.shift_close_button).setOnClickListener(new DialogButtonListener(this, 1));
        content.findViewById(R.id.shift_reset_button).setOnClickListener(new DialogButtonListener(this, 2));
        content.setFocusableInTouchMode(true);
        content.setOnKeyListener(new DismissKeyListener(this, 2));
    }

    /** Rebuilds the picker for the current song. */
    public void refresh() {
        prepareViews();
        updateDisplayedValues();
    }

    /** Called after the song's key or tempo was edited; subclasses rebuild their labels. */
    public void saveSelection() {
    }

    /** Shows the popup at the bottom of the player screen. */
    public void show() {
        refresh();
        showAtLocation(this.activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void dismiss() {
        if (this.pendingUpdate != null) {
            this.handler.removeCallbacks(this.pendingUpdate);
            this.pendingUpdate = null;
        }
        super.dismiss();
    }
}
