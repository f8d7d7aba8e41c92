/*
 * Base for screens with a scale spinner and a key spinner. Each selection stores its index on the
 * activity through SpinnerIndexListener. refreshSelection then looks up the matching note array in
 * Browser.scaleNotes and hands it to the subclass's showScaleNotes. Subclasses supply the spinner
 * item layout and the drawing.
 */
package app.ui;

import android.content.Context;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.appcompat.app.AppCompatActivity;

import com.zallatix.BacktrackitApp;
import com.zallatix.backtrackit.R;

import analytics.Analytics;
import analytics.MessageHelper;
import app.ui3.Browser;

public abstract class ScaleSpinnerActivity extends AppCompatActivity {
    public LinearLayout rootLayout;
    public LayoutInflater inflater;
    public View headerView;
    /**
     * scaleIndex and keyIndex are both 0 until a spinner reports a selection, and refreshSelection
     * reads both.
     */
    public int scaleIndex = 0;
    public int keyIndex;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        Browser.initActivity(this, 0);
        inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        rootLayout = findViewById(R.id.rootlayout);
        headerView = findViewById(R.id.headerView);
        Spinner spinner = findViewById(R.id.scaleSpinner);
        Spinner spinner2 = findViewById(R.id.keyspinner);
        // Scale names fill the first spinner and note names, in the user's naming convention, fill
        // the second. Their positions become scaleIndex and keyIndex.
        String[] items = MessageHelper.scaleNames;


        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,getSpinnerItemLayout(), items);
        spinner.getBackground().setColorFilter(0xFFFFFFFF, PorterDuff.Mode.SRC_ATOP);
        spinner.setAdapter(adapter);
        // Passing false sets the first item without animation. The listeners are attached only
        // afterwards.
        spinner.setSelection(0, false); //Optional to set the selected item.


        items = Analytics.getNoteNames(BacktrackitApp.noteNamingConvention);

        ArrayAdapter<String> adapter2 = new ArrayAdapter<String>(this, getSpinnerItemLayout(), items);
        spinner2.getBackground().setColorFilter(0xFFFFFFFF, PorterDuff.Mode.SRC_ATOP);
        spinner2.setAdapter(adapter2);
        spinner2.setSelection(0, false); //Optional to set the selected item.

        spinner.setOnItemSelectedListener(new SpinnerIndexListener(this, 0));
        spinner2.setOnItemSelectedListener(new SpinnerIndexListener(this, 1));

        // The first drawing uses key "A" with Browser.defaultNotes, before any spinner has
        // reported a selection.
        showScaleNotes("A", Browser.defaultNotes);

    }

    /**
     * The item layout resource used for both spinners.
     */
    public abstract int getSpinnerItemLayout();

    /**
     * Receives a key label and the note array to draw for it.
     */
    public abstract void showScaleNotes(String key, int[] notes);

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        // The home arrow closes the screen. The call still falls through to the superclass.
        if (menuItem.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(menuItem);
    }

    public final void refreshSelection() {
        int i = this.keyIndex;
        int i2 = this.scaleIndex;
        // The table holds 30 entries per key. With keyIndex 2 and scaleIndex 5, entry 65 is used.
        // scaleIndex 31 wraps to 1 and gives entry 61.
        showScaleNotes(Analytics.noteKeys[i], Browser.scaleNotes[(i * 30) + (i2 % 30)]);
    }



}
