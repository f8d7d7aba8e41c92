/*
 * getView builds each row from items, and a checkbox click goes to onEntryChecked. That method
 * updates the entry and the static FolderRegistry.selectedPaths, which is keyed by path and shared
 * with FolderListing, then relabels the select button found in the row's root view. In mode 0, the
 * earlier selection is cleared and every row is redrawn.
 */
package app.picker.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.github.angads25.filepicker.widget.MaterialCheckbox;
import com.zallatix.backtrackit.R;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;

import app.picker.model.FileChooserConfig;
import app.picker.model.FolderEntry;
import app.picker.model.FolderRegistry;

/**
 * Rows of the folder picker. Each folder (not the ".." entry) has a checkbox that adds it to or
 * removes it from FolderRegistry.selectedPaths; the picker's select button then shows the count.
 */
public class FolderAdapter extends BaseAdapter {
    public ArrayList<FolderEntry> items = new ArrayList<>();
    public Context context;
    public FileChooserConfig config;
    /** Told about selection changes by the picker that owns this adapter; may be null. */
    public Object listener;

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public FolderEntry getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        if (view == null) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.dialog_file_list_item, parent, false);
        }
        final FolderEntry entry = items.get(position);
        TextView nameView = view.findViewById(R.id.fname);
        TextView typeView = view.findViewById(R.id.ftype);
        ImageView iconView = view.findViewById(R.id.image_type);
        MaterialCheckbox checkbox = view.findViewById(R.id.file_mark);
        nameView.setText(entry.name);
        iconView.setImageResource(entry.isDirectory ? android.R.drawable.ic_menu_more : android.R.drawable.ic_menu_agenda);
        // A lastModified of 0 is what File gives when the time is unknown, so the date text is
        // left blank.
        if (entry.lastModified > 0) {
            typeView.setText(DateFormat.getDateInstance().format(new Date(entry.lastModified)));
        } else {
            typeView.setText("");
        }
        // The ".." row is recognised by being first and carrying the parent-folder label.
        boolean isParentEntry = position == 0 && entry.path != null && !items.isEmpty()
                && entry.name != null && entry.name.equals(parent.getContext().getString(R.string.label_parent_dir));
        // With config type 1, or no config, only folders get a checkbox; with any other type, only
        // files do.
        boolean selectable = !isParentEntry && (entry.isDirectory == (config == null || config.type == 1));
        checkbox.setOnClickListener(null);
        checkbox.setVisibility(selectable ? View.VISIBLE : View.INVISIBLE);
        // The tick comes from the registry, not entry.marked, so redrawn rows match the shared
        // selection.
        checkbox.setChecked(FolderRegistry.selectedPaths.containsKey(entry.path));
        checkbox.setOnClickListener(v -> {
            boolean checked = ((MaterialCheckbox) v).isChecked();
            ((MaterialCheckbox) v).D = checked;
            onEntryChecked(entry, checked, v);
        });
        return view;
    }

    /** Updates the selection and the picker's select button. */
    public void onEntryChecked(FolderEntry entry, boolean checked, View row) {
        entry.marked = checked;
        if (checked) {
            if (config != null && config.mode == 0) {
                // Mode 0 clears the map first, so at most one path stays selected.
                FolderRegistry.selectedPaths.clear();
            }
            // Because the map is keyed by path, checking the same path again replaces its entry
            // instead of adding another.
            FolderRegistry.selectedPaths.put(entry.path, entry);
        } else {
            FolderRegistry.selectedPaths.remove(entry.path);
        }
        if (config != null && config.mode == 0) {
            // This redraw removes the tick from whichever row was previously selected.
            notifyDataSetChanged();
        }
        Button select = row.getRootView().findViewById(R.id.select);
        if (select == null) {
            // If the select button is not in this view tree, the selection is still updated but no
            // label changes.
            return;
        }
        String label = row.getContext().getString(R.string.choose_button_label);
        int size = FolderRegistry.selectedPaths.size();
        int color = row.getContext().getColor(R.color.folder_picker_accent);
        if (size == 0) {
            select.setEnabled(false);
            // The color keeps its RGB and gets alpha 0x80, so 0xFF3366CC becomes 0x803366CC, about
            // half transparent.
            select.setTextColor((color & 0x00FFFFFF) | 0x80000000);
            select.setText(label);
        } else {
            select.setEnabled(true);
            select.setTextColor(color);
            // With three paths selected, the button shows the label followed by " (3) ".
            select.setText(label + " (" + size + ") ");
        }
    }
}
