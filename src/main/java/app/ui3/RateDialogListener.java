/*
 * Handles the two buttons of a rating dialog shown over MainActivity. Mode 0 opens the app's store
 * listing, and mode 1 opens a chooser for sending feedback mail. Which constructor is used fixes
 * the mode: the three-argument one gives 0 and the two-argument one gives 1. Both paths log an
 * analytics event and dismiss the dialog, the rate path before launching and the mail path after.
 */
package app.ui3;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import analytics.Analytics;

import app.rx.RateDialogHelper;

import com.zallatix.backtrackit.activities.MainActivity;

import java.util.ArrayList;

// Mode 0 handles the rate button, any other mode the e-mail button.
public final class RateDialogListener implements View.OnClickListener {

    public final int mode;

    public final MainActivity mainActivity;

    public final AlertDialog dialog;

    public RateDialogListener(RateDialogHelper helper, MainActivity mainActivity, AlertDialog dialog) {
        this.mode = 0;
        this.mainActivity = mainActivity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        int i = mode;
        AlertDialog gVar = this.dialog;
        MainActivity mainActivity = this.mainActivity;
        switch (i) {
            case 0:
                Analytics.logEvent(mainActivity, "User clicked on Rate in Rate Dialog");
                gVar.dismiss();
                // The market scheme URI names this app's package, so a store app can open its
                // listing directly.
                Uri parse = Uri.parse("market://details?id=" + mainActivity.getPackageName());
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setData(parse);
                intent.addFlags(1208483840);
                try {
                    mainActivity.startActivity(intent);
                    return;
                } catch (ActivityNotFoundException unused) {
                    mainActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("http://play.google.com/store/apps/details?id=" + mainActivity.getPackageName())));
                    return;
                }
            default:
                Context context = mainActivity;
                Analytics.logEvent(context, "User clicked on Email in Rate Dialog");
                Intent intent2 = new Intent().setAction("android.intent.action.SEND");
                // The calling package is recorded under both the androidx and the older
                // support-library extra keys.
                intent2.putExtra("androidx.core.app.EXTRA_CALLING_PACKAGE", context.getPackageName());
                intent2.putExtra("android.support.v4.app.EXTRA_CALLING_PACKAGE", context.getPackageName());
                intent2.addFlags(524288);
                Activity activity = null;
                // Walks the ContextWrapper chain to find an Activity. MainActivity is itself an
                // Activity, so the loop stops on the first pass and the calling component is
                // always added.
                for (Context baseContext = context; baseContext instanceof ContextWrapper; baseContext = ((ContextWrapper) baseContext).getBaseContext()) {
                    if (baseContext instanceof Activity) {
                        activity = (Activity) baseContext;
                        break;
                    }
                }
                if (activity != null) {
                    ComponentName componentName = activity.getComponentName();
                    intent2.putExtra("androidx.core.app.EXTRA_CALLING_ACTIVITY", componentName);
                    intent2.putExtra("android.support.v4.app.EXTRA_CALLING_ACTIVITY", componentName);
                }
                intent2.setType("message/rfc822");
                // The fixed recipient is put ahead of any recipients already on the intent. This
                // intent has none yet, so the array ends up holding one address.
                ArrayList arrayList = new ArrayList();
                arrayList.add("feedback@mail.example");
                String[] stringArrayExtra = intent2.getStringArrayExtra("android.intent.extra.EMAIL");
                int length = stringArrayExtra != null ? stringArrayExtra.length : 0;
                String[] strArr = new String[(arrayList.size() + length)];
                arrayList.toArray(strArr);
                if (stringArrayExtra != null) {
                    System.arraycopy(stringArrayExtra, 0, strArr, arrayList.size(), length);
                }
                intent2.putExtra("android.intent.extra.EMAIL", strArr);
                intent2.setAction("android.intent.action.SEND");
                // Removes the stream extra and clip data, and clears the lowest flag bit, so the
                // mail carries no attachment.
                intent2.removeExtra("android.intent.extra.STREAM");
                intent2.setClipData(null);
                intent2.setFlags(intent2.getFlags() & -2);
                // A chooser lets the user pick the mail app, and the dialog is dismissed only
                // after the chooser has been started.
                context.startActivity(Intent.createChooser(intent2, null));
                gVar.dismiss();
                return;
        }
    }

    public RateDialogListener(MainActivity mainActivity, AlertDialog dialog) {
        this.mode = 1;
        this.mainActivity = mainActivity;
        this.dialog = dialog;
    }
}
