package app.media;

import android.app.Activity;
import android.content.Context;
import android.view.ContentInfo;
import android.widget.Filterable;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;

import com.google.android.gms.internal.measurement.Q1_2;
import com.zallatix.backtrackit.activities.SelectSongsActivity;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import app.ui.SongListBaseActivity;

/**
 * Serves several roles through kind:
 * <ul>
 * <li>the process-wide holder of the preferences the billing code reads (getInstance: store
 * and prefs are the app's Q1_2 preferences holder);</li>
 * <li>kind 2: the search box of a song list screen (SongListBaseActivity), filtering its list
 * as the text changes;</li>
 * <li>kind 3: the result of saving a loop on the player screen (a toast tells how it went);</li>
 * <li>kind 4: the result of adding the chosen songs on SelectSongsActivity (progress hidden, the
 * screen closes with RESULT_OK);</li>
 * <li>built with a ContentInfo: holds the received content (payload).</li>
 * </ul>
 */
public final class BillingManager implements SearchView.OnQueryTextListener, SingleObserver<Object> {
    public static BillingManager instance;

    public final int kind;
    public final Object target;
    /** The preferences holder (Q1_2) in the getInstance role; store and prefs are the same one. */
    public Object store;
    public Object prefs;
    /** The received content in the ContentInfo role. */
    public ContentInfo payload;

    public BillingManager(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public BillingManager(ContentInfo payload) {
        this.kind = 5;
        this.target = null;
        this.payload = payload;
    }

    public static synchronized BillingManager getInstance(Context context) {
        if (instance == null || instance.store != Q1_2.n(context)) {
            instance = new BillingManager(0, context.getApplicationContext());
            instance.store = Q1_2.n(context);
            instance.prefs = instance.store;
        }
        return instance;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        return false;
    }

    /** Filters the song list by the text (title, artist or album). */
    @Override
    public boolean onQueryTextChange(String text) {
        if (kind == 2 && target instanceof SongListBaseActivity) {
            Object adapter = ((SongListBaseActivity) target).contentPresenter;
            if (adapter instanceof Filterable) {
                ((Filterable) adapter).getFilter().filter(text);
            }
        }
        return false;
    }

    @Override
    public void onSubscribe(Disposable disposable) {
    }

    @Override
    public void onSuccess(Object result) {
        switch (kind) {
            case 3: {
                Activity activity = (Activity) target;
                boolean saved = Boolean.TRUE.equals(result);
                Toast.makeText(activity, saved ? "Loop saved" : "Sorry, the loop could not be saved", Toast.LENGTH_SHORT).show();
                return;
            }
            case 4: {
                SelectSongsActivity activity = (SelectSongsActivity) target;
                activity.setProgressVisible(false);
                activity.setResult(Activity.RESULT_OK);
                activity.finish();
                return;
            }
            default:
        }
    }

    @Override
    public void onError(Throwable error) {
        switch (kind) {
            case 3:
                Toast.makeText((Activity) target, "Sorry, the loop could not be saved", Toast.LENGTH_SHORT).show();
                return;
            case 4: {
                SelectSongsActivity activity = (SelectSongsActivity) target;
                activity.setProgressVisible(false);
                Toast.makeText(activity, "Sorry, something went wrong.", Toast.LENGTH_SHORT).show();
                return;
            }
            default:
        }
    }
}
