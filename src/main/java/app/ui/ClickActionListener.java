package app.ui;

import android.view.View;
import android.widget.EditText;

import com.zallatix.BacktrackitApp;
import com.zallatix.backtrackit.activities.BackingTrackPageActivity;
import com.zallatix.backtrackit.activities.PlaylistsActivity;
import com.zallatix.backtrackit.objects.Playlist;

import analytics.MessageHelper;
import app.support.TaggedCallback;
import app.tasks2.AppRepository;
import app.tasks2.PlaylistOperation;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Save button of a name dialog, by kind. Kind 1 renames a playlist on PlaylistsActivity: an empty
 * name only shows an error on the field; otherwise the rename runs off the main thread, the dialog
 * closes, and the list reloads when the rename went through.
 */
public final class ClickActionListener implements View.OnClickListener {
    public final PlaylistsActivity activity;
    public final EditText nameField;
    public final Playlist playlist;
    public final int kind;
    /** Kind 0: the backing track page, its rewarded-ad progress bar and its "use reward" button. */
    public BackingTrackPageActivity page;
    public View progressView;
    public View rewardButton;
    /** Kind 2: the songs list's image ad, its event data and the link it opens. */
    public android.content.Context context;
    public java.util.Map<String, String> adData;
    public String adClickUrl;

    public ClickActionListener(PlaylistsActivity activity, EditText nameField, Playlist playlist, int kind) {
        this.activity = activity;
        this.nameField = nameField;
        this.playlist = playlist;
        this.kind = kind;
    }

    public ClickActionListener(BackingTrackPageActivity page, View progressView, View rewardButton, int kind) {
        this((PlaylistsActivity) null, (EditText) null, null, kind);
        this.page = page;
        this.progressView = progressView;
        this.rewardButton = rewardButton;
    }

    public ClickActionListener(android.content.Context context, java.util.Map<String, String> adData, String adClickUrl, int kind) {
        this((PlaylistsActivity) null, (EditText) null, null, kind);
        this.context = context;
        this.adData = adData;
        this.adClickUrl = adClickUrl;
    }

    @Override
    public void onClick(View view) {
        if (kind == 2) {
            analytics.Analytics.logEvent(context, "Song List Ad Click", adData);
            app.ui3.Browser.open(context, adClickUrl);
            return;
        }
        if (kind == 0) {
            // Shows the progress while the rewarded ad loads; the page's listener takes it from there.
            progressView.setVisibility(View.VISIBLE);
            rewardButton.setVisibility(View.INVISIBLE);
            String adId = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
            TaggedCallback.getInstance(page).loadInterstitial(page, page, adId, "Backing Track Page", true);
            return;
        }
        String name = nameField.getText().toString();
        if (name.isEmpty()) {
            nameField.setError("Please input a name");
            return;
        }
        AppRepository repository = BacktrackitApp.databaseHelper;
        PlaylistOperation rename = new PlaylistOperation(repository, (Object) name, (Object) playlist, 3);
        Single.<Object>fromCallable(rename::call)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if (Boolean.TRUE.equals(result)) {
                        activity.loadPlaylists();
                    } else {
                        MessageHelper.showToast(activity, 0, "Sorry, something went wrong.");
                    }
                }, error -> MessageHelper.showToast(activity, 0, "Sorry, something went wrong."));
        if (activity.menuSlot != null) {
            activity.menuSlot.dismiss();
        }
    }
}
