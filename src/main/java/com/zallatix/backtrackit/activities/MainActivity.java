/*
 * The app's main screen. It hosts a view pager of home pages switched by a bottom navigation bar,
 * opens genres from deep-link extras, and schedules a one-time practice reminder on first launch.
 * For users without a purchase, it gathers ad consent before starting the ads SDK. Results from
 * child screens and permission prompts come back through onActivityResult and
 * onRequestPermissionsResult, which either refresh the pager's fragments in place or open a
 * follow-up screen. refreshFragments and the result handlers expect pager positions 0, 1 and 2 to
 * hold HomeFragment, CyvoTecFragment and LibraryFragment.
 */
package com.zallatix.backtrackit.activities;

import ui.ActivityListener;
import app.ui.AdsInitListener;
import app.ui.BacktrackitBaseActivity;
import app.ui.MainActivityClickListener;
import app.ui.MainActivityRunnable;
import app.ui.PageSelectionListener;
import homepage.HomePagerAdapter;

import callbacks.IndexedCallback;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import cyvotec.DeferredViewUpdate;
import cyvotec.HomeFragment;
import cyvotec.LibraryFragment;
import cyvotec.CyvoTecFragment;

import app.music.DispatchHolder;

import analytics.Analytics;

import android.Manifest;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.provider.Settings;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.internal.measurement.Q1_2;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.zallatix.BacktrackitApp;
import com.zallatix.backtrackit.R;
import com.zallatix.backtrackit.activities.songspage.SongsListActivity;
import com.zallatix.backtrackit.bubbleScale.FloatingFaceBubbleService;
import com.zallatix.backtrackit.notifications.PracticeReminderReceiver;
import com.zallatix.backtrackit.objects.Genre;
import com.zallatix.backtrackit.objects.Playlist;
import com.zallatix.backtrackit.objects.SongFile;
import com.zallatix.backtrackit.splittrack.SplitTrackActivity;
import com.zallatix.backtrackit.splittrack.SplitTracksListActivity;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import app.ui3.RateDialogListener;

import billing.PurchaseEvent;

import listeners.IndexedListener;

public class MainActivity extends BacktrackitBaseActivity implements View.OnClickListener {
    public static final int defaultIndex = 0;

    public ViewPager viewPager;
    public MenuItem navMenuItem;
    public AlertDialog storagePermissionDialog;
    public AlertDialog overlayPermissionDialog;
    public HomePagerAdapter pagerAdapter;
    public BottomNavigationView bottomNavigation;

    public ConsentInformation consentInformation;
    /**
     * Bound to the thread that builds the activity; onDestroy removes everything still queued on
     * it.
     */
    public final Handler handler = new Handler();
    // Guards against initializing the ads SDK more than once
    public final AtomicBoolean adsInitialized = new AtomicBoolean(false);

    /**
     * Ignores the playlist and every flag it is given, and always forwards a null playlist with
     * the fixed flags true, true, false, true, false to the base sheet.
     */
    @Override
    public final void showSongBottomSheet(SongFile songFile, Playlist playlist, boolean b, boolean b2, boolean b3, boolean b4, boolean b5) {
        super.showSongBottomSheet(songFile, null, true, true, false, true, false);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The layout is inflated before the base class's onCreate runs, so any view lookup made
        // there already finds this layout.
        setContentView(R.layout.activity_main);
        super.onCreate(savedInstanceState);
        Log.d("MainActivity", "onCreate");

        // A failure to set the volume stream is swallowed so the rest of onCreate still runs.
        try {
            this.setVolumeControlStream(3);
        } catch (Exception unused) {
        }

        bottomNavigation = findViewById(R.id.bottomNavigation);
        bottomNavigation.setOnItemSelectedListener(new ActivityListener(this));
        ViewCompat.setOnApplyWindowInsetsListener(bottomNavigation, new IndexedListener(8));

        viewPager = findViewById(R.id.main_viewpager);
        this.pagerAdapter = new HomePagerAdapter(this.getSupportFragmentManager());
        this.viewPager.setAdapter(this.pagerAdapter);
        // Keeps up to three pages on each side of the current one attached, so the fragments at
        // positions 0 to 2 stay alive instead of being destroyed when swiped away;
        // refreshFragments relies on them still being there.
        this.viewPager.setOffscreenPageLimit(3);
        this.viewPager.addOnPageChangeListener(new PageSelectionListener(this, 0));

        BacktrackitApp.instance.getScreenWidth();

        // Content draws behind the system bars, so views such as the bottom navigation must apply
        // the window insets themselves through their listeners.
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);

        // Only on a fresh start; after recreation the deep link was already consumed, so the genre
        // is not opened a second time.
        if (savedInstanceState == null) {
            this.handleGenreDeeplink(this.getIntent());
        }

        Q1_2 prefs = Q1_2.n(MainActivity.this);
        // -1 marks a launch with no stored timestamp. The timestamp is written straight away, so
        // this block runs once per stored preferences.
        if (((SharedPreferences) prefs.A).getLong("firstLaunchTimestamp", -1L) == -1L) {
            long currentTimeMillis = System.currentTimeMillis();
            ((SharedPreferences) prefs.A).edit().putLong("firstLaunchTimestamp", currentTimeMillis).apply();

            // Schedule the first practice reminder about a day after the first launch
            Q1_2 reminderPrefs = Q1_2.n(MainActivity.this);
            // The scheduled flag keeps the alarm from being registered twice.
            if (!((SharedPreferences) reminderPrefs.A).getBoolean("practiceReminderScheduled", false)) {
                Object systemService = getSystemService("alarm");
                AlarmManager alarmManager = systemService instanceof AlarmManager ? (AlarmManager) systemService : null;
                if (alarmManager != null) {
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    TimeUnit unit = TimeUnit.HOURS;
                    // Example: with elapsedRealtime at 5,000 ms, triggerAt is 86,400,000 + 5,000 =
                    // 86,405,000 ms, and the one-hour window below lets the system deliver it
                    // anywhere within the hour after that.
                    long triggerAt = unit.toMillis(24L) + elapsedRealtime;
                    // Request code 1003 together with the receiver intent identifies this
                    // PendingIntent, so creating one with the same pair elsewhere refers to the
                    // same alarm.
                    PendingIntent broadcast = PendingIntent.getBroadcast(this, 1003,
                            new Intent(this, PracticeReminderReceiver.class), 201326592);
                    alarmManager.setWindow(2, triggerAt, unit.toMillis(1L), broadcast);
                    // Reached only after the alarm is set. If no AlarmManager is available,
                    // nothing is recorded, and since the first-launch timestamp is already saved,
                    // this block does not retry on later launches.
                    reminderPrefs.A(true);
                }
            }
        }

        // Purchased users skip both the consent request and ads initialization.
        if (!BacktrackitApp.instance.isPurchased()) {
            ConsentRequestParameters paramsBuilder = new ConsentRequestParameters.Builder().build();
            ConsentInformation consentInfo = UserMessagingPlatform.getConsentInformation(this);
            this.consentInformation = consentInfo;
            // The update runs asynchronously; canRequestAds below is checked at once against
            // whatever consent state is already stored, without waiting for this update.
            this.consentInformation.requestConsentInfoUpdate(this, paramsBuilder, new ActivityListener(this), new IndexedListener(9));
            if (this.consentInformation.canRequestAds()) {
                // initMobileAds guards itself, so calling it here and from any other path still
                // initializes the SDK once.
                this.initMobileAds();
            }
        }
    }

    /**
     * Opens a genre only when both the id and the name extras are present. The activity's intent
     * is then cleared whether or not they were present, so the same extras are not handled again.
     * Any exception is printed and swallowed. Called from onCreate on a fresh start and from
     * onNewIntent.
     */
    public final void handleGenreDeeplink(Intent intent) {
        if (intent == null) return;
        try {
            String id = intent.getStringExtra("com.zallatix.backtrackit.activities.GENRE_DEEPLINK_ID_KEY");
            String name = intent.getStringExtra("com.zallatix.backtrackit.activities.GENRE_DEEPLINK_NAME_KEY");
            if (id != null && name != null) {
                openGenre(new Genre(name, id));
            }
            setIntent(null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts MainActivityRunnable on the pager after 200 ms. It does nothing if the pager or
     * adapter is not set up yet, and exceptions are ignored. onActivityResult uses it for the 1788
     * and 493 result cases.
     */
    public final void scheduleHomeRefresh() {
        try {
            if (viewPager == null || pagerAdapter == null) {
                return;
            }
            viewPager.postDelayed(new MainActivityRunnable(this, 0), 200);
        } catch (Exception ignored) {
        }
    }

    public final void initMobileAds() {
        // getAndSet checks and marks the flag in one atomic step, so only the first caller
        // continues even under a race. The flag is never reset, so this runs once per activity
        // instance.
        if (adsInitialized.getAndSet(true)) {
            return;
        }
        List<String> list = Arrays.asList("YOUR_TEST_DEVICE_ID_1", "YOUR_TEST_DEVICE_ID_2", "YOUR_TEST_DEVICE_ID_3");
        MobileAds.setRequestConfiguration(new RequestConfiguration.Builder().setTestDeviceIds(list).build());
        MobileAds.initialize(this, new AdsInitListener());
    }

    public final void openSplitTracks() {
        // When the splitter is disabled, the user sees a short toast and no screen is opened.
        if (!DispatchHolder.getInstance().isTrackSplitterEnabled()) {
            Toast.makeText(MainActivity.this, "This feature is unavailable on your device.", Toast.LENGTH_SHORT).show();
            return;
        }
        SplitTrackActivity.launch(MainActivity.this);
    }

    /**
     * Does nothing if the adapter is missing. Position 0 gets a deferred update posted on its
     * list, position 2 hides its native ad and banner, and position 1 hides its promo banner. Each
     * cast assumes that position's fragment type, and a different type would throw
     * ClassCastException. Runs on purchase events and on result code 678.
     */
    public final void refreshFragments() {
        if (pagerAdapter != null) {
            Fragment fragmentItem = this.pagerAdapter.getFragment(0);
            if (fragmentItem != null) {
                HomeFragment homeFragment = (HomeFragment) fragmentItem;
                // Skips a home fragment whose list or presenter has not been created yet.
                if (homeFragment.recyclerView != null && homeFragment.presenter != null) {
                    homeFragment.recyclerView.post(new DeferredViewUpdate(homeFragment, 0));
                }
            }
            Fragment fragmentItem2 = this.pagerAdapter.getFragment(2);
            if (fragmentItem2 != null) {
                LibraryFragment libraryFragment = (LibraryFragment) fragmentItem2;
                libraryFragment.nativeAdView.setVisibility(View.GONE);
                libraryFragment.bannerLayout.setVisibility(View.GONE);
            }
            Fragment fragmentItem3 = this.pagerAdapter.getFragment(1);
            if (fragmentItem3 != null) {
                CyvoTecFragment cyvoTecFragment = (CyvoTecFragment) fragmentItem3;
                cyvoTecFragment.promoBanner.setVisibility(View.GONE);
            }
        }
    }

    /**
     * i is the request code passed through to requestPermissions and returned in
     * onRequestPermissionsResult; for example, 123 leads to the songs list. When the permission is
     * already granted, the method returns without doing anything. When a rationale is due, the
     * explanatory dialog is shown instead of the system prompt.
     */
    public final void requestStoragePermission(int i) {
        java.lang.String str;
        // Below API 30, read and write storage are checked and requested together; if either needs
        // a rationale, the dialog is shown.
        if (Build.VERSION.SDK_INT < 30) {
            int checkUpload = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
            int checkDownload = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (checkUpload == 0 && checkDownload == 0) {
            } else if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_EXTERNAL_STORAGE) || ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                showStoragePermissionDialog();
            } else {
                ActivityCompat.requestPermissions(this, new java.lang.String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, i);

            }
        } else {
            // API 33 and above ask for READ_MEDIA_AUDIO; API 30 to 32 ask only for
            // READ_EXTERNAL_STORAGE.
            if (Build.VERSION.SDK_INT >= 33) {
                str = Manifest.permission.READ_MEDIA_AUDIO;
            } else {
                str = Manifest.permission.READ_EXTERNAL_STORAGE;
            }
            if (ContextCompat.checkSelfPermission(this, str) == 0) {
            } else {
                String str2 = str;
                if (ActivityCompat.shouldShowRequestPermissionRationale(this, str2)) {
                    showStoragePermissionDialog();
                } else {
                    ActivityCompat.requestPermissions(this, new java.lang.String[]{str2}, i);
                }
            }
        }
    }

    /**
     * The dialog is built once and cached in storagePermissionDialog, then reused on later calls.
     * The negative button is hidden, so the dialog closes only through the positive button or by
     * being cancelled. show is skipped while it is already visible, and any exception from show is
     * ignored.
     */
    public final void showStoragePermissionDialog() {
        if (storagePermissionDialog == null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
            View dialogView = getLayoutInflater().inflate(R.layout.dialog_android12_bluetooth_permission, null);
            builder.setView(dialogView);

            TextView title = dialogView.findViewById(R.id.txttitle);
            title.setText(getString(R.string.android12permission_allowmusicpermissionm_title));
            TextView message = dialogView.findViewById(R.id.txtmessage);
            message.setText(getString(R.string.android12permission_todbsfeaturesthissp));
            Button positiveButton = dialogView.findViewById(R.id.btnpositive);
            positiveButton.setText(getString(R.string.ask_positive));
            positiveButton.setOnClickListener(new MainActivityClickListener(MainActivity.this, 0));
            Button negativeButton = dialogView.findViewById(R.id.btnnegative);
            negativeButton.setVisibility(View.GONE);

            storagePermissionDialog = builder.create();
            storagePermissionDialog.setCancelable(true);
        }
        try {
            if (storagePermissionDialog != null && !storagePermissionDialog.isShowing()) {
                storagePermissionDialog.show();
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Mirrors the storage dialog, with texts for the floating bubble permission and click listener
     * index 1. It is cached in its own field, so each dialog is built and shown independently.
     */
    public final void showOverlayPermissionDialog() {
        if (overlayPermissionDialog == null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
            View dialogView = getLayoutInflater().inflate(R.layout.dialog_android12_bluetooth_permission, null);
            builder.setView(dialogView);

            TextView title = dialogView.findViewById(R.id.txttitle);
            title.setText(getString(R.string.bubblescale_permission_title));
            TextView message = dialogView.findViewById(R.id.txtmessage);
            message.setText(getString(R.string.bubblescale_permission_message));
            Button positiveButton = dialogView.findViewById(R.id.btnpositive);
            positiveButton.setText(getString(R.string.ask_positive));
            positiveButton.setOnClickListener(new MainActivityClickListener(MainActivity.this, 1));
            Button negativeButton = dialogView.findViewById(R.id.btnnegative);
            negativeButton.setVisibility(View.GONE);

            overlayPermissionDialog = builder.create();
            overlayPermissionDialog.setCancelable(true);
        }
        try {
            if (overlayPermissionDialog != null && !overlayPermissionDialog.isShowing()) {
                overlayPermissionDialog.show();
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * EventBus calls this on the main thread for each purchase event, hiding the fragments' ads
     * and banners through refreshFragments.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handlePurchaseEvent(PurchaseEvent purchaseEvent) {
        refreshFragments();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // The overlay permission flow returns here. If drawing over other apps is now allowed, the
        // bubble service starts; otherwise the explanation dialog is shown again.
        if (requestCode == 318) {
            if (Settings.canDrawOverlays(MainActivity.this)) {
                startForegroundService(new Intent(MainActivity.this, FloatingFaceBubbleService.class));
            } else {
                showOverlayPermissionDialog();
            }
        } else if (120 == requestCode) {

            if (resultCode == 678) {
                refreshFragments();
            }
            if (intent != null) {
                // Refreshes only the home page, unlike refreshFragments, which also touches the
                // library and promo pages.
                if (intent.getBooleanExtra("refreshhomepage", false)) {
                    Fragment fragmentItem = this.pagerAdapter.getFragment(0);
                    if (fragmentItem != null) {
                        HomeFragment homeFragment = (HomeFragment) fragmentItem;
                        if (homeFragment.recyclerView != null && homeFragment.presenter != null) {
                            homeFragment.recyclerView.post(new DeferredViewUpdate(homeFragment, 0));
                        }
                    }
                }
            }

        } else if (requestCode == 2348) {
            if (resultCode == 678) {
                refreshFragments();
            } else if (resultCode == 1788) {
                scheduleHomeRefresh();
            }
        } else if (requestCode == 110) {
            if (resultCode == -1) {
                Intent intent1 = new Intent(MainActivity.this, FloatingFaceBubbleService.class);
                try {
                    intent1.putExtra("key", intent.getExtras().getInt("keyindex"));
                    intent1.putExtra("scale", intent.getExtras().getInt("scaleindex"));
                } catch (Exception e) {
                }
                startForegroundService(intent1);
            }
        } else if (requestCode == 348 && resultCode == 493) {
            scheduleHomeRefresh();
        } else if (resultCode == 679) {
            openPurchase("Ear Training");
        } else if ((requestCode == 888 || 2354 == requestCode || 999 == requestCode) && resultCode == 678) {
            refreshFragments();
        } else if (requestCode != 2345 && requestCode != 2346 && requestCode != 2349 && requestCode != 2347 && requestCode != 2350 && requestCode != 2351 && requestCode != 2352 && requestCode != 2353 && requestCode != 999 && requestCode != 2354 && requestCode != 2355) {
            super.onActivityResult(requestCode, resultCode, intent);
        }

    }

    /**
     * Only the first grant result is checked, so on API 29 and below a grant of the read
     * permission is enough even if write was denied. An empty or denied first result shows the
     * storage dialog whatever the request code. The base class is always called afterwards.
     */
    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            if (requestCode == 123) {
                FirebaseCrashlytics.getInstance().log("3BacktrackitActivity:  openSongsView");
                // Result code 2354 comes back to onActivityResult and refreshes the fragments on
                // 678.
                startActivityForResult(new Intent(this, SongsListActivity.class), 2354);
            } else if (requestCode == 125) {
                FirebaseCrashlytics.getInstance().log("3BacktrackitActivity:  openAlbumsView");
                Intent albumsIntent = new Intent(this, AlbumsActivity.class);
                // 2346 and the artists code 2345 below are in onActivityResult's silent list, so
                // their results are not forwarded to the base class.
                startActivityForResult(albumsIntent, 2346);
            } else if (requestCode == 124) {
                FirebaseCrashlytics.getInstance().log("3BacktrackitActivity:  openArtistsView");
                Intent artistsIntent = new Intent(this, ArtistsActivity.class);
                startActivityForResult(artistsIntent, 2345);
            } else if (requestCode == 126) {
                openSplitTracks();
            } else if (requestCode == 127) {
                Analytics.logEvent(MainActivity.this, "User clicked on Split Tracks in Library");
                startActivity(new Intent(this, SplitTracksListActivity.class));
            }

        } else {
            Log.d("MainActivity", "permission denied");
            showStoragePermissionDialog();
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public final void onResume() {
        super.onResume();
        FirebaseCrashlytics.getInstance().log("3MainActivity onResume");
        // Shows the rate dialog once, when showratedialog2 is still true and ratecount2 is above
        // 25. For example, 26 shows it and 25 does not; an unset count reads as -1 and never shows
        // it. The flag is cleared before show, so a failed show is not retried.
        if (((SharedPreferences) Q1_2.n(MainActivity.this).A).getBoolean("showratedialog2", true)) {
            if (((SharedPreferences) Q1_2.n(MainActivity.this).A).getInt("ratecount2", -1) > 25) {
                ((SharedPreferences) Q1_2.n(MainActivity.this).A).edit().putBoolean("showratedialog2", false).apply();

                IndexedCallback rateCallback = new IndexedCallback(19);
                Analytics.logEvent(MainActivity.this, "Rate dialog is shown");
                AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
                View dialogView = getLayoutInflater().inflate(R.layout.dialog_rate, null);
                builder.setView(dialogView);
                final AlertDialog rateDialog = builder.create();
                rateDialog.setCancelable(true);
                TextView title = dialogView.findViewById(R.id.txttitle);
                SpannableString ss = new SpannableString("Support BACKTRACKIT");
                // Characters 16 to 19 (end exclusive) of "Support BACKTRACKIT" are "KIT", which is
                // drawn in the BGColor resource.
                ss.setSpan(new ForegroundColorSpan(MainActivity.this.getColor(R.color.BGColor)), 16, 19, 0);
                title.setText(ss, TextView.BufferType.SPANNABLE);
                TextView message = dialogView.findViewById(R.id.txtmessage);
                message.setText("Enjoying my App?\n" + "\n" +
                        "Please rate Backtrackit so it grows bigger! If you have any feedback, please contact me by email. I appreciate your support.\n" + "\n" +
                                "Thank you:)\n");

                Button positiveButton = dialogView.findViewById(R.id.btnpositive);
                positiveButton.setText("Rate");
                positiveButton.setOnClickListener(new RateDialogListener(rateCallback, MainActivity.this, rateDialog));
                ImageView imageView = dialogView.findViewById(R.id.imgapp);
                RequestOptions requestOptions = (RequestOptions) new RequestOptions().circleCrop();
                // Loads the app icon from an android.resource URI and circle-crops it with Glide
                // into the dialog header.
                Glide.with(getApplicationContext()).load(Uri.parse("android.resource://com.zallatix.backtrackit/drawable/backtrackit_icon_white_circle")).apply(requestOptions).into(imageView);
                Button negativeButton = dialogView.findViewById(R.id.btnnegative);
                negativeButton.setText("Email");
                negativeButton.setOnClickListener(new RateDialogListener(MainActivity.this, rateDialog));
                try {
                    if (!rateDialog.isShowing()) {
                        rateDialog.show();
                    }
                } catch (Exception ignored) {
                }

            }
        }

    }

    @Override
    public final void onStart() {
        super.onStart();
        FirebaseCrashlytics.getInstance().log("3MainActivity onStart");
    }

    @Override
    public final void onStop() {
        super.onStop();
        FirebaseCrashlytics.getInstance().log("3MainActivity onStop");
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        Log.d("MainActivity", "onDestroy");

        // A null token removes every pending callback and message on this handler.
        handler.removeCallbacksAndMessages((Object) null);
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleGenreDeeplink(intent);
    }
}
