/*
 * Shows a three-row options sheet for a Playlist read from the "playlist" argument, and reports
 * clicks through a kind 16 ClickDispatcher to the activity cast as PlaylistActions. onCreate
 * builds the dispatcher that onViewCreated later attaches to the rows. onCreateView finds the
 * rows, which both the row fields and the rename, delete and load fields point to. onDetach
 * unhooks all three rows and drops the dispatcher.
 */
package app.ui3;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.base.BaseFragment;
import app.ui.ClickDispatcher;

import com.zallatix.backtrackit.R;
import com.zallatix.backtrackit.objects.Playlist;

public class PlaylistOptionsFragment extends BaseFragment {
    public PlaylistActions host;
    public Playlist playlist;
    public ClickDispatcher clickListener;

    // row views
    public View firstButton;
    public View secondButton;
    public View thirdButton;

    // the host and rows as ClickDispatcher kind 16 names them
    public PlaylistActions listener;
    public View renameButton;
    public View deleteButton;
    public View loadButton;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() has to return a bundle here, so the fragment only works when it was
        // created with arguments.
        this.playlist = getArguments().getParcelable("playlist");

        // Throws ClassCastException unless the host activity implements PlaylistActions.
        this.host = (PlaylistActions) getActivity();
        this.listener = this.host;

        this.clickListener = new ClickDispatcher(16, this);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View root = inflater.inflate(2131558492, container, false);

        this.firstButton = root.findViewById(R.id.row1);
        this.secondButton = root.findViewById(R.id.row2);
        this.thirdButton = root.findViewById(R.id.row3);
        // The rename, delete and load fields are the names the kind 16 dispatcher uses, so they
        // have to point at the same views as the row fields.
        this.renameButton = this.firstButton;
        this.deleteButton = this.secondButton;
        this.loadButton = this.thirdButton;

        return root;
    }

    @Override
    public final void onDetach() {
        super.onDetach();

        this.firstButton.setOnClickListener(null);
        this.secondButton.setOnClickListener(null);
        this.thirdButton.setOnClickListener(null);

        this.clickListener = null;
    }

    @Override
    public final void onViewCreated(View v, Bundle savedInstanceState) {
        this.firstButton.setOnClickListener(this.clickListener);
        this.secondButton.setOnClickListener(this.clickListener);
        this.thirdButton.setOnClickListener(this.clickListener);
    }
}
