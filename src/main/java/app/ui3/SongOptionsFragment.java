/*
 * Shows an options sheet for one song. newInstance packs the song, an optional playlist and five
 * flags into the arguments, and onCreate reads them back. onCreateView hides the rows whose flags
 * are false, and a BackingTrack not marked to be treated as a song keeps only the treat-as-song
 * row. onViewCreated attaches the kind 17 ClickDispatcher only to the rows left visible, and
 * onDetach unhooks them all. The activity must implement SongActionListener.
 */
package app.ui3;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.base.BaseFragment;
import app.ui.ClickDispatcher;

import com.zallatix.backtrackit.R;
import com.zallatix.backtrackit.objects.BackingTrack;
import com.zallatix.backtrackit.objects.Playlist;
import com.zallatix.backtrackit.objects.SongFile;

public class SongOptionsFragment extends BaseFragment {
    public SongFile song;
    public Playlist playlist;
    public ClickDispatcher clickListener;
    public SongActionListener listener;

    // row views
    public View playRow;
    public View albumRow;
    public View artistRow;
    public View treatAsSongRow;
    public View removeRow;
    public View editRow;

    // rows as ClickDispatcher kind 17 names them; rows this layout lacks stay null
    public View addToPlaylistButton;
    public View shareButton;
    public View deleteButton;
    public View backingTrackButton;
    public View detailsButton;
    public View editButton;
    public int position;

    public boolean showArtistRow;
    public boolean showAlbumRow;
    public boolean showRemoveFromPlaylist;
    public boolean showEditInfo;

    /**
     * onCreate overwrites this from the arguments, and a missing key also reads as false.
     */
    public boolean treatBackingTrackAsSong = false;

    public static SongOptionsFragment newInstance(SongFile song, Playlist playlist, boolean artistRow, boolean albumRow, boolean removeImPlaylist, boolean showEditInfo, boolean treatBTrackAsSong) {
        SongOptionsFragment fragment = new SongOptionsFragment();
        Bundle args = new Bundle();

        args.putParcelable("song", song);
        // A null playlist is left out of the bundle, so onCreate reads it back as null.
        if (playlist != null) {
            args.putParcelable("playlist", playlist);
        }
        args.putBoolean("artistrowvisible", artistRow);
        args.putBoolean("albumrowvisible", albumRow);
        args.putBoolean("removefromplaylistvisible", removeImPlaylist);
        args.putBoolean("editInfoVisibility", showEditInfo);
        args.putBoolean("treatBTrackAsSong", treatBTrackAsSong);

        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.song = getArguments().getParcelable("song");
        this.playlist = getArguments().getParcelable("playlist");

        this.showArtistRow = getArguments().getBoolean("artistrowvisible");
        this.showAlbumRow = getArguments().getBoolean("albumrowvisible");
        this.showRemoveFromPlaylist = getArguments().getBoolean("removefromplaylistvisible");
        this.showEditInfo = getArguments().getBoolean("editInfoVisibility");
        this.treatBackingTrackAsSong = getArguments().getBoolean("treatBTrackAsSong");

        // The cast throws ClassCastException unless the activity implements SongActionListener.
        this.listener = (SongActionListener) getActivity();

        this.clickListener = new ClickDispatcher(17, this);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View root = inflater.inflate(2131558493, container, false);

        this.playRow = root.findViewById(R.id.btn_play);
        this.albumRow = root.findViewById(2131362414);
        this.artistRow = root.findViewById(2131362415);
        this.treatAsSongRow = root.findViewById(2131362416);
        this.removeRow = root.findViewById(R.id.row4);
        this.editRow = root.findViewById(R.id.row5);
        // These fields alias the row views: add-to-playlist is the play row, share is album,
        // delete is artist, backingTrack is treat-as-song, details is remove and edit is edit.
        this.addToPlaylistButton = this.playRow;
        this.shareButton = this.albumRow;
        this.deleteButton = this.artistRow;
        this.backingTrackButton = this.treatAsSongRow;
        this.detailsButton = this.removeRow;
        this.editButton = this.editRow;

        // Only the artist, album, remove and edit rows have flags. The play and treat-as-song rows
        // keep the layout's visibility unless the backing-track case below applies.
        if (!this.showArtistRow) {
            this.artistRow.setVisibility(View.GONE);
        }

        if (!this.showAlbumRow) {
            this.albumRow.setVisibility(View.GONE);
        }

        if (!this.showRemoveFromPlaylist) {
            this.removeRow.setVisibility(View.GONE);
        }

        if (!this.showEditInfo) {
            this.editRow.setVisibility(View.GONE);
        }

        // This check runs last, so it overrides the flags above. A backing track without the
        // treat-as-song flag shows only the treat-as-song row, even when the artist or album row
        // was requested.
        if (!this.treatBackingTrackAsSong && this.song instanceof BackingTrack) {
            this.albumRow.setVisibility(View.GONE);
            this.artistRow.setVisibility(View.GONE);
            this.playRow.setVisibility(View.GONE);
            this.removeRow.setVisibility(View.GONE);
            this.editRow.setVisibility(View.GONE);
            this.treatAsSongRow.setVisibility(View.VISIBLE);
        }

        return root;
    }

    @Override
    public final void onDetach() {
        super.onDetach();

        // Each row is null-checked and any exception is swallowed, so detaching before
        // onCreateView has run does not crash.
        try {
            if(this.playRow != null) {
                this.playRow.setOnClickListener(null);
            }

            if(this.artistRow != null) {
                this.artistRow.setOnClickListener(null);
            }

            if(this.albumRow != null) {
                this.albumRow.setOnClickListener(null);
            }

            if(this.treatAsSongRow != null) {
                this.treatAsSongRow.setOnClickListener(null);
            }

            if(this.removeRow != null) {
                this.removeRow.setOnClickListener(null);
            }

            if(this.editRow != null) {
                this.editRow.setOnClickListener(null);
            }


            this.clickListener = null;
        } catch (Exception ignored) {}
    }

    @Override
    public final void onViewCreated(View v, Bundle savedInstanceState) {
        // Mirrors the hiding in onCreateView: for a backing track only the treat-as-song row gets
        // the dispatcher, and the method returns before wiring any other row.
        if (!this.treatBackingTrackAsSong && this.song instanceof BackingTrack) {
            this.treatAsSongRow.setOnClickListener(this.clickListener);
            return;
        }

        this.playRow.setOnClickListener(this.clickListener);

        // Rows whose flag is false were hidden and get no listener. On this path the treat-as-song
        // row gets none either.
        if (this.showArtistRow) {
            this.artistRow.setOnClickListener(this.clickListener);
        }

        if (this.showAlbumRow) {
            this.albumRow.setOnClickListener(this.clickListener);
        }

        if (this.showRemoveFromPlaylist) {
            this.removeRow.setOnClickListener(this.clickListener);
        }

        if (this.showEditInfo) {
            this.editRow.setOnClickListener(this.clickListener);
        }
    }
}
