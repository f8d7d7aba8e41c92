package app.rx;

/**
 * What the home screen hands to the rate dialog's button listener along with the dialog.
 */
public interface RateDialogHelper {
}
