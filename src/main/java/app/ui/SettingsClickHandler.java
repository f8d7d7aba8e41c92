/*
 * Handles each tappable row of the settings screen, the row being chosen by the mode given at
 * construction. Most modes log an analytics event and then open a URL, a store listing, a share
 * chooser, another activity or a dialog. Modes 5 and 8 toggle a hardware connection and only
 * connect after a permission check. Mode 0 builds an email intent by hand, and the default mode
 * builds and shows a folder picker rooted at /mnt. Every branch ends in break or return, so no
 * mode runs into the next.
 */
package app.ui;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.google.android.gms.internal.consent_sdk.zza;
import com.zallatix.backtrackit.activities.LicensesActivity;
import com.zallatix.backtrackit.activities.SettingsActivity;
import com.zallatix.backtrackit.activities.purchase.PurchaseActivity;
import com.zallatix.backtrackit.fretzealot.FretZealotManager;
import com.zallatix.backtrackit.visualnote.VisualNoteManager;

import app.holders.ActivityHolder;
import pickerconfig.FileChooserConfig;
import pickerfilter.FileChooserAdapter;
import analytics.Analytics;
import analytics.MessageHelper;
import app.folders.FolderPickerDialog;
import app.ui3.Browser;
import app.ui3.HistoryDialog;
import util.IntentUtils;

import java.io.File;
import java.util.ArrayList;

public final class SettingsClickHandler implements View.OnClickListener{
    public final int mode;
    public final SettingsActivity activity;
    public SettingsClickHandler(SettingsActivity activity,int mode) {
        this.mode = mode;
        this.activity = activity;
    }
    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0: {
                // The calling package, and later the calling activity if one is found, go under
                // both the AndroidX and the support-library extra keys, so a reader using either
                // key finds them.
                Intent intent = new Intent().setAction("android.intent.action.SEND");
                intent.putExtra("androidx.core.app.EXTRA_CALLING_PACKAGE", activity.getPackageName());
                intent.putExtra("android.support.v4.app.EXTRA_CALLING_PACKAGE", activity.getPackageName());
                intent.addFlags(524288);
                // Unwrap the context until the hosting activity is found
                Context context = activity;
                Activity callingActivity;
                // The search stops with no activity as soon as a context is not a ContextWrapper;
                // since it starts from the activity itself, the first pass finds it here.
                while (true) {
                    if (!(context instanceof ContextWrapper)) {
                        callingActivity = null;
                        break;
                    }
                    if (context instanceof Activity) {
                        callingActivity = (Activity) context;
                        break;
                    }
                    context = ((ContextWrapper) context).getBaseContext();
                }
                if (callingActivity != null) {
                    ComponentName componentName = callingActivity.getComponentName();
                    intent.putExtra("androidx.core.app.EXTRA_CALLING_ACTIVITY", componentName);
                    intent.putExtra("android.support.v4.app.EXTRA_CALLING_ACTIVITY", componentName);
                }
                intent.setType("message/rfc822");
                ArrayList<String> recipients = new ArrayList<>();
                recipients.add("contact@music-app.example");
                // Addresses already in the EMAIL extra are appended after the fixed recipient; on
                // this fresh intent there are none, so length is 0 and the array holds one
                // address.
                String[] existingRecipients = intent.getStringArrayExtra("android.intent.extra.EMAIL");
                int length;
                if (existingRecipients != null) {
                    length = existingRecipients.length;
                } else {
                    length = 0;
                }
                String[] allRecipients = new String[recipients.size() + length];
                recipients.toArray(allRecipients);
                if (existingRecipients != null) {
                    System.arraycopy(existingRecipients, 0, allRecipients, recipients.size(), length);
                }
                intent.putExtra("android.intent.extra.EMAIL", allRecipients);
                intent.setAction("android.intent.action.SEND");
                // The stream extra and clip data are removed and the lowest flag bit is cleared
                // before the chooser opens, so the message carries only text settings and
                // recipients.
                intent.removeExtra("android.intent.extra.STREAM");
                intent.setClipData(null);
                intent.setFlags(intent.getFlags() & ~1);
                activity.startActivity(Intent.createChooser(intent, null));
                break;
            }
            case 1:
                Analytics.logEvent(activity, "User clicked on Website in Settings");
                Browser.open(activity, "http://www.music-app.example");
                break;
            case 2:
                Analytics.logEvent(activity, "User clicked on Tiktok in Settings");
                activity.openUrl("https://www.tiktok.com/@musicapp");
                break;
            case 3:
                // Modes 3 and 4 open the purchase screen the same way, tagged with the Settings
                // source, and replace the default transition with the given animations.
                PurchaseActivity.start(activity, "Settings", false);
                activity.overridePendingTransition(2130772016, 2130772013);
                break;
            case 4:
                PurchaseActivity.start(activity, "Settings", false);
                activity.overridePendingTransition(2130772016, 2130772013);
                break;
            case 5:
                // If the device is connected, the tap disconnects it and only prints a failure;
                // otherwise the tap starts the permission check, where false picks this device and
                // true, in mode 8, picks the other one.
                if (FretZealotManager.getInstance(activity).isConnected()) {
                    try {
                        FretZealotManager.getInstance(activity).disconnect();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    Analytics.logEvent(activity, "User clicked on Fret Zealot connect");
                    activity.checkPermissionsAndConnect(false);
                }
                break;
            case 6:
                Analytics.logEvent(activity, "User clicked on Instagram in Settings");
                activity.openUrl(activity.getString(2131951966));
                break;
            case 7:
                // Passes the activity and an InitCallback in its mode 1 down the call chain that
                // starts at zza.zza(activity).
                zza.zza(activity).zzc().zze(activity, new InitCallback(activity, 1));
                break;
            case 8:
                if (VisualNoteManager.getInstance(activity).isConnected()) {
                    try {
                        VisualNoteManager.getInstance(activity).disconnect();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    Analytics.logEvent(activity, "User clicked on Visual Note connect");
                    activity.checkPermissionsAndConnect(true);
                }
                break;
            case 9: {
                // A new history dialog opens only when none exists or the previous one is no
                // longer showing, so repeated taps don't stack dialogs; the new one is kept in
                // consentHelper and gets its dismiss listener after show.
                if (activity.consentHelper == null || !activity.consentHelper.isShowing()) {
                    activity.consentHelper = new HistoryDialog(activity, 0);
                    activity.consentHelper.show();

                    activity.consentHelper.setOnDismissListener(
                            new SettingsDismissListener(activity, 0)
                    );
                }
                break;
            }
            case 10:
                activity.openUrl("http://www.music-app.example/termsandconditions.html");
                break;
            case 11:
                Analytics.logEvent(activity, "User clicked on Fret Zealot link in Settings");
                Browser.open(activity, "https://www.fretzealot.com");
                break;
            case 12:
                Analytics.logEvent(activity, "User clicked on Visual Note link in Settings");
                Browser.open(activity, "https://www.visual-note.com");
                break;
            case 13:
                activity.startActivity(new Intent(activity, LicensesActivity.class));
                break;
            case 14:
                activity.openUrl("http://www.music-app.example/policy.html");
                break;
            case 15:
                Analytics.logEvent(activity, "User clicked on share App in Settings");
                try {
                    Intent sendIntent = new Intent("android.intent.action.SEND");
                    sendIntent.setType("text/plain");
                    sendIntent.putExtra("android.intent.extra.SUBJECT", "Checkout Music App!");
                    sendIntent.putExtra("android.intent.extra.TEXT", "Checkout Music App!" + "\n" + "https://play.google.com/store/apps/details?id=com.example.musicapp" + " \n\n");
                    // Checks that some app can take the share intent before starting the chooser,
                    // and shows a toast if none can; any exception while building or starting it
                    // ends the case silently.
                    if (!IntentUtils.canHandle(activity, sendIntent)) {
                        MessageHelper.showToast(activity, 0, "Cannot share the app on your device");
                        break;
                    } else {
                        activity.startActivity(Intent.createChooser(sendIntent, "Share"));
                        break;
                    }
                } catch (Exception e) {
                    break;
                }
            case 16:
                // Tries the store app's market URI first; if no activity can handle it, the same
                // listing is opened over http by whatever handles web links.
                Uri marketUri = Uri.parse("market://details?id=" + activity.getPackageName());
                Intent goMkt = new Intent("android.intent.action.VIEW", marketUri);
                goMkt.addFlags(1208483840);
                try {
                    activity.startActivity(goMkt);
                    return;
                } catch (ActivityNotFoundException e) {
                    Uri marketWebUri = Uri.parse("http://play.google.com/store/apps/details?id=" + activity.getPackageName());
                    activity.startActivity(new Intent("android.intent.action.VIEW", marketWebUri));
                    return;
                }
            default:
                // The picker is fully set up before show: filter and fileRoots share one config
                // whose root, start and current directories are all /mnt, and activityRef holds an
                // ActivityHolder in mode 8 for this activity.
                FileChooserConfig config = new FileChooserConfig();
                config.mode = 0; config.type = 0;
                config.rootDir = new File("/mnt"); config.startDir = new File("/mnt"); config.currentDir = new File("/mnt");
                config.mode = 1; config.type = 1;
                config.rootDir = new File("/mnt"); config.startDir = new File("/mnt"); config.currentDir = new File("/mnt");
                FolderPickerDialog folderPickerDialog = new FolderPickerDialog(activity);
                folderPickerDialog.titleText = null;
                folderPickerDialog.selectText = null;
                folderPickerDialog.context = activity;
                folderPickerDialog.fileRoots = config;
                folderPickerDialog.filter = new FileChooserAdapter(config);
                folderPickerDialog.entries = new ArrayList<>();
                folderPickerDialog.setTitle("Select a Folder");
                folderPickerDialog.activityRef = new ActivityHolder(8, activity);
                folderPickerDialog.show();
                return;
        }
    }
}
