/*
 * Shows a dialog that browses folders below a configured root and lets the user tick folders,
 * whose paths collect as the keys of the shared FolderRegistry.selectedPaths map. onCreate wires
 * the views and a FolderAdapter over the entries list. onStart and show check the external storage
 * read permission, and onStart fills the list with the opening directory. onItemClick and
 * onBackPressed change directory by clearing entries, adding an up entry when below the root, and
 * letting FolderListing append the folder's contents. The caller must set context, fileRoots,
 * filter and entries first, since the constructor sets none of them.
 */
package app.folders;

import app.handlers2.DelegatingHandler;
import app.holders.ActivityHolder;
import app.listing.FolderListing;
import app.picker.adapter.FolderAdapter;
import app.picker.filter.FileChooserAdapter;
import app.picker.model.FileChooserConfig;
import app.picker.model.FolderEntry;
import app.picker.model.FolderRegistry;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.github.angads25.filepicker.widget.MaterialCheckbox;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

public final class FolderPickerDialog extends Dialog implements AdapterView.OnItemClickListener {
    public Button selectButton;
    public FileChooserConfig fileRoots;
    public FileChooserAdapter filter;
    /**
     * Read by SaveFoldersClickListener; when null, confirming only closes the dialog.
     */
    public ActivityHolder activityRef;
    /**
     * Separate from the Dialog's own context and never set in this class; every string, color,
     * toast and permission check goes through it.
     */
    public Context context;
    /**
     * Rows of the current directory; below the root, index 0 is the up entry whose path is the
     * parent, which onBackPressed relies on.
     */
    public ArrayList<FolderEntry> entries;
    public FolderAdapter adapter;
    public ListView listView;
    public TextView subtitleText;
    /**
     * When non-null, subtitleText shows this text in place of nameText.
     */
    public String titleText;
    public TextView nameText;
    /**
     * Label of selectButton, loaded from resources on first use when left null.
     */
    public String selectText;
    public TextView pathText;

    // the label, settings and list adapter as ClickDispatcher kind 6 names them
    public String selectLabel;
    public FileChooserConfig properties;
    public android.widget.BaseAdapter listAdapter;

    public FolderPickerDialog(Context context) {
        super(context);
    }

    /**
     * With a title, subtitleText shows it and nameText is hidden; without one, the reverse.
     * INVISIBLE keeps each view's space in the layout. It returns early until onCreate has found
     * both views, because setTitle may call it sooner.
     */
    public final void updateTitleVisibility() {
        View subtitleView = subtitleText;
        if (subtitleView == null || nameText == null) {
            return;
        }
        if (titleText != null) {
            if (subtitleView.getVisibility() == View.INVISIBLE) {
                subtitleText.setVisibility(View.VISIBLE);
            }
            subtitleText.setText(titleText);

            if (nameText.getVisibility() == View.VISIBLE) {
                nameText.setVisibility(View.INVISIBLE);
            }
            return;
        }

        if (subtitleView.getVisibility() == View.VISIBLE) {
            subtitleText.setVisibility(View.INVISIBLE);
        }
        if (nameText.getVisibility() == View.INVISIBLE) {
            nameText.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void dismiss() {
        // Both dialog buttons end here, so the next dialog opens with no folder ticked.
        FolderRegistry.selectedPaths = new HashMap<>();
        entries.clear();
        super.dismiss();
    }

    @Override
    public final void onBackPressed() {
        String currentName = nameText.getText().toString();
        if (entries.size() > 0) {
            // Below the root, index 0 is the up entry, so homeDir is the parent directory to
            // return to.
            File homeDir = new File(((FolderEntry) entries.get(0)).path);
            // Being at the root is judged by folder name alone; back at the root closes the
            // dialog.
            if (currentName.equals(fileRoots.rootDir.getName())) {
                super.onBackPressed();
            } else {
                nameText.setText(homeDir.getName());
                pathText.setText(homeDir.getAbsolutePath());
                entries.clear();
                // No up entry is added once the folder shown is named like the root, e.g. after
                // going back from root/Music to root.
                if (!homeDir.getName().equals(fileRoots.rootDir.getName())) {
                    String backText = context.getString(2131951976);
                    FolderEntry backEntry = new FolderEntry();
                    backEntry.name = backText;
                    backEntry.isDirectory = true;
                    backEntry.path = homeDir.getParentFile().getAbsolutePath();
                    backEntry.lastModified = homeDir.lastModified();
                    entries.add(backEntry);
                }
                // listDirectory gets the list with the optional up entry first, and its result
                // becomes the new entries.
                entries = FolderListing.listDirectory(entries, homeDir, filter);
                adapter.notifyDataSetChanged();
            }
            updateTitleVisibility();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(2131558535);
        listView = (ListView) findViewById(2131362217);
        selectButton = (Button) findViewById(2131362785);
        // With nothing selected yet, the select button starts disabled, in the resource color at
        // alpha 128 of 255, about half opacity.
        if (FolderRegistry.selectedPaths.size() == 0) {
            selectButton.setEnabled(false);
            Context ctx = context;
            int color = ctx.getResources().getColor(2131099735, ctx.getTheme());
            selectButton.setTextColor(Color.argb(128, Color.red(color), Color.green(color), Color.blue(color)));
        }
        nameText = (TextView) findViewById(2131362111);
        subtitleText = (TextView) findViewById(2131362949);
        pathText = (TextView) findViewById(2131362100);
        Button cancelButton = (Button) findViewById(2131362008);
        // Action 0 confirms the selection and action 1 only closes the dialog.
        selectButton.setOnClickListener(new SaveFoldersClickListener(this, 0));
        cancelButton.setOnClickListener(new SaveFoldersClickListener(this, 1));
        // The adapter is given this same list object and config; listAdapter and properties alias
        // adapter and fileRoots.
        ArrayList<FolderEntry> entriesList = entries;
        FolderAdapter folderAdapter = new FolderAdapter();
        folderAdapter.items = entriesList;
        folderAdapter.context = context;
        folderAdapter.config = fileRoots;
        adapter = folderAdapter;
        listAdapter = folderAdapter;
        properties = fileRoots;
        folderAdapter.listener = new DelegatingHandler(6, this);
        listView.setAdapter(folderAdapter);
        updateTitleVisibility();
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        // Positions past the end of entries are ignored.
        if (entries.size() > position) {
            FolderEntry selectedEntry = entries.get(position);
            if (selectedEntry.isDirectory) {
                File selectedFolder = new File(selectedEntry.path);
                // For an unreadable folder only a toast appears, and the current listing stays.
                if (!selectedFolder.canRead()) {
                    Toast.makeText(context, 2131951844, Toast.LENGTH_SHORT).show();
                    return;
                }
                selectedFolder = new File(selectedEntry.path);
                nameText.setText(selectedFolder.getName());
                updateTitleVisibility();
                pathText.setText(selectedFolder.getAbsolutePath());
                entries.clear();
                // Same up-entry rule as onBackPressed: none when the opened folder is named like
                // the root.
                if (!selectedFolder.getName().equals(fileRoots.rootDir.getName())) {
                    String backText = context.getString(2131951976);
                    FolderEntry backEntry = new FolderEntry();
                    backEntry.name = backText;
                    backEntry.isDirectory = true;
                    backEntry.path = selectedFolder.getParentFile().getAbsolutePath();
                    backEntry.lastModified = selectedFolder.lastModified();
                    entries.add(backEntry);
                }
                entries = FolderListing.listDirectory(entries, selectedFolder, filter);
                adapter.notifyDataSetChanged();
            } else {
                // A click elsewhere on a file row is passed on to that row's checkbox, as if it
                // were tapped.
                MaterialCheckbox cb = view.findViewById(2131362219);
                cb.performClick();
            }
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        if (selectText == null) {
            selectText = context.getResources().getString(2131951716);
        }
        selectButton.setText(selectText);

        // Without read permission nothing is listed and the rows get no click listener.
        if (context.checkCallingOrSelfPermission("android.permission.READ_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED) {
            entries.clear();
            File currentDir;
            FileChooserConfig fileRoots = this.fileRoots;
            // Open at the start directory when it lies below the root, otherwise at the root or the fallback
            if (fileRoots.startDir.isDirectory() && !fileRoots.startDir.getAbsolutePath().equals(fileRoots.rootDir.getAbsolutePath()) && isBelow(fileRoots.startDir.getAbsolutePath(), fileRoots.rootDir.getAbsolutePath())) {
                currentDir = new File(fileRoots.startDir.getAbsolutePath());
                FolderEntry upEntry = new FolderEntry();
                upEntry.name = context.getString(2131951976);
                upEntry.isDirectory = true;
                upEntry.path = currentDir.getParentFile().getAbsolutePath();
                upEntry.lastModified = currentDir.lastModified();
                entries.add(upEntry);
            } else {
                // No up entry is added in this branch, so the root or the fallback opens as the
                // top level.
                if (!fileRoots.rootDir.exists() || !fileRoots.rootDir.isDirectory()) {
                    currentDir = new File(fileRoots.fallbackDir.getAbsolutePath());
                } else {
                    currentDir = new File(fileRoots.rootDir.getAbsolutePath());
                }
            }
            nameText.setText(currentDir.getName());
            pathText.setText(currentDir.getAbsolutePath());
            updateTitleVisibility();

            entries = FolderListing.listDirectory(entries, currentDir, filter);
            adapter.notifyDataSetChanged();
            // Item clicks are wired only after the first listing is in place.
            listView.setOnItemClickListener(this);
        }
    }

    /**
     * A separator is appended before the prefix test so that a sibling sharing a prefix doesn't
     * count: root /a/b gives prefix /a/b/, so /a/b/c is below it but /a/bc is not.
     */
    private static boolean isBelow(String childPath, String rootPath) {
        String prefix = rootPath.endsWith(File.separator) ? rootPath : rootPath + File.separator;
        return childPath.startsWith(prefix);
    }

    @Override
    public final void setTitle(CharSequence charSequence) {
        // A null title clears titleText and brings nameText back.
        if (charSequence != null) {
            titleText = charSequence.toString();
        } else {
            titleText = null;
        }
        updateTitleVisibility();
    }

    @Override
    public final void show() {
        Context context = this.context;
        // Without read permission the dialog is not shown and the permission is requested instead,
        // so context must be an Activity here.
        if (context.checkCallingOrSelfPermission("android.permission.READ_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED) {
            // super.show runs first so that onCreate has already found selectButton before its
            // text is set.
            super.show();
            if (selectText == null) {
                selectText = context.getResources().getString(2131951716);
            }
            selectButton.setText(selectText);
            // The label carries the selection count, e.g. "Select" with 3 folders ticked becomes
            // "Select (3) ".
            int size = FolderRegistry.selectedPaths.size();
            if (size == 0) {
                selectButton.setText(selectText);
            } else {
                selectButton.setText(selectText + " (" + size + ") ");
            }
        } else {
            ((Activity) context).requestPermissions(new String[]{"android.permission.READ_EXTERNAL_STORAGE"}, 112);
        }
    }
}
