/*
 * A selection listener whose caseId decides the target type. Case 0 sets the chord mode on a
 * PianoSyncedActivity, case 1 reveals a search holder's list selection, and other values select a
 * suggestion on a SearchView. onNothingSelected does nothing for any caseId.
 */
package app.ui;

import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.widget.SearchView;

import analytics.Analytics;
import analytics.MessageHelper;
import app.search.ListSelectionHolder;
import app.search.SearchHolder;

public final class SpinnerSelectionListener2 implements AdapterView.OnItemSelectedListener {
    public final int caseId;
    public final Object target;
    
    public SpinnerSelectionListener2(int caseId, Object target) {
        this.caseId = caseId;
        this.target = target;
    }

    public final void onNothingSelected(AdapterView adapterView) {
        switch(this.caseId) {
            case 0:
                break;
            case 1:
                break;
            default:
        }
    }

    public final void onItemSelected(AdapterView adapterView, View view, int pos, long id) {
        switch (caseId) {
            case 0:
                // pos indexes MessageHelper.qualities, the same array the key spinner shows, so it
                // is stored as modeIndex and applied with the current root.
                PianoSyncedActivity pianoSyncedActivity = (PianoSyncedActivity) target;
                pianoSyncedActivity.modeIndex = pos;
                pianoSyncedActivity.applyChord(Analytics.NOTE_NAMES[pianoSyncedActivity.rootIndex], MessageHelper.qualities[pos]);
                break;
            case 1:
                // Position -1 (no item) is ignored, and a missing selectionHolder is skipped.
                if (pos != -1) {
                    SearchHolder searchHolder = (SearchHolder) target;
                    ListSelectionHolder selectionHolder = searchHolder.selectionHolder;
                    if (selectionHolder != null) {
                        selectionHolder.setListSelectionHidden(false);
                    }
                }
                break;
            default:
                // Here the target is a SearchView rather than a SearchHolder, and pos is passed
                // straight through.
                SearchHolder.selectSuggestion((SearchView) target, pos);
        }
    }
}
