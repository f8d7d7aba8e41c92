/*
 * Handles the two FolderPickerDialog buttons. Action 0 copies the folder keys out of
 * FolderRegistry.selectedPaths and merges them, by canonical path and without duplicates, into the
 * JSON array parsed from Q1_2. It passes that array to x, sets refreshsonglist on the activity's
 * result intent and calls updateAccountSection. Any other action only dismisses.
 */
package app.folders;

import app.holders.ActivityHolder;
import app.picker.model.FolderRegistry;
import com.google.android.gms.internal.measurement.Q1_2;
import com.zallatix.backtrackit.activities.SettingsActivity;

import android.view.View;

import java.io.File;
import java.util.Iterator;
import java.util.Set;

import org.json.JSONArray;

public final class SaveFoldersClickListener implements View.OnClickListener {

    public final FolderPickerDialog dialog;

    public SaveFoldersClickListener(FolderPickerDialog dialog, int i) {
        this.action = i;
        this.dialog = dialog;
    }

    public final int action;

    @Override
    public void onClick(View view) {
        switch (action) {
            default:
                dialog.dismiss();
                break;
            case 0:
                // Keys are copied out before dismiss, which replaces the shared map.
                Set<String> keys = FolderRegistry.selectedPaths.keySet();
                int position = 0;
                String[] folders = new String[keys.size()];
                Iterator<String> iter = keys.iterator();
                while (iter.hasNext()) {
                    String next = iter.next();
                    folders[position++] = next;
                }
                ActivityHolder activityHolder = dialog.activityRef;
                // With no activity holder, or with nothing selected, the dialog just closes.
                if (activityHolder != null) {
                    String[] locationPermissions = SettingsActivity.locationPermissions;
                    SettingsActivity activity = (SettingsActivity) activityHolder.activity;
                    int length = folders.length;
                    if (length != 0) {
                        Q1_2 prefs = Q1_2.n(activity);
                        String stringPaths = prefs.m();
                        JSONArray pathsArray = new JSONArray();
                        // An unparsable string leaves pathsArray as the empty array made above.
                        try {
                            pathsArray = new JSONArray(stringPaths);
                        } catch (Exception e) {
                        }

                        // Add each selected folder once, by canonical path
                        for (position = 0; position < length; position++) {
                            // Each folder has its own try, so a path whose canonical form can't be
                            // resolved is logged and skipped while the rest are still added.
                            try {
                                String path = folders[position];
                                String cPath = new File(path).getCanonicalPath();
                                boolean found = false;
                                // Compared with stored entries exactly as they are: selecting
                                // /sdcard/Music/../Music adds /sdcard/Music only if that string is
                                // not already in the array.
                                for (int i = 0; i < pathsArray.length(); i++) {
                                    if (pathsArray.get(i).equals(cPath)) {
                                        found = true;
                                        break;
                                    }
                                }
                                if (!found) {
                                    pathsArray.put(cPath);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        Q1_2.n(activity).x(pathsArray);
                        activity.resultIntent.putExtra("refreshsonglist", true);
                        activity.updateAccountSection();
                    }
                }
                dialog.dismiss();
                break;
        }
    }
}
