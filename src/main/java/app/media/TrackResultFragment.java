/*
 * Fragment for one split result passed in its "result" argument, with a single button wired to an
 * ActionClickListener of kind 21. The listener is created in onCreate and the button is found in
 * onCreateView. The two are connected only in onViewCreated, and onDetach unhooks both.
 */
package app.media;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.ui.ActionClickListener;
import com.zallatix.backtrackit.splittrack.SplitTrackResult;
import com.zallatix.backtrackit.splittrack.SplitTracksListActivity;

public class TrackResultFragment extends K4.j {
    public ActionClickListener clickListener;
    public View button;
    public SplitTracksListActivity listActivity;
    public SplitTrackResult result;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The arguments must hold a parcelable under "result"; if the fragment has no arguments,
        // this throws.
        this.result = (SplitTrackResult)getArguments().getParcelable("result");
        // The cast assumes the hosting activity is a SplitTracksListActivity.
        this.listActivity = (SplitTracksListActivity)getActivity();
        this.clickListener = new ActionClickListener(21, this);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(2131558494, viewGroup, false);
        this.button = inflate.findViewById(2131362408);
        return inflate;
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        try {
            View view = this.button;
            if (view != null) {
                // Clearing the listener drops the button's reference to this fragment, since the
                // listener was built with this.
                view.setOnClickListener(null);
            }
            this.clickListener = null;
        } catch (Exception exception) {
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        // Relies on onCreate having run first; clickListener is null again after onDetach.
        this.button.setOnClickListener(this.clickListener);
    }
}
