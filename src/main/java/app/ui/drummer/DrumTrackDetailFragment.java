/*
 * Shows one InteractiveDrumTrack in a detail screen with a single action button. onCreate reads
 * the track from the "track" argument, takes the host activity as DrumTrackCallbacks and builds
 * the click listener, onCreateView finds the button, and onViewCreated attaches the listener;
 * onDetach unhooks it.
 */
package app.ui.drummer;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zallatix.backtrackit.R;
import com.zallatix.backtrackit.objects.InteractiveDrumTrack;

import base.BaseFragment;
import app.ui.ActionClickListener;

public class DrumTrackDetailFragment extends BaseFragment {
    public View actionButton;
    public ActionClickListener clickListener;
    public DrumTrackCallbacks callbacks;
    public InteractiveDrumTrack track;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The fragment must be created with arguments holding a "track" parcelable, and its
        // activity must implement DrumTrackCallbacks, or these lines throw.
        this.track = (InteractiveDrumTrack) this.getArguments().getParcelable("track");
        this.callbacks = (DrumTrackCallbacks) this.getActivity();
        this.clickListener = new ActionClickListener(7, this);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View view = layoutInflater.inflate(R.layout.drum_track_detail_fragment, viewGroup, false);
        this.actionButton = view.findViewById(R.id.action_button);
        return view;
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        // Clearing the button's listener and the field drops the links to the listener built
        // around this fragment; any failure is ignored.
        try {
            View view = this.actionButton;
            if (view != null) {
                view.setOnClickListener((View.OnClickListener) null);
            }
            this.clickListener = null;
        } catch (Exception e) {
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        this.actionButton.setOnClickListener(this.clickListener);
    }
}
