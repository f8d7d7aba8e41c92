/*
 * Forwards spinner selections to a ChordsProgressionActivity. Each instance serves one spinner,
 * chosen by caseId: it stores the picked position as the mode or root index and then rebuilds the
 * chord list.
 */
package app.ui;

import android.view.View;
import android.widget.AdapterView;

import com.zallatix.backtrackit.activities.ChordsProgressionActivity;

public final class ChordsSpinnerListener implements AdapterView.OnItemSelectedListener {
    public final int caseId;
    public final ChordsProgressionActivity activity;

    public ChordsSpinnerListener(ChordsProgressionActivity activity, int caseId) {
        this.caseId = caseId;
        this.activity = activity;
    }

    /**
     * Clearing the selection leaves both indices as they are.
     */
    public final void onNothingSelected(AdapterView adapterView) {
    }

    public final void onItemSelected(AdapterView adapterView, View view, int pos, long id) {
        // caseId 0 writes modeIndex and any other value writes rootIndex. Both paths then call
        // populateChords, so the chords are rebuilt after every selection.
        switch (caseId) {
            case 0:
                ChordsProgressionActivity modeActivity = activity;
                modeActivity.modeIndex = pos;
                modeActivity.populateChords();
                break;
            default:
                ChordsProgressionActivity rootActivity = activity;
                rootActivity.rootIndex = pos;
                rootActivity.populateChords();
        }
    }
}
