/*
 * Shows a bottom sheet for one backing track: its title and four action buttons that share one
 * ClickDispatcher of kind 14. While the view is built, a background database lookup decides
 * whether the track is a favorite. The answer reaches showFavorite on the main thread, which shows
 * either the add or the remove button. onCreate must run first, since it reads the track and the
 * host activity, and onDestroyView cancels a lookup still in flight.
 */
package app.ui3;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.zallatix.BacktrackitApp;
import com.zallatix.backtrackit.R;
import com.zallatix.backtrackit.objects.BackingTrack;

import app.ui.ClickDispatcher;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * The actions on a backing track of a track list (the "song" argument): open it, add it to or
 * take it out of the favorites (whichever applies, looked up when the sheet opens), add it to a
 * playlist. Clicks go to ClickDispatcher kind 14, which tells the list screen (listener).
 */
public class TrackActionsSheet extends BottomSheetDialogFragment {
    public BackingTrack track;
    public Object listener;
    public View openButton;
    public View favoriteButton;
    public View favoriteActionButton;
    public View addToPlaylistButton;
    public Disposable favoriteLookup;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // With no arguments or no "song" entry, track stays null. The title is then empty, no
            // lookup runs, and both favorite buttons keep their layout visibility.
            track = getArguments().getParcelable("song");
        }
        listener = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.bottom_sheet_track_actions, container, false);
        ((TextView) root.findViewById(R.id.track_actions_title)).setText(track == null ? "" : track.getTitle());
        openButton = root.findViewById(R.id.track_action_open);
        favoriteButton = root.findViewById(R.id.track_action_favorite);
        favoriteActionButton = root.findViewById(R.id.track_action_unfavorite);
        addToPlaylistButton = root.findViewById(R.id.track_action_add_to_playlist);
        ClickDispatcher clicks = new ClickDispatcher(14, this);
        openButton.setOnClickListener(clicks);
        favoriteButton.setOnClickListener(clicks);
        favoriteActionButton.setOnClickListener(clicks);
        addToPlaylistButton.setOnClickListener(clicks);
        if (track != null) {
            // The lambda reads this final copy, so the lookup answers for the track shown when the
            // view was built, even if the field changes later.
            final BackingTrack shown = track;
            favoriteLookup = Single.fromCallable(() -> BacktrackitApp.databaseHelper.findTrack(shown))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::showFavorite, error -> showFavorite(false));
        }
        return root;
    }

    /** Offers "remove" for a favorite and "add" otherwise. */
    public void showFavorite(Boolean favorite) {
        if (favoriteButton == null) {
            return;
        }
        // Boolean.TRUE.equals turns a null answer into false instead of unboxing null.
        boolean isFavorite = Boolean.TRUE.equals(favorite);
        favoriteButton.setVisibility(isFavorite ? View.GONE : View.VISIBLE);
        favoriteActionButton.setVisibility(isFavorite ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onDestroyView() {
        if (favoriteLookup != null) {
            // Disposing first keeps a late answer from reaching showFavorite for buttons that are
            // no longer on screen.
            favoriteLookup.dispose();
        }
        super.onDestroyView();
    }
}
