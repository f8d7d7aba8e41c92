/*
 * Feeds a list widget either tempo rows (itemType 1 or any value other than 0) or keyword rows
 * with a remove button (itemType 0), and every override switches on itemType. Rows reuse
 * convertView with a small holder kept as its tag. Clicks reach MultiActionClickListener with this
 * adapter, an action code and the row's item. The overrides read the public items list and
 * inflater, which callers set; the list given to the constructor goes only to ArrayAdapter.
 */
package app.homepage;

import app.ui.MultiActionClickListener;
import app.ui3.Browser;

import android.content.Context;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zallatix.backtrackit.R;
import com.zallatix.backtrackit.objects.Tempo;

import java.util.ArrayList;
import java.util.List;

public final class SelectorArrayAdapter extends ArrayAdapter {

	/**
	 * 0 selects keyword rows; 1 and any other value select tempo rows, since default shares case
	 * 1.
	 */
	public final int itemType;
    public ArrayList items;
    public LayoutInflater inflater;
    public Object selection;
	
	public SelectorArrayAdapter(Context context, int resource, List clickListener, int type) {
		super(context, resource, clickListener);

        itemType = type;
	}

    @Override
    public int getCount() {

        switch(itemType) {
            default:
            case 1:
                // Tempo mode needs items to be set; keyword mode reports 0 for a null list.
                return items.size();

            case 0:
                return items == null ? 0 : items.size();
    		
    	}
    }

    @Override
    public Object getItem(int position) {
    	
    	switch(itemType) {
	    	default:
            case 1:
                // items must hold Tempo objects in tempo mode and Strings in keyword mode, or the
                // casts throw.
                return (Tempo) items.get(position);

	    	case 0:
	    		return (String) items.get(position);
	    		
    	}
    }

    @Override
    public long getItemId(int position) {
        switch (itemType) {
            default:
            case 1:
                return position;

            case 0:
                return position;

        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {


    	switch(itemType) {
        default:
        case 1:

            TempoViewHolder tempoViewHolder = null;

            // Because itemType never changes for an adapter, a reused view always carries the
            // holder class this branch expects.
            if (convertView == null) {

                convertView = inflater.inflate(2131558748, null);

                tempoViewHolder = new TempoViewHolder();
                tempoViewHolder.tempoText = convertView.findViewById(R.id.text_tempo);

                convertView.setTag(tempoViewHolder);
            } else {
                tempoViewHolder = (TempoViewHolder) convertView.getTag();
            }

            Tempo current = (Tempo) items.get(position);
            convertView.setOnClickListener(new MultiActionClickListener(this, 3, current));
            // A positive bpm shows as its number followed by "s", with the number doubled in size
            // and in the accent color. For example, bpm 120 gives "120s" with spans over indices 0
            // to 3. Zero or less shows empty text.
            if (current.getBpm() > 0) {
                final String bpm = current.getBpm() + "s";
                final SpannableString bpmStr = new SpannableString(bpm);
                bpmStr.setSpan(new RelativeSizeSpan(2f), 0, bpm.indexOf('s'), 0);
                bpmStr.setSpan(new ForegroundColorSpan(Browser.accentColor), 0, bpm.indexOf('s'), 0);
                tempoViewHolder.tempoText.setText(bpmStr);
            } else {
                tempoViewHolder.tempoText.setText("");
            }

            break;

        case 0:

            LabelViewHolder labelViewHolder = null;

            if (convertView == null) {

                convertView = inflater.inflate(2131558536, null);

                labelViewHolder = new LabelViewHolder();
                labelViewHolder.label = convertView.findViewById(R.id.keyword);
                labelViewHolder.removeButton = convertView.findViewById(R.id.remove);

                convertView.setTag(labelViewHolder);
            } else {
                labelViewHolder = (LabelViewHolder) convertView.getTag();
            }

            final String keyword = (String) items.get(position);
            // The remove click passes the keyword under action code 1; setText runs only for a
            // non-null keyword.
            labelViewHolder.removeButton.setOnClickListener(new MultiActionClickListener(this, 1, keyword));

            if (keyword != null)
                labelViewHolder.label.setText(keyword);

            break;

	    }
    	
    	return convertView;
    	
    }
    
    
}
