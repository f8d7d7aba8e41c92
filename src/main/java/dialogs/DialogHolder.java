package dialogs;

/**
 * The same holder as app.dialog.DialogHolder, under the name the rewarded-ad code uses.
 */
public class DialogHolder extends app.dialog.DialogHolder {

    public DialogHolder(Object activity) {
        super(activity);
    }
}
