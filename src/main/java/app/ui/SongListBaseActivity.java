/*
 * Base activity for screens that list SongFile entries. Subclasses supply buildSongList and
 * initViews. onCreate lays out the toolbar and insets, sets the title from the intent's title
 * extra, shows the progress bar, and starts an ActivityCallable on the default Rx scheduler, whose
 * result goes on the main scheduler to a SubscriberCallback. Row taps and play taps look up
 * songFiles by position, so that list must be filled, in adapter order, before clicks arrive. A
 * result for request 110 starts the floating bubble service.
 */
package app.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import app.homepage.ContentPresenter;
import app.homepage.SongSelectionListener;
import app.insets.InsetsHelper;
import app.observers.SubscriberCallback;
import app.rxhelpers.RxSchedulers;
import app.rxops.ScheduledSource;
import app.rxschedulers.RxMainScheduler;
import app.rxsource.CallableSource;
import app.window.WindowUtil;
import com.zallatix.backtrackit.R;
import com.zallatix.backtrackit.bubbleScale.FloatingFaceBubbleService;
import com.zallatix.backtrackit.objects.SongFile;

import java.util.ArrayList;
import java.util.List;

public abstract class SongListBaseActivity extends BacktrackitBaseActivity implements SongSelectionListener {
    public ContentPresenter contentPresenter;
    public ProgressBar progressBar;
    public TextView titleView;
    /**
     * Starts as null, so a row callback that arrives before the list is assigned throws
     * NullPointerException.
     */
    public ArrayList songFiles = null;
    public String musicalKey = "Amaj";

    public abstract List buildSongList();

    public abstract void initViews();

    @Override
    public final void onSongClick(int i) {
        onSongFileSelected((SongFile) songFiles.get(i));
    }

    @Override
    public final void onSongPlayClick(int i) {
        // Passes the tapped file together with the whole list, true, and an empty string to
        // playSongs.
        playSongs((SongFile) songFiles.get(i), songFiles, true, "");
    }

    @Override
    public final void onActivityResult(int i, int i4, Intent intent) {
        super.onActivityResult(i, i4, intent);
        // Only request code 110 that returns -1 (Activity.RESULT_OK) starts the service; every
        // other result is ignored here.
        if (i == 110 && i4 == -1) {
            Intent intent2 = new Intent(this, FloatingFaceBubbleService.class);
            // If the result intent or its extras are null, the exception is swallowed and the
            // service starts without key and scale. A bundle that lacks keyindex or scaleindex
            // gives 0 for the missing value.
            try {
                intent2.putExtra("key", intent.getExtras().getInt("keyindex"));
                intent2.putExtra("scale", intent.getExtras().getInt("scaleindex"));
            } catch (Exception e3) {
            }
            startForegroundService(intent2);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        setContentView(2131558463);
        super.onCreate(bundle);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        D0(toolbar);
        WindowUtil.setDecorFitsSystemWindows(getWindow(), false);
        InsetsHelper.applyBottomInsets(findViewById(R.id.ad_view_container));
        InsetsHelper.applyTopInsets(toolbar);
        progressBar = (ProgressBar) findViewById(R.id.progress_bar);
        titleView = (TextView) findViewById(R.id.titleView);
        if (getIntent() != null) {
            // Whenever an intent is present, this replaces the default "Amaj", even with null when
            // there is no title extra.
            musicalKey = getIntent().getStringExtra("title");
            String str = musicalKey;
            // A missing or empty title falls back to a string resource; otherwise the key text
            // itself is used.
            if (str == null || str.isEmpty()) {
                C0().q(getString(2131952332));
            } else {
                C0().q(this.musicalKey);
            }
        }
        // Any exception from this call is ignored, so the rest of onCreate still runs.
        try {
            C0().m(true);
        } catch (Exception e3) {
        }
        progressBar.setVisibility(0);
        new ScheduledSource(new CallableSource(2, new ActivityCallable(2, this)), 0, RxSchedulers.defaultScheduler()).runOn(RxMainScheduler.instance).subscribe(new SubscriberCallback(5, this));
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        // On a matching item id the activity finishes, but the superclass still handles the item
        // and its result is returned.
        if (menuItem.getItemId() == 16908332) {
            finish();
        }
        return super.onOptionsItemSelected(menuItem);
    }
}
