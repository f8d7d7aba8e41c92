/*
 * Onboarding screen where the user picks one main instrument from seven radio options.
 * onCreateView inflates the layout, gives each row layout its own DelegatingClickListener with an
 * index, gives all RadioButtons one shared MultiClickListener, and pre-checks a button from the
 * value read through Q1_2. saveInstrument writes a selection code through the same Q1_2 object and
 * then logs it as an analytics event.
 */
package app.onboarding;

import app.ui.MultiClickListener;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.gms.internal.measurement.Q1_2;

import com.zallatix.backtrackit.R;

import analytics.Analytics;

import java.util.ArrayList;
import java.util.HashMap;

public class InstrumentFragment extends Fragment {
    /**
     * These button fields are assigned only in onCreateView, so they are null until the view has
     * been created.
     */
    public RadioButton guitarButton;
    public RadioButton drumsButton;
    public RadioButton bassButton;
    public RadioButton pianoButton;
    public RadioButton singerButton;
    public RadioButton violinButton;
    public RadioButton otherButton;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewGroup rootView = (ViewGroup) inflater.inflate(R.layout.fragment_onboarding_instrument, container, false);

        // Set header text
        TextView headerText = (TextView) rootView.findViewById(R.id.headerText);
        // The header text is set in code, replacing whatever the layout holds; the newlines break
        // it into three lines.
        headerText.setText("Select Your\nMain\nTalent");

        View guitarButtonLayout = rootView.findViewById(R.id.guitarButtonLayout);
        View drumsButtonLayout = rootView.findViewById(R.id.drumsButtonLayout);
        View bassButtonLayout = rootView.findViewById(R.id.bassButtonLayout);
        View pianoButtonLayout = rootView.findViewById(R.id.pianoButtonLayout);
        View singerButtonLayout = rootView.findViewById(R.id.singerButtonLayout);
        View violinButtonLayout = rootView.findViewById(R.id.violinButtonLayout);
        View otherButtonLayout = rootView.findViewById(R.id.otherButtonLayout);

        bassButton = (RadioButton) rootView.findViewById(R.id.bassButton);
        // Taps on a row's layout go to a DelegatingClickListener built with this fragment and a
        // row index; the indices run 0 to 6 in the order bass, guitar, piano, singer, drums,
        // violin, other.
        bassButtonLayout.setOnClickListener(new DelegatingClickListener(this, 0));
        guitarButton = (RadioButton) rootView.findViewById(R.id.guitarButton);
        guitarButtonLayout.setOnClickListener(new DelegatingClickListener(this, 1));
        pianoButton = (RadioButton) rootView.findViewById(R.id.pianoButton);
        pianoButtonLayout.setOnClickListener(new DelegatingClickListener(this, 2));
        singerButton = (RadioButton) rootView.findViewById(R.id.singerButton);
        singerButtonLayout.setOnClickListener(new DelegatingClickListener(this, 3));
        drumsButton = (RadioButton) rootView.findViewById(R.id.drumsButton);
        drumsButtonLayout.setOnClickListener(new DelegatingClickListener(this, 4));
        violinButton = (RadioButton) rootView.findViewById(R.id.violinButton);
        violinButtonLayout.setOnClickListener(new DelegatingClickListener(this, 5));
        otherButton = (RadioButton) rootView.findViewById(R.id.otherButton);
        otherButtonLayout.setOnClickListener(new DelegatingClickListener(this, 6));

        // The list follows the same order as the row indices above and is handed whole to the
        // shared MultiClickListener, so reordering it changes which button each position refers
        // to.
        ArrayList<RadioButton> instrumentList = new ArrayList<RadioButton>();
        instrumentList.add(bassButton);
        instrumentList.add(guitarButton);
        instrumentList.add(pianoButton);
        instrumentList.add(singerButton);
        instrumentList.add(drumsButton);
        instrumentList.add(violinButton);
        instrumentList.add(otherButton);

        // Without an attached context nothing is restored, and the buttons keep whatever checked
        // state the layout gives them.
        if (getContext() != null) {
            // The value from t() is matched against codes 0 to 6 using the same code-to-instrument
            // mapping that saveInstrument logs, e.g. 2 checks bass and 0 checks other; -1 or any
            // other value checks no button.
            int instrumentSelection = Q1_2.n(getContext()).t();
            if (instrumentSelection != -1) {
                if (instrumentSelection == 2) {
                    bassButton.setChecked(true);
                } else if (instrumentSelection == 1) {
                    guitarButton.setChecked(true);
                } else if (instrumentSelection == 4) {
                    drumsButton.setChecked(true);
                } else if (instrumentSelection == 6) {
                    singerButton.setChecked(true);
                } else if (instrumentSelection == 5) {
                    violinButton.setChecked(true);
                } else if (instrumentSelection == 3) {
                    pianoButton.setChecked(true);
                } else if (instrumentSelection == 0) {
                    otherButton.setChecked(true);
                }
            }
        }

        // A single MultiClickListener, built with this fragment, the tag 12 and the full button
        // list, is shared by all seven buttons.
        View.OnClickListener cl = new MultiClickListener(this, 12, instrumentList);
        for (RadioButton rb : instrumentList) {
            rb.setOnClickListener(cl);
        }

        TextView headerText0 = (TextView) rootView.findViewById(R.id.headerText0);
        TextView headerText1 = (TextView) rootView.findViewById(R.id.headerText1);
        TextView headerText2 = (TextView) rootView.findViewById(R.id.headerText2);
        TextView headerText3 = (TextView) rootView.findViewById(R.id.headerText3);
        TextView headerText4 = (TextView) rootView.findViewById(R.id.headerText4);
        TextView headerText5 = (TextView) rootView.findViewById(R.id.headerText5);
        TextView headerText6 = (TextView) rootView.findViewById(R.id.headerText6);

        ArrayList<TextView> headerTextList = new ArrayList<TextView>();
        headerTextList.add(headerText0);
        headerTextList.add(headerText1);
        headerTextList.add(headerText2);
        headerTextList.add(headerText3);
        headerTextList.add(headerText4);
        headerTextList.add(headerText5);
        headerTextList.add(headerText6);

        return rootView;
    }

    /**
     * The selection is stored through Q1_2 before the analytics block, so a failure while logging
     * does not undo the stored value.
     */
    public final void saveInstrument(int selection) {
        Q1_2.n(getContext()).B(selection);

        // Any exception from building or sending the event is caught and ignored, leaving the
        // already-stored selection in place.
        try {
            HashMap properties = new HashMap();
            String instrument;
            // Maps the code to the logged label, e.g. selection 4 logs instrument=drums, and any
            // value outside 0 to 6 logs "unselected".
            switch (selection) {
                case 0:
                    instrument = "other";
                    break;
                case 1:
                    instrument = "guitar";
                    break;
                case 2:
                    instrument = "bass";
                    break;
                case 3:
                    instrument = "piano";
                    break;
                case 4:
                    instrument = "drums";
                    break;
                case 5:
                    instrument = "violin";
                    break;
                case 6:
                    instrument = "singer";
                    break;
                default:
                    instrument = "unselected";
                    break;
            }
            properties.put("instrument", instrument);
            Analytics.logEvent(getContext(), "User Instrument Set", properties);
        } catch (Exception e) {
        }
    }
}
