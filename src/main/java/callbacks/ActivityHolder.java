package callbacks;

import analytics.ResultListener;

import billing.BillingResult;
import billing.PurchaseEvent;


import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.g_2;
import com.zallatix.BacktrackitApp;
import com.zallatix.backtrackit.activities.chordprogression.ChordsLooperActivity;
import com.zallatix.backtrackit.chordslooper.model.SoundPack;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * A screen's listener; kind tells which. Kind 17 hears the purchases of the premium screen: a
 * purchased premium product (any product but the track splitter's "200") is recorded
 * (BacktrackitApp.setPurchased) and announced with a PurchaseEvent.
 */
public final class ActivityHolder implements g_2, ResultListener, ActivityResultCallback<ActivityResult> {
    /** The track splitter credits product, bought on its own screen. */
    public static final String SPLITTER_PRODUCT = "200";

    public final int kind;
    public final Object activity;

    public ActivityHolder(int kind, Object activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void a(BillingResult billingResult, ArrayList list) {
        onResult(billingResult, list);
    }

    @Override
    public void onResult(BillingResult result, List purchases) {
        if (kind != 17 || purchases == null) {
            return;
        }
        boolean premium = false;
        for (Object item : purchases) {
            if (item instanceof Purchase && ((Purchase) item).a() == 1) {
                for (String product : ((Purchase) item).getProducts()) {
                    if (!SPLITTER_PRODUCT.equals(product)) {
                        premium = true;
                    }
                }
            }
        }
        if (premium && BacktrackitApp.instance != null) {
            BacktrackitApp.instance.setPurchased(true);
            EventBus.getDefault().post(new PurchaseEvent());
        }
    }

    /**
     * Kind 11: the sound pack store closed; a pack it returns (result code 2, extra
     * "selected_soundpack", as the store sets them) becomes the looper's pack, and the looper's
     * progression is played with it.
     */
    @Override
    public void onActivityResult(ActivityResult result) {
        if (kind != 11 || result.getResultCode() != 2 || result.getData() == null) {
            return;
        }
        SoundPack soundPack = result.getData().getParcelableExtra("selected_soundpack");
        if (soundPack == null) {
            return;
        }
        ChordsLooperActivity looper = (ChordsLooperActivity) activity;
        looper.soundPack = soundPack;
        looper.chordNames = soundPack.getChords();
        BacktrackitApp.storageHelper.soundPack = soundPack;
        looper.updateSoundPackHeader();
        if (looper.getChordProgression() != null) {
            looper.applyChordProgression(looper.getChordProgression());
        }
    }
}
