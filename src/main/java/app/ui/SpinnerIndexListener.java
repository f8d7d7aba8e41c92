/*
 * Selection listener for ScaleSpinnerActivity: mode 0 stores the chosen position as scaleIndex and
 * any other mode stores it as keyIndex. refreshSelection then redraws.
 */
package app.ui;

import android.view.View;
import android.widget.AdapterView;

public final class SpinnerIndexListener implements AdapterView.OnItemSelectedListener {
    public final int mode;
    public final ScaleSpinnerActivity host;

    public SpinnerIndexListener(ScaleSpinnerActivity host, int mode) {
        this.mode = mode;
        this.host = host;
    }

    @Override
    public final void onNothingSelected(AdapterView<?> adapterView) {
        int mode = this.mode;
    }

    @Override
    public final void onItemSelected(AdapterView<?> adapterView, View view, int i, long j) {
        switch (this.mode) {
            case 0: {
                ScaleSpinnerActivity scaleSpinnerActivity = this.host;
                // The spinner position is used directly as the index, so the adapter order must
                // match the layout of Browser.scaleNotes and Analytics.noteKeys.
                scaleSpinnerActivity.scaleIndex = i;
                scaleSpinnerActivity.refreshSelection();
            }
            break;
            default: {
                ScaleSpinnerActivity scaleSpinnerActivity = this.host;
                scaleSpinnerActivity.keyIndex = i;
                scaleSpinnerActivity.refreshSelection();
            }
            break;
        }
    }
}
