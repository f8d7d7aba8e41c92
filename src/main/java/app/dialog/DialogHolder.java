package app.dialog;

/**
 * The player screen's dialogs, held together so the button listeners of one dialog can close it
 * and reach the screen: activity is the PlayerActivity, owner what the dialogs act for.
 */
public class DialogHolder {
    public Object activity;
    public Object owner;
    public Object dialog;
    public Object messageDialog;
    public Object playNextDialog;
    public Object saveTrackDialog;
    public Object saveLoopDialog;

    public DialogHolder(Object activity) {
        this.activity = activity;
    }
}
