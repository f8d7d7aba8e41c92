package com.zallatix.backtrackit.visualnote;

/**
 * Receives the address of the Visual Note device the user picked.
 */
public interface OnVisualNoteSelectedListener {

    void onVisualNoteSelected(String mac);
}
