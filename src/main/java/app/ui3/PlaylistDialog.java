package app.ui3;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.zallatix.BacktrackitApp;
import com.zallatix.backtrackit.R;
import com.zallatix.backtrackit.objects.Playlist;
import com.zallatix.backtrackit.objects.SongFile;

import java.util.ArrayList;

import app.handlers2.DelegatingHandler;
import app.homepage.ItemListener;
import app.tasks2.PlaylistOperation;
import app.ui.ClickDispatcher;
import app.ui.MultiActionClickListener;
import app.version.MultiTypeHolder;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Bottom sheet that adds {@link #songs} to a playlist: it lists the saved playlists, adds the songs
 * to the one tapped, and offers a "new playlist" dialog that creates one holding the songs.
 * Playlists arrive through DelegatingHandler, an added song through MultiTypeHolder and a created
 * playlist through DispatchHolder, all of which close or update this sheet.
 */
public class PlaylistDialog extends BottomSheetDialog implements ItemListener {

    /** Songs to add; set by the opener before show(). */
    public ArrayList<SongFile> songs = new ArrayList<>();

    public RecyclerView recyclerView;

    public View emptyView;

    public View progressBar;

    /** The playlist-name dialog while it is open; nameDialog and alertDialog are the same one. */
    public AlertDialog nameDialog;

    public AlertDialog alertDialog;

    public PlaylistDialog(Context context, int theme) {
        super(context, theme);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_add_to_playlist);
        recyclerView = findViewById(R.id.playlists_recycler_view);
        emptyView = findViewById(R.id.playlists_empty_view);
        progressBar = findViewById(R.id.playlists_progress);
        View newButton = findViewById(R.id.new_playlist_button);
        if (recyclerView != null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        }
        if (newButton != null) {
            newButton.setOnClickListener(v -> showNameDialog());
        }
        if (emptyView != null) {
            emptyView.setOnClickListener(v -> showNameDialog());
        }
        loadPlaylists();
    }

    /** Reads the saved playlists off the main thread; the result fills the list. */
    public final void loadPlaylists() {
        setProgressVisible(true);
        DelegatingHandler handler = new DelegatingHandler(1, this);
        Single.fromCallable(() -> new ArrayList<Object>(BacktrackitApp.databaseHelper.getPlaylistDao().queryForAll()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(handler::onSuccess, handler::onError);
    }

    /** Asks for a name; the create button saves a playlist holding the songs. */
    public final void showNameDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        View dialogView = getLayoutInflater().inflate(R.layout.text_input_dialog, null);
        builder.setView(dialogView);
        TextView titleView = dialogView.findViewById(R.id.title_view);
        titleView.setText("Create Playlist");
        EditText inputView = dialogView.findViewById(R.id.input_view);
        inputView.setHint("Playlist name");
        Button okButton = dialogView.findViewById(R.id.action1_button);
        okButton.setText("Create");
        okButton.setOnClickListener(new MultiActionClickListener(this, 5, inputView));
        Button cancelButton = dialogView.findViewById(R.id.action2_button);
        cancelButton.setOnClickListener(new ClickDispatcher(13, this));
        nameDialog = builder.create();
        alertDialog = nameDialog;
        Window window = nameDialog.getWindow();
        if (window != null) {
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        }
        nameDialog.show();
    }

    /** Adds the songs to the tapped playlist. */
    @Override
    public void onPlaylistSelected(Playlist playlist) {
        showProgress(true);
        MultiTypeHolder holder = new MultiTypeHolder(1, this);
        PlaylistOperation operation = new PlaylistOperation(BacktrackitApp.databaseHelper, playlist, songs, 1);
        Single.<Object>fromCallable(operation::call)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(holder::onSuccess, holder::onError);
    }

    @Override
    public void onEmptyClicked() {
        showNameDialog();
    }

    @Override
    public void onFooterClicked() {
        showNameDialog();
    }

    public final void setProgressVisible(boolean visible) {
        if (progressBar != null) {
            progressBar.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    public final void setLoading(boolean loading) {
        setProgressVisible(loading);
    }

    public final void showProgress(boolean show) {
        setProgressVisible(show);
    }
}
