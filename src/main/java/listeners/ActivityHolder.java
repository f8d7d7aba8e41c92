package listeners;

/**
 * The same holder as app.holders.ActivityHolder, under the name SettingsClickHandler uses.
 */
public class ActivityHolder extends app.holders.ActivityHolder {

    public ActivityHolder(int kind, Object activity) {
        super(kind, activity);
    }
}
