/*
 * Shows a two-row options sheet for a Loop passed in the arguments under "loop", and reports
 * clicks to the hosting activity as LoopActions. onCreate reads the loop, casts the activity and
 * builds a kind 15 ClickDispatcher. onCreateView finds the two rows, and the edit and save fields
 * point at the same views. onViewCreated attaches the dispatcher to both rows, and onDetach
 * removes it again.
 */
package app.ui3;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.base.BaseFragment;
import app.ui.ClickDispatcher;

import com.zallatix.backtrackit.R;
import com.zallatix.backtrackit.objects.Loop;

public class LoopOptionsFragment extends BaseFragment {
    public LoopActions host;
    public Loop loop;
    public ClickDispatcher clickListener;

    // row views
    public View firstButton;
    public View secondButton;

    // the host and rows as ClickDispatcher kind 15 names them
    public LoopActions listener;
    public View editButton;
    public View saveButton;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() has to return a bundle here, so the fragment is only usable when its
        // arguments were set.
        this.loop = getArguments().getParcelable("loop");

        // The cast throws ClassCastException unless the hosting activity implements LoopActions.
        this.host = (LoopActions) getActivity();
        this.listener = this.host;

        this.clickListener = new ClickDispatcher(15, this);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View root = inflater.inflate(2131558491, container, false);

        this.firstButton = root.findViewById(R.id.row1);
        this.secondButton = root.findViewById(R.id.row2);
        this.editButton = this.firstButton;
        this.saveButton = this.secondButton;

        return root;
    }

    @Override
    public final void onDetach() {
        super.onDetach();

        // The rows are unhooked before the dispatcher is dropped, so neither row keeps a reference
        // to it.
        this.firstButton.setOnClickListener(null);
        this.secondButton.setOnClickListener(null);

        this.clickListener = null;
    }


    @Override
    public final void onViewCreated(View v, Bundle savedInstanceState) {
        this.firstButton.setOnClickListener(this.clickListener);
        this.secondButton.setOnClickListener(this.clickListener);
    }
}
