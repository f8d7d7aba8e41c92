package common;

/**
 * The same holder as app.dialog.DialogHolder, under the name ActionClickListener uses.
 */
public class DialogHolder extends app.dialog.DialogHolder {

    public DialogHolder(Object activity) {
        super(activity);
    }
}
