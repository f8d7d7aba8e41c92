/*
 * Shows one backing track, taken from the launching intent's "backingtrack" extra, as a page with
 * a header, a list of items and an options menu. onCreate binds the views, fills the adapter
 * through populateAdapter, and loads performances from the cache first and then from the API.
 * Listener callbacks gate each synced fretboard, chord, piano and export screen behind access,
 * download and permission checks. EventBus download and purchase events, together with onResume,
 * keep the list and menu in step with DownloadService. The menu fields stay null until
 * onCreateOptionsMenu runs, so updateMenuItems and the event handlers have to cope with that.
 */
package com.zallatix.backtrackit.activities;

import analytics.Analytics;
import analytics.Language;
import analytics.MessageHelper;
import app.ui2.PresenterDispatcher;
import analytics.TrackSplitterBilling;

import org.greenrobot.eventbus.Subscribe;


import app.tasks2.AppRepository;
import app.tasks2.FavoriteAction;

import org.reactivestreams.Subscription;

import downloads.DownloadEvent;

import io.reactivex.Flowable;

import functions.RxConsumers;

import app.version.MultiTypeHolder;

import app.homepage.TrackListAdapter;

import mainthread.RxMainScheduler;
import rxthreads.RxScheduler;

import app.ui3.Browser;
import app.ui3.PlaylistDialog;

import observable.CallableObservable;
import observable.ObservableConcat;
import rxsources.ObservableCreate;
import observable.ObservableMapper;

import observers.ObservableCallback;

import permission.PermissionChecker;

import billing.PurchaseEvent;

import reactive.RxObservable;

import schedulers.RxSchedulers;

import single.RxFlatMap;

import app.ui2.ExportSubscriber;
import subscribers.PerformanceSubscriber;

import app.support.BackingTrackPageListener;
import app.support.TaggedCallback;

import app.ui.BackgroundTask;
import app.ui.BackingTrackDialogClickListener;
import app.ui.ClickActionListener;
import app.ui.DismissDialogListener;
import app.ui.ImageLoadTarget;
import app.ui.PreviewActivity;
import app.ui.SortKeyComparator;

import app.window.WindowUtil;

import app.video.VideoSheetDialog;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestListener;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.zallatix.BacktrackitApp;
import com.zallatix.backtrackit.R;
import com.zallatix.backtrackit.activities.purchase.PurchaseActivity;
import com.zallatix.backtrackit.data.ApiResponseCache;
import com.zallatix.backtrackit.data.BackingTrackPerformance;
import com.zallatix.backtrackit.data.CachedTracksLoader;
import com.zallatix.backtrackit.data.ResponseBodyParser;
import com.zallatix.backtrackit.data.ResultFallbackHandler;
import com.zallatix.backtrackit.downloadservice.DownloadService;
import com.zallatix.backtrackit.objects.BackingTrack;
import com.zallatix.backtrackit.objects.BackingTrackFilter;
import com.zallatix.backtrackit.objects.Chord;
import com.zallatix.backtrackit.objects.ChordListItem;
import com.zallatix.backtrackit.objects.ItemGroup;
import com.zallatix.backtrackit.objects.Musician;
import com.zallatix.backtrackit.objects.RejectAllFilter;
import com.zallatix.backtrackit.objects.StyledText;
import com.zallatix.backtrackit.objects.TrackExportItem;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import org.greenrobot.eventbus.ThreadMode;

public class BackingTrackPageActivity extends PreviewActivity implements BackingTrackPageListener {
    public static final int defaultTabIndex = 0;

    /**
     * Each method that uses this null-checks it first, so a show or hide call made before onCreate
     * binds the view does nothing.
     */
    public View progressOverlay;

    /**
     * Read from the intent in onCreate, which finishes the activity when it is missing. The rest
     * of the class therefore uses it without null checks. The favorite action flips isFavorite,
     * and the synced screens get its path set before launch.
     */
    public BackingTrack backingTrack;

    /**
     * unlockDialog and downloadRequiredDialog are rebuilt on each request unless one is already
     * showing. unavailableDialog is built once and then reused.
     */
    public AlertDialog unlockDialog;
    public AlertDialog downloadRequiredDialog;
    public AlertDialog unavailableDialog;

    public RelativeLayout rootLayout;
    public ProgressBar progressBar;
    public TextView titleView;
    public TextView descriptionView;

    public ImageView albumArtView2;
    public ImageView backgroundImage;

    /**
     * All three are null until onCreateOptionsMenu inflates the menu, and they are set together
     * there.
     */
    public MenuItem downloadMenuItem;
    public MenuItem exportMenuItem;
    public MenuItem favoriteMenuItem;

    /**
     * Created by populateAdapter. The event and resume handlers mostly null-check it before use.
     */
    public TrackListAdapter adapter;
    public RecyclerView recyclerView;

    /**
     * Cancelled in onDestroy when set.
     */
    public Subscription disposable;
    public boolean isSyncCheckPending;

    /**
     * Opens the video sheet for the selected performance.
     * @param performance The performance.
     */
    @Override
    public void onPerformanceSelected(BackingTrackPerformance performance) {
        // The performance id is logged before the sheet opens, so the event is recorded even if
        // showing the sheet fails.
        HashMap params = new HashMap<>();
        params.put("id", performance.getId());
        Analytics.logEvent(this, "Clicked Backing Track Performance", params);

        VideoSheetDialog videoSheet = new VideoSheetDialog();
        Bundle arguments = new Bundle();
        // The sheet reads the performance back from its arguments under the "performance" key.
        arguments.putParcelable("performance", performance);
        videoSheet.setArguments(arguments);
        videoSheet.show(getSupportFragmentManager(), "video_sheet");
    }

    /**
     * Shows the progress indicator.
     */
    @Override
    public void showProgress() {
        if (progressOverlay != null) {
            progressOverlay.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Opens the synced guitar scale, asking for a purchase or a download first if needed.
     */
    @Override
    public void onDismiss() {
        // The order of checks matters. A locked track goes to purchase even when a file exists,
        // and only an accessible, downloaded track reaches the synced screen.
        if (!backingTrack.canBeAccessed()) {
            openPurchase("Synced Guitar Scale");
        } else if (!backingTrack.isBackingTrackDownloaded(getFilesDir())) {
            String text = "Download the backing track before checking the Synced Fretboard";
            showDownloadDialog(text);
        } else {
            // The local file path is stored on the track before it is parceled, so the synced
            // screen receives the downloaded file rather than the track's previous path.
            backingTrack.setPath(backingTrack.getDownloadedFilePath(getFilesDir()));
            Intent intent = new Intent(this, GuitarScaleSyncedActivity.class);
            intent.putExtra("backingtrack", backingTrack);
            startActivity(intent);
        }
    }

    /**
     * Hides the progress indicator.
     */
    @Override
    public void hideProgress() {
        if (progressOverlay != null) {
            progressOverlay.setVisibility(View.GONE);
        }
    }

    /**
     * Returns the animation duration value.
     * @return the animation duration value.
     */
    @Override
    public int getAnimationDuration() {
        return 0;
    }

    /**
     * Opens the synced guitar chords, asking for a purchase or a download first if needed.
     */
    @Override
    public void onSelectionCleared() {
        // Follows the same access, then download, then launch sequence as onDismiss, but opens the
        // synced chords screen.
        if (!backingTrack.canBeAccessed()) {
            openPurchase("Synced Guitar Chords");
        } else if (!backingTrack.isBackingTrackDownloaded(getFilesDir())) {
            String text = "Download the backing track before checking the Synced Chords";
            showDownloadDialog(text);
        } else {
            backingTrack.setPath(backingTrack.getDownloadedFilePath(getFilesDir()));
            Intent intent = new Intent(this, GuitarChordsSyncedActivity.class);
            intent.putExtra("backingtrack", backingTrack);
            startActivity(intent);
        }
    }

    /**
     * Logs an analytics event together with the track's title.
     * @param eventName The event name.
     */
    public void logTrackEvent(String eventName) {
        HashMap params = new HashMap<>();
        // Without a track the event is still logged, just with an empty parameter map.
        if (backingTrack != null) {
            params.put("trackName", backingTrack.getTitle());
        }
        Analytics.logEvent(this, eventName, params);
    }

    /**
     * Fills the list with the page's items.
     */
    public void populateAdapter() {
        // The order of the addItem calls below is the order in which rows appear in the list.
        ArrayList items = new ArrayList<>();

        recyclerView = findViewById(R.id.list_recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new TrackListAdapter(items, this, 0);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);

        BackingTrackFilter backingTrackFilter = new BackingTrackFilter();
        backingTrackFilter.backingTrack = backingTrack;
        adapter.addItem(backingTrackFilter);

        String description = backingTrack.pageDescription;
        // && binds tighter than ||, so the text group is added when either the description or the
        // link is non-empty. A link alone is enough.
        if (description != null && !description.isEmpty() || backingTrack.link != null && !backingTrack.link.isEmpty()) {
            ItemGroup textItem = new ItemGroup();
            textItem.description = backingTrack.pageDescription;
            textItem.link = backingTrack.link;
            adapter.addItem(textItem);
        }

        // DownloadService.currentFileId is static state naming the file being downloaded right
        // now. Only when that file is this track does the list get the track entry.
        String trackId = DownloadService.currentFileId;
        if (trackId != null && trackId.equals(backingTrack.trackID)) {
            adapter.insertTrack(backingTrack);
        }

        // The live-notes label and RejectAllFilter appear only for tracks that have chords. They
        // use the same condition as the chord block below.
        if (backingTrack.chords != null && !backingTrack.chords.isEmpty()) {
            int paddingTop = (int) MessageHelper.dpToPx(16.0F, this);
            StyledText label = new StyledText("Select Live Notes Mode", paddingTop);
            adapter.addItem(label);

            adapter.addItem(new RejectAllFilter());
        }

        if (backingTrack.chords != null && !backingTrack.chords.isEmpty()) {
            int paddingTop = (int) MessageHelper.dpToPx(16.0F, this);
            StyledText label = new StyledText("Track's Chords", paddingTop);
            adapter.addItem(label);

            // get unique & sorted list of chords
            Set<Chord> uniqueChords = new HashSet<>();
            // Deduplication relies on Chord's equals and hashCode. The HashSet loses the original
            // order, so the sort below is what fixes the display order.
            for (Chord chord : backingTrack.chords) {
                uniqueChords.add(chord);
            }
            ArrayList<Chord> chordList = new ArrayList<>(uniqueChords);
            Collections.sort(chordList, new SortKeyComparator(2));

            // root note of the track's key
            String originalKey = backingTrack.key;
            String normalizedKey = Analytics.normalizeKey(originalKey);

            // the rest of the key after the root note
            String variant;
            // Requires a non-null key. "C#m" gives variant "m", "Am" gives "m", and "C" gives "".
            if (originalKey.length() > 1 && originalKey.charAt(1) == '#') {
                variant = originalKey.substring(2);
            } else {
                variant = originalKey.substring(1);
            }

            // find the chord matching the track's key
            Chord searchKey = new Chord(normalizedKey, variant, -1.0);
            // indexOf returns -1 when no chord equals the search key under Chord.equals, and index
            // 0 means the key chord is already first. In both cases the order stays as sorted.
            int index = chordList.indexOf(searchKey);

            // rotate list so matching chord is first
            if (index > 0) {
                // Rotating left by index keeps the cyclic order. For example, sorted [A, C, G]
                // with the key chord at index 2 becomes [G, A, C].
                Collections.rotate(chordList, -index);
            }

            ChordListItem chordListItem = new ChordListItem();
            chordListItem.chords = chordList;
            adapter.addItem(chordListItem);
        }

        // This label gets 48dp of top padding, against 16dp for the earlier labels, which
        // separates the export section.
        int paddingTop = (int) MessageHelper.dpToPx(48.0F, this);
        StyledText label = new StyledText("Export File", paddingTop);
        adapter.addItem(label);

        TrackExportItem trackExportItem = new TrackExportItem();
        trackExportItem.backingTrack = backingTrack;
        adapter.addItem(trackExportItem);

        // One full refresh after all the addItem calls, so the list is redrawn once with every row
        // in place.
        adapter.notifyDataSetChanged();
    }

    /**
     * Shows the download confirmation dialog.
     * @param message The message to display.
     */
    public void showDownloadDialog(String message) {
        // An already visible dialog is kept as is and a second one is not stacked. Otherwise a
        // fresh dialog is built so it shows this caller's message.
        if (downloadRequiredDialog != null && downloadRequiredDialog.isShowing()) {
            return;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = getLayoutInflater().inflate(R.layout.dialog_info, null);
        builder.setView(view);

        TextView title = view.findViewById(R.id.dialog_title);
        title.setText("Download");

        TextView message_textview = view.findViewById(R.id.dialog_message);
        message_textview.setText(message);

        Button okBtn = view.findViewById(R.id.btnOkay);
        okBtn.setText(getString(R.string.download));
        // Both buttons share DismissDialogListener and differ only in the int passed to it.
        okBtn.setOnClickListener(new DismissDialogListener(this, 0));

        Button cancelBtn = view.findViewById(R.id.btnCancel);
        cancelBtn.setOnClickListener(new DismissDialogListener(this, 1));

        downloadRequiredDialog = builder.create();
        downloadRequiredDialog.show();
    }

    /**
     * Shows the popup for the selected chord.
     * @param chord The chord.
     */
    @Override
    public void onChordSelected(Chord chord) {
        showChordPopup(rootLayout, chord);
    }

    /**
     * Shows the unavailable dialog.
     */
    public void showUnavailableDialog() {
        // Built lazily on the first call and kept, so later calls only show it again.
        if (unavailableDialog == null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            View view = getLayoutInflater().inflate(R.layout.dialog_info, null);
            builder.setView(view);

            TextView title = view.findViewById(R.id.dialog_title);
            title.setText(getString(R.string.info));

            TextView message = view.findViewById(R.id.dialog_message);
            message.setText(getString(R.string.media_unable_to_export));

            Button okBtn = view.findViewById(R.id.btnOkay);
            okBtn.setText(getString(R.string.ok));
            okBtn.setOnClickListener(new BackingTrackDialogClickListener(this, 0));

            Button cancelBtn = view.findViewById(R.id.btnCancel);
            cancelBtn.setVisibility(View.GONE);

            unavailableDialog = builder.create();
            // Not cancelable, so the single OK button is the only way to close it.
            unavailableDialog.setCancelable(false);
        }

        try {
            if (unavailableDialog != null && !unavailableDialog.isShowing()) {
                unavailableDialog.show();
            }
        } catch (Exception e) {
        }
    }

    /**
     * Refreshes the playing state in the list.
     */
    public void refreshAdapter() {
        if (adapter != null) {
            adapter.refreshPlaying();
        }
    }

    /**
     * Cancels the download of the given track.
     * @param newQuery The track id.
     */
    @Override
    public void onQueryChanged(String newQuery) {
        // The cancellation message is shown for any id, but the cancel request goes to
        // DownloadService only when the id is this page's track.
        MessageHelper.showMessage(this, 0, getString(R.string.track_cancelled));
        if (backingTrack.trackID.equals(newQuery)) {
            DownloadService.startCancelDownloadFile(this, newQuery);
        }
    }

    /**
     * Updates the download, export and favorite menu items.
     */
    public void updateMenuItems() {
        // The menu exists only after onCreateOptionsMenu. Checking downloadMenuItem also covers
        // exportMenuItem, because both are assigned together there.
        if (downloadMenuItem != null) {
            if (!backingTrack.canBeAccessed()) {
                exportMenuItem.setVisible(false);
                downloadMenuItem.setVisible(false);
            } else if (backingTrack.isBackingTrackDownloaded(getFilesDir())) {
                // This title doubles as the state flag: onOptionsItemSelected compares the
                // download item's title against removeTrack to choose between deleting and
                // downloading.
                downloadMenuItem.setTitle(getString(R.string.removeTrack));
                downloadMenuItem.setShowAsAction(8);
                exportMenuItem.setVisible(true);
            } else {
                exportMenuItem.setVisible(false);
                downloadMenuItem.setTitle(getString(R.string.download));
            }
        }

        if (favoriteMenuItem != null) {
            favoriteMenuItem.setTitle(getString(backingTrack.isFavorite ? R.string.unfavorites : R.string.favorites));
        }
    }

    /**
     * Logs the click and opens the musician's link.
     * @param musician The musician.
     */
    @Override
    public void onMusicianSelected(Musician musician) {
        HashMap musicianParams = new HashMap<>();
        musicianParams.put("musician", musician.title);
        Analytics.logEvent(this, "Clicked Musician from performance", musicianParams);
        Browser.open(this, musician.url);
    }

    /**
     * Opens the synced piano chords, asking for a purchase or a download first if needed.
     */
    @Override
    public void onBack() {
        if (!backingTrack.canBeAccessed()) {
            openPurchase("Synced Piano Chords");
        } else if (!backingTrack.isBackingTrackDownloaded(getFilesDir())) {
            String text = "Download the backing track before checking the Synced Piano Chords";
            showDownloadDialog(text);
        } else {
            backingTrack.setPath(backingTrack.getDownloadedFilePath(getFilesDir()));
            Intent intent = new Intent(this, PianoChordsSyncedActivity.class);
            intent.putExtra("backingtrack", backingTrack);
            startActivity(intent);
        }
    }

    /**
     * Exports the track, asking for premium, a download or the storage permission first if needed.
     */
    @Override
    public void onReload() {
        // Any billing mode other than 3 goes to the purchase screen, before the download or
        // permission checks are reached.
        if (TrackSplitterBilling.mode != 3) {
            boolean showDialog = false;
            PurchaseActivity.start(this, "Export Button", showDialog);
        } else if (!backingTrack.isBackingTrackDownloaded(getFilesDir())) {
            showDownloadDialog("Download the backing track before exporting it");
        } else if (Build.VERSION.SDK_INT < 30 && PermissionChecker.check(this, "android.permission.WRITE_EXTERNAL_STORAGE") != 0) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, "android.permission.WRITE_EXTERNAL_STORAGE")) {
                // When the system says a rationale should be shown, the unavailable dialog is
                // shown instead of asking again.
                showUnavailableDialog();
            } else {
                int permissionRequestCode = 189;
                // Request code 189 is matched in onRequestPermissionsResult, which runs the same
                // export pipeline once the permission is granted.
                ActivityCompat.requestPermissions(this, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, permissionRequestCode);
            }
        } else {
            BackgroundTask task = new BackgroundTask(0, this);
            ObservableCreate upstream = new ObservableCreate(2, task);
            RxScheduler mainScheduler = RxMainScheduler.mainThread();
            // The export task is subscribed on RxSchedulers.io, and ExportSubscriber receives its
            // result on the main thread.
            upstream.observeOn(mainScheduler).subscribeOn(RxSchedulers.io).subscribe(new ExportSubscriber(3, this));
        }
    }

    /**
     * Updates the page on download events of this track.
     * @param event The download event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleDownloadEvent(DownloadEvent event) {
        String trackId = event.trackId;
        int action = event.type;
        // For type 10 the check is against DownloadService.currentFileId, not the event's own
        // trackId, so it reacts only while this track is the active download.
        if (action == 10) {
            String currentId = DownloadService.currentFileId;
            if (currentId != null && currentId.equals(backingTrack.trackID)) {
                if (adapter != null) {
                    adapter.insertTrack(backingTrack);
                }
                // An interstitial is requested only when the track's canBeRewarded flag is false.
                if (!backingTrack.canBeRewarded) {
                    String logTag = "Backing Track Page";
                    boolean requireReward = false;
                    String adId = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
                    TaggedCallback.getInstance(this).loadInterstitial(this, this, adId, logTag, requireReward);
                }
            }
        } else if (action != 11) {
            // Types 11 and 12 run the same steps for a matching trackId: remove the placeholder,
            // refresh playing state and update the menu, so a finished or removed download shows
            // in the title. Type 13 only removes the placeholder, and any other type is ignored.
            if (action != 12) {
                // equals is called on this track's id, so a null trackId in the event simply fails
                // the match.
                if (action == 13 && backingTrack.trackID.equals(trackId)) {
                    adapter.removePlaceholder();
                }
            } else if (trackId != null && trackId.equals(backingTrack.trackID)) {
                if (adapter != null) {
                    adapter.removePlaceholder();
                }
                refreshAdapter();
                updateMenuItems();
            }
        } else if (trackId != null && trackId.equals(backingTrack.trackID)) {
            if (adapter != null) {
                adapter.removePlaceholder();
            }
            refreshAdapter();
            updateMenuItems();
        }
    }

    /**
     * Updates the page on the UI thread after a purchase.
     * @param event The purchase event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handlePurchaseEvent(PurchaseEvent event) {
        // Does the same dispatch as onActivityResult's purchase result, posted to the UI thread.
        PresenterDispatcher runnable = new PresenterDispatcher(2, this);
        runOnUiThread(runnable);
    }

    /**
     * Shows the dialog for unlocking the track.
     */
    @Override
    public void onFooterClicked() {
        if (unlockDialog != null && unlockDialog.isShowing()) {
            return;
        }
        logTrackEvent("User clicked on unlock track");

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = getLayoutInflater().inflate(R.layout.unlock_pro_dialog, null);
        builder.setView(view);

        String majorText = "To unlock this track";
        TextView textMajor = view.findViewById(R.id.textMajorTitle);
        textMajor.setText(majorText);

        String description = "Or, if you want to unlock all tracks and have an uninterrupted experience, please upgrade to Premium.";
        TextView textDescription = view.findViewById(R.id.textDescription);
        textDescription.setText(description);

        // This local progressBar is the dialog's rewarded-ad spinner and shadows the activity
        // field. It goes to the listener together with the reward button.
        ProgressBar progressBar = view.findViewById(R.id.pb_rewarded_ad);
        TextView buttonUseReward = view.findViewById(R.id.btn_use_ad_reward);
        buttonUseReward.setOnClickListener(new ClickActionListener(this, progressBar, buttonUseReward, 0));

        View buttonUpgrade = view.findViewById(R.id.btn_upgrade);
        buttonUpgrade.setOnClickListener(new BackingTrackDialogClickListener(this, 1));

        unlockDialog = builder.create();
        unlockDialog.show();
    }

    /**
     * Opens the synced piano scale, asking for a purchase or a download first if needed.
     */
    @Override
    public void onEmptyClicked() {
        if (!backingTrack.canBeAccessed()) {
            openPurchase("Synced Piano Scale");
        } else if (!backingTrack.isBackingTrackDownloaded(getFilesDir())) {
            showDownloadDialog("Download the backing track before checking the Synced Piano Scale");
        } else {
            backingTrack.setPath(backingTrack.getDownloadedFilePath(getFilesDir()));
            Intent intent = new Intent(this, PianoScaleSyncedActivity.class);
            intent.putExtra("backingtrack", backingTrack);
            startActivity(intent);
        }
    }

    /**
     * Hides the progress indicator.
     */
    @Override
    public void hidePurchaseProgress() {
        // Same effect as hideProgress, for the purchase flow.
        if (progressOverlay != null) {
            progressOverlay.setVisibility(View.GONE);
        }
    }

    /**
     * Handles the activityResult operation.
     * @param requestCode The requestCode value.
     * @param resultCode The resultCode value.
     * @param data The data value.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only this exact request and result code pair triggers the refresh, and any other result
        // is left to the superclass.
        if (resultCode == 678 && requestCode == 888) {
            runOnUiThread(new PresenterDispatcher(2, this));
        }
    }

    /**
     * Handles the create operation.
     * @param savedInstanceState Serialized activity state.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_backingtrack_page);
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        if (intent != null) {
            backingTrack = (BackingTrack) intent.getParcelableExtra("backingtrack");
        }
        // Without a track the page cannot render. Returning right after finish() keeps every later
        // step, and every callback, from seeing a null track.
        if (backingTrack == null) {
            finish();
            return;
        }

        rootLayout = findViewById(R.id.rootview);
        progressBar = findViewById(R.id.progressBar);
        titleView = findViewById(R.id.title);
        descriptionView = findViewById(R.id.description);
        progressOverlay = findViewById(R.id.progress_overlay);

        Browser.initActivity(this, 0);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        CollapsingToolbarLayout toolBarLayout = findViewById(R.id.toolbar_layout);
        toolBarLayout.setTitle(backingTrack.getTitle());
        // The album art is a square 46% of the screen width, truncated to an int. A 1080 px wide
        // screen gives 1080 * 0.46 = 496.8, so 496 px.
        int albumArtSize = ((int) ((double) BacktrackitApp.instance.getScreenWidth() * 0.46));
        backgroundImage = findViewById(R.id.backgroundImg);
        albumArtView2 = findViewById(R.id.albumArtView2);
        android.view.ViewGroup.LayoutParams albumArtParams = albumArtView2.getLayoutParams();
        albumArtParams.width = albumArtSize;
        albumArtParams.height = albumArtSize;

        ImageLoadTarget target = new ImageLoadTarget(0, this);
        // Glide is given the application context, and ImageLoadTarget listens for the loaded
        // bitmap.
        Glide.with(getApplicationContext()).asBitmap().load(backingTrack.getAlbumArtId()).listener((RequestListener) target).into(albumArtView2);

        refreshAdapter();
        // The collapsing toolbar and action bar titles are blanked with a space, and titleView
        // below shows the track title instead.
        toolBarLayout.setTitle(" ");
        getSupportActionBar().setTitle(" ");

        try {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        } catch (Exception e) {
        }

        WindowUtil.setDecorFitsSystemWindows(getWindow(), false);

        View toolBarText = findViewById(R.id.metaInformationLayoutContainer);
        Browser.applyInsets(toolBarText);

        titleView.setText(backingTrack.getTitle());

        Language language = BacktrackitApp.noteNamingConvention;
        SpannableString keyInfo = Analytics.formatTrackInfo(backingTrack.key, backingTrack.bpm, language, false);
        // Yields the formatted key and bpm, then "  |  ", then the track's description, as one
        // spannable.
        SpannableString infoHtml = new SpannableString(TextUtils.concat(keyInfo, "  |  ", backingTrack.description));
        descriptionView.setText(infoHtml);

        // Runs after the views are bound and the track is set, because populateAdapter reads both.
        populateAdapter();

        // cached performances first, then the ones fetched for this track
        ApiResponseCache repo = BacktrackitApp.responseRepository;
        String trackId = backingTrack.trackID;
        String cacheKey = "backingTrackPerf_" + trackId;
        // take(1) limits the API source to its first response before it becomes a Flowable.
        Flowable apiFetchSource = repo.api.getBackingTrackPerformances(trackId).toFlowable().take(1L);
        // The parser is given the same cache key that CachedTracksLoader reads, so both sides
        // refer to one cache entry per track.
        ResponseBodyParser responseParser = new ResponseBodyParser(repo, cacheKey, 0);
        RxObservable apiObservable = new RxFlatMap(apiFetchSource, responseParser, 1).toObservable();
        CachedTracksLoader cacheCallable = new CachedTracksLoader(repo, cacheKey, 0);
        // concat subscribes to the API observable only after the cached source completes, so
        // cached results are always emitted first.
        ObservableConcat mergedSource = RxObservable.concat(new CallableObservable(cacheCallable), apiObservable);
        ResultFallbackHandler result_value = new ResultFallbackHandler(1);

        // The work runs on RxSchedulers.io, and PerformanceSubscriber receives the results on the
        // main thread.
        new ObservableMapper(mergedSource, result_value, 0)
                .observeOn(RxMainScheduler.mainThread(), false, Flowable.bufferSize())
                .subscribeOn(RxSchedulers.io)
                .subscribe(new PerformanceSubscriber(3, this));

        logTrackEvent("Open Backing Track Page");
    }

    /**
     * Handles the createOptionsMenu operation.
     * @param menu The menu value.
     * @return true if the operation succeeds, false otherwise.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_track_detail, menu);
        downloadMenuItem = menu.findItem(R.id.action_download);
        exportMenuItem = menu.findItem(R.id.action_export);
        favoriteMenuItem = menu.findItem(R.id.action_favorite);
        menu.findItem(R.id.action_fine_tuning);
        // Called here because the menu item fields were all null until the lines above.
        updateMenuItems();

        BackgroundTask task = new BackgroundTask(1, this);
        ObservableCreate upstream = new ObservableCreate(2, task);
        RxScheduler mainScheduler = RxMainScheduler.mainThread();
        // A second background task, with kind 1, runs on io, and its result goes to
        // MultiTypeHolder on the main thread.
        upstream.observeOn(mainScheduler).subscribeOn(RxSchedulers.io).subscribe(new MultiTypeHolder(3, this));

        return true;
    }

    /**
     * Cancels the subscription, if any.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (disposable != null) {
            disposable.cancel();
        }
    }

    /**
     * Handles the optionsItemSelected operation.
     * @param item The menu item.
     * @return true if the operation succeeds, false otherwise.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        } else if (item.getItemId() == R.id.action_download) {
            // The title set by updateMenuItems decides the action: removeTrack means the file is
            // deleted, anything else starts a download.
            if (downloadMenuItem.getTitle().equals(getString(R.string.removeTrack))) {
                String trackId = backingTrack.trackID;
                FirebaseCrashlytics.getInstance().log("3" + "PreviewActivity:  removeBackingTrack trackID=" + trackId);

                try {
                    File file = new File(getFilesDir(), backingTrack.getDownloadFileName());
                    if (file.exists()) {
                        // A missing file is skipped and still reported as "Track deleted". Only an
                        // exception produces the cannotRemoveTrack message.
                        file.delete();
                    }
                    String msg = "Track deleted";
                    MessageHelper.showMessage(this, 0, msg);
                } catch (Exception ex) {
                    MessageHelper.showMessage(this, 0, getString(R.string.cannotRemoveTrack));
                }
                // After deletion the track is no longer downloaded, so this switches the item back
                // to the download title and hides export.
                updateMenuItems();
                refreshAdapter();
                if (adapter != null) {
                    adapter.removePlaceholder();
                }
            } else {
                downloadBackingTrack(backingTrack);
            }
        } else if (item.getItemId() == R.id.action_export) {
            handleActionDownloadOrPlay(backingTrack);
        } else if (item.getItemId() == R.id.action_favorite) {
            // Result code 234 is set whichever way the favorite is toggled.
            setResult(234);
            if (backingTrack.isFavorite) {
                AppRepository dbHelper = BacktrackitApp.databaseHelper;
                // Removal runs FavoriteAction on the io scheduler with empty consumers, so its
                // outcome is not reported back.
                FavoriteAction task = new FavoriteAction(dbHelper, backingTrack, 1);
                io.reactivex.Single single = new ObservableCreate(2, task).subscribeOn(RxSchedulers.io);
                io.reactivex.functions.Consumer onNext = RxConsumers.emptyConsumer;
                io.reactivex.functions.Action onComplete = RxConsumers.emptyAction;
                single.subscribe(new ObservableCallback(onNext, onComplete, 1));
            } else {
                AppRepository dbHelper = BacktrackitApp.databaseHelper;
                // A copy flagged as favorite is saved, so the page's own track keeps its old flag
                // until the toggle below.
                BackingTrack trackCopy = new BackingTrack(backingTrack);
                trackCopy.isFavorite = true;
                dbHelper.saveFavorite(trackCopy);
                addBackingTrackToFavorites(backingTrack);
            }
            // The flag flips only after the database work is issued, and updateMenuItems then
            // swaps the favorite item's title.
            backingTrack.isFavorite = !backingTrack.isFavorite;
            updateMenuItems();
        } else if (item.getItemId() == R.id.action_fine_tuning) {
            Analytics.logScreen(this, "Backing Track Add To Playlist");

            ArrayList tracks = new ArrayList<>();
            tracks.add(backingTrack);

            // mediaSheet is shared with the superclass. A second playlist sheet is not opened
            // while one is already showing.
            if (mediaSheet == null || !mediaSheet.isShowing()) {
                PlaylistDialog playlistDialog = new PlaylistDialog(this, R.style.BottomSheetStyleLight);
                playlistDialog.songs = tracks;
                mediaSheet = playlistDialog;
                playlistDialog.show();
            }
        }

        // Every branch falls through to the superclass, and its return value is passed back.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Handles the requestPermissionsResult operation.
     * @param requestCode The requestCode value.
     * @param permissions The permissions value.
     * @param grantResults The grantResults value.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 189) {
            // An empty grantResults array, as when the request is interrupted, counts as a denial
            // and shows the unavailable dialog.
            if (grantResults.length > 0 && grantResults[0] == 0) {
                BackgroundTask task = new BackgroundTask(0, this);
                ObservableCreate upstream = new ObservableCreate(2, task);
                RxScheduler mainScheduler = RxMainScheduler.mainThread();
                upstream.observeOn(mainScheduler).subscribeOn(RxSchedulers.io).subscribe(new ExportSubscriber(3, this));
            } else {
                showUnavailableDialog();
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * Updates the list with the current download state.
     */
    @Override
    public void onResume() {
        super.onResume();
        String currentId = DownloadService.currentFileId;
        // With no active download the list is left alone. If another track is downloading, this
        // page's placeholder is removed. If this track is, its entry is inserted.
        if (currentId != null) {
            if (currentId.equals(backingTrack.trackID)) {
                if (adapter != null) {
                    adapter.insertTrack(backingTrack);
                }
            } else if (adapter != null) {
                adapter.removePlaceholder();
            }
        }
        // Runs on every resume, so playback changes made on other screens show up here.
        refreshAdapter();
    }
}
