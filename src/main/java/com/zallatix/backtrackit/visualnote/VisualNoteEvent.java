package com.zallatix.backtrackit.visualnote;

/**
 * Posted on the event bus when a Visual Note device connects or disconnects.
 */
public class VisualNoteEvent {

    public static final int VISUAL_NOTE_CONNECTED = 953;
    public static final int VISUAL_NOTE_DISCONNECTED = 954;

    /** VISUAL_NOTE_CONNECTED or VISUAL_NOTE_DISCONNECTED. */
    public int event;

    public VisualNoteEvent(int event) {
        this.event = event;
    }
}
