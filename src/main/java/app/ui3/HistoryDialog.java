/*
 * Shows a dialog that lists history strings, with an empty-text view and a clear button. onCreate
 * inflates the layout and looks up the list and empty views before calling refreshList, which
 * writes to both views and so must run after them. refreshList reads a JSON array string from the
 * object that Q1_2.n(context) returns and turns it into an adapter. The clear button hands an
 * empty JSONArray to that same object and then refreshes the list.
 */
package app.ui3;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.homepage.SelectorArrayAdapter;

import com.google.android.gms.internal.measurement.Q1_2;
import com.zallatix.backtrackit.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

public final class HistoryDialog extends AlertDialog implements View.OnClickListener {

    public ListView listView;

    public TextView emptyView;

    public final void refreshList() {
        ArrayList arrayList = new ArrayList();
        String history = Q1_2.n(getContext()).m();
        JSONArray jSONArray;
        // Any exception while parsing falls back to an empty array, so the dialog then shows only
        // the empty text.
        try {
            jSONArray = new JSONArray(history);
        } catch (Exception unused) {
            jSONArray = new JSONArray();
        }
        for (int i = 0; i < jSONArray.length(); i++) {
            // An entry that fails getString is skipped after its stack trace is printed, so the
            // list can be shorter than the array.
            try {
                arrayList.add(jSONArray.getString(i));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        Context context = getContext();
        SelectorArrayAdapter selectorArrayAdapter = new SelectorArrayAdapter(context, 2131558536, arrayList, 0);
        selectorArrayAdapter.items = arrayList;
        selectorArrayAdapter.inflater = (LayoutInflater) context.getSystemService("layout_inflater");
        // The adapter's selection points back at this dialog.
        selectorArrayAdapter.selection = this;
        this.listView.setAdapter(selectorArrayAdapter);
        // 8 is View.GONE and 0 is View.VISIBLE, so the empty text appears only when no entries
        // were read.
        this.emptyView.setVisibility(arrayList.size() != 0 ? 8 : 0);
    }

    @Override
    public final void onClick(View view) {
        if (view.getId() == R.id.clearHistory) {
            Q1_2.n(getContext()).x(new JSONArray());
            refreshList();
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        // Window features have to be requested before content is set, so this call comes before
        // super.onCreate and setContentView.
        requestWindowFeature(1);
        super.onCreate(bundle);
        setContentView(2131558722);
        this.listView = (ListView) findViewById(R.id.listview);
        this.emptyView = (TextView) findViewById(R.id.emptyText);
        findViewById(R.id.clearHistory).setOnClickListener(this);
        refreshList();
    }

    public HistoryDialog(Context context, int i) {
        super(context, i);
    }
}
