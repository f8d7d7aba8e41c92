/*
 * Drives the library menu screen. onCreateView binds the option rows, colours their labels with
 * the accent colour and sends every row click to onClick, which checks audio storage permission
 * and either asks MainActivity for it or starts the matching list activity. Users without a
 * purchase get a native ad request in onViewCreated, and bindNativeAd fills the ad views from a
 * NativeAd; purchasers have the ad views hidden. The promo banner and the split-tracks row are
 * shown or hidden from values read through Q1_2.n(context).A as SharedPreferences, and both are
 * refreshed on every onResume.
 */
package cyvotec;

import app.support.AdLoader;

import shift.DelegatingCallback;
import app.music.DispatchHolder;
import app.permission.PermissionChecker;
import app.ui3.Browser;
import analytics.Analytics;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.internal.measurement.Q1_2;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.zallatix.BacktrackitApp;
import com.zallatix.backtrackit.R;
import com.zallatix.backtrackit.activities.AlbumsActivity;
import com.zallatix.backtrackit.activities.ArtistsActivity;
import com.zallatix.backtrackit.activities.KeysListActivity;
import com.zallatix.backtrackit.activities.LoopsListActivity;
import com.zallatix.backtrackit.activities.MainActivity;
import com.zallatix.backtrackit.activities.PlaylistsActivity;
import com.zallatix.backtrackit.activities.SettingsActivity;
import com.zallatix.backtrackit.activities.TemposListActivity;
import com.zallatix.backtrackit.activities.songspage.SongsListActivity;
import com.zallatix.backtrackit.data.BTracksListActivity;
import com.zallatix.backtrackit.objects.Genre;
import com.zallatix.backtrackit.splittrack.SplitTracksListActivity;

import java.util.HashMap;
import java.util.Map;

public class LibraryFragment extends Fragment implements View.OnClickListener {
    public TextView artistsLabel;

    public TextView songsLabel;

    public TextView albumsLabel;

    public TextView playlistsLabel;

    public TextView keysLabel;

    public TextView favoritesLabel;

    /**
     * Ad asset views, registered with nativeAdView and filled in bindNativeAd.
     */
    public TextView adAdvertiser;

    public ImageView adIcon;

    public TextView adLabel;

    public TextView adBody;

    public TextView adCallToAction;

    public TextView adHeadline;

    public MediaView adMedia;

    public NativeAdView nativeAdView;

    /**
     * Banner views, shown, filled and wired by updateBanner.
     */
    public ImageView bannerIcon;

    public TextView bannerText;

    public TextView bannerButton;

    public View bannerLayout;

    public TextView loopsLabel;

    public TextView temposLabel;

    public ScrollView scrollView;

    /**
     * The whole split-tracks row, which updateSplitTracksVisibility shows or hides;
     * splitTracksLabel is only its text.
     */
    public View splitTracksItem;

    public TextView splitTracksLabel;

    /**
     * Binds all views, styles the nine option labels, sets the initial split-tracks visibility and
     * makes this fragment the click listener for the ten option rows; the whole view is padded at
     * the top by Browser.getStatusBarHeight.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_library, container, false);
        this.songsLabel = view.findViewById(R.id.option_songs_text);
        this.artistsLabel = view.findViewById(R.id.option_artists_text);
        this.albumsLabel = view.findViewById(R.id.option_albums_text);
        this.playlistsLabel = view.findViewById(R.id.option_playlists_text);
        this.keysLabel = view.findViewById(R.id.option_keys_text);
        this.temposLabel = view.findViewById(R.id.option_tempos_text);
        this.favoritesLabel = view.findViewById(R.id.option_favorites_text);
        this.loopsLabel = view.findViewById(R.id.option_loops_text);
        this.bannerText = view.findViewById(R.id.text_banner);
        this.bannerButton = view.findViewById(R.id.button_banner);
        this.bannerIcon = view.findViewById(R.id.image_instagram);
        this.bannerLayout = view.findViewById(R.id.banner_layout);
        this.scrollView = view.findViewById(R.id.scrollview);
        this.splitTracksItem = view.findViewById(R.id.option_split_tracks);
        this.splitTracksLabel = view.findViewById(R.id.option_split_tracks_text);
        this.nativeAdView = view.findViewById(R.id.native_ad_view);
        this.adHeadline = view.findViewById(R.id.ad_headline);
        this.adIcon = view.findViewById(R.id.ad_app_icon);
        this.adAdvertiser = view.findViewById(R.id.ad_advertiser);
        this.adBody = view.findViewById(R.id.ad_body);
        this.adMedia = view.findViewById(R.id.ad_media);
        this.adCallToAction = view.findViewById(R.id.ad_call_to_action);
        this.adLabel = view.findViewById(R.id.ad_attribution);

        this.songsLabel.setText(styledLabel("Songs"));
        this.artistsLabel.setText(styledLabel("Artists"));
        this.albumsLabel.setText(styledLabel("Albums"));
        this.playlistsLabel.setText(styledLabel("Playlists"));
        this.keysLabel.setText(styledLabel("Keys"));
        this.temposLabel.setText(styledLabel("Tempos"));
        this.favoritesLabel.setText(styledLabel("Favorite BTracks"));
        this.loopsLabel.setText(styledLabel("Loops"));
        this.splitTracksLabel.setText(styledLabel("Split Tracks"));
        updateSplitTracksVisibility();

        // onClick tells these rows apart by view id; button_banner is not wired here but in
        // updateBanner, and only when a banner URL is stored.
        view.findViewById(R.id.option_songs).setOnClickListener(this);
        view.findViewById(R.id.option_artists).setOnClickListener(this);
        view.findViewById(R.id.option_albums).setOnClickListener(this);
        view.findViewById(R.id.option_playlists).setOnClickListener(this);
        view.findViewById(R.id.option_keys).setOnClickListener(this);
        view.findViewById(R.id.option_tempos).setOnClickListener(this);
        view.findViewById(R.id.option_favorites).setOnClickListener(this);
        view.findViewById(R.id.option_loops).setOnClickListener(this);
        view.findViewById(R.id.option_settings).setOnClickListener(this);
        view.findViewById(R.id.option_split_tracks).setOnClickListener(this);

        Toolbar toolbar = view.findViewById(R.id.toolbar);
        toolbar.setTitle("Library");

        view.setPadding(0, Browser.getStatusBarHeight(getActivity()), 0, 0);

        return view;
    }

    /**
     * Each resume scrolls back to the top and re-reads banner and split-tracks state, so stored
     * values changed since the last visit show up; any exception is swallowed and leaves the
     * screen as it was.
     */
    @Override
    public final void onResume() {
        super.onResume();

        try {
            // fullScroll(FOCUS_UP) also moves focus toward the top; scrollTo(0, 0) then sets the
            // offset to zero directly.
            this.scrollView.setFocusableInTouchMode(true);
            this.scrollView.fullScroll(View.FOCUS_UP);
            this.scrollView.scrollTo(0, 0);

            updateBanner();
            updateSplitTracksVisibility();
        } catch (Exception exception){

        }
    }

    /**
     * A purchase decides between requesting an ad, passing a DelegatingCallback with code 14 and
     * this fragment, and hiding the ad view and its attribution label. A null context skips the
     * request, and any exception from loading is ignored, so the screen still works without an ad.
     */
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (!BacktrackitApp.purchaseManager.isPurchased()) {

            try {
                if (getContext() != null) {
                    AdLoader.getInstance();
                    AdLoader.loadNativeAd(getContext(), "ca-app-pub-0000000000000000/0000000000",
                            new DelegatingCallback(14, this));
                }
            } catch (Exception exception) {

            }

        } else {
            this.nativeAdView.setVisibility(View.GONE);
            this.adLabel.setVisibility(View.GONE);
        }
    }

    /**
     * Colours the whole string, from 0 to its length, with Browser.accentColor; "Songs" gets one
     * span over 0 to 5, and an empty string gets a zero-length span.
     */
    public static SpannableString styledLabel(String str) {
        SpannableString spannableString = new SpannableString(str);
        spannableString.setSpan(new ForegroundColorSpan(Browser.accentColor), 0, str.length(), 0);
        return spannableString;
    }

    /**
     * Works out storage access first: API 33 and up checks READ_MEDIA_AUDIO, earlier APIs check
     * READ_EXTERNAL_STORAGE, and below API 30 WRITE_EXTERNAL_STORAGE must also be granted; a
     * checkPermission result of 0 counts as granted. For example, on API 29 with read granted and
     * write denied, tapping Songs calls requestStoragePermission(123) instead of opening the list.
     */
    @Override
    public final void onClick(View view) {
        boolean readGranted;
        boolean granted;
        int i = Build.VERSION.SDK_INT;
        String hasPermission = i >= 33 ? "android.permission.READ_MEDIA_AUDIO" : "android.permission.READ_EXTERNAL_STORAGE";
        if (PermissionChecker.checkPermission(getActivity(), hasPermission) ==
                0)
            readGranted = true;
        else
            readGranted = false;
        // Before Android 11 the write permission is needed as well.
        if (i < 30 ?
                (readGranted &&
                        PermissionChecker

                                .checkPermission(getActivity(), "android.permission.WRITE_EXTERNAL_STORAGE") == 0) :
                readGranted) {
            granted = true;
        } else {
            granted = false;
        }
        // Only songs, artists, albums and split tracks need the permission; the other rows open
        // without it.
        if (!granted && (

                view.getId() == R.id.option_songs || view.getId() == R.id.option_artists || view
                        .getId() == R.id.option_albums || view.getId() == R.id.option_split_tracks)) {
            MainActivity mainActivity1 = (MainActivity) getActivity();
            int id = view.getId();
            int requestCode;
            // Each gated row maps to its own request code from the constants below.
            if (id == R.id.option_artists) {
                requestCode = ARTISTS_PERMISSION_REQUEST_CODE;
            } else if (id == R.id.option_albums) {
                requestCode = ALBUMS_PERMISSION_REQUEST_CODE;
            } else if (id == R.id.option_songs) {
                requestCode = SONGS_PERMISSION_REQUEST_CODE;
            } else if (id == R.id.option_split_tracks) {
                requestCode = SPLIT_TRACKS_PERMISSION_REQUEST_CODE;
            } else {
                requestCode = -1;
            }
            mainActivity1.requestStoragePermission(requestCode);
        } else if (view.getId() == R.id.option_songs) {
            // Rows are matched in order, and each list screen is started for result with a
            // distinct request code (songs 2354, artists 2345, playlists 2347, keys 2350, tempos
            // 2351, albums 2346, loops 2353, settings 120), so results coming back to the activity
            // can be told apart.
            MainActivity activity = (MainActivity) getActivity();
            FirebaseCrashlytics.getInstance().log("3BacktrackitActivity:  openSongsView");
            activity.startActivityForResult(new Intent(activity, SongsListActivity.class), 2354);

        } else if (view.getId() == R.id.option_artists) {
            MainActivity activity = (MainActivity) getActivity();
            FirebaseCrashlytics.getInstance().log("3BacktrackitActivity:  openArtistsView");
            activity.startActivityForResult(new Intent(activity, ArtistsActivity.class), 2345);

        } else if (view.getId() == R.id.option_playlists) {
            MainActivity activity = (MainActivity) getActivity();
            FirebaseCrashlytics.getInstance().log("3BacktrackitActivity:  openPlaylistsView");
            activity.startActivityForResult(new Intent(activity, PlaylistsActivity.class), 2347);

        } else if (view.getId() == R.id.option_keys) {
            MainActivity activity = (MainActivity) getActivity();
            FirebaseCrashlytics.getInstance().log("3BacktrackitActivity:  openKeysView");
            activity.startActivityForResult(new Intent(activity, KeysListActivity.class), 2350);

        } else if (view.getId() == R.id.option_tempos) {
            MainActivity activity = (MainActivity) getActivity();
            FirebaseCrashlytics.getInstance().log("3BacktrackitActivity:  openTemposView");
            activity.startActivityForResult(new Intent(activity, TemposListActivity.class), 2351);

        } else if (view.getId() == R.id.option_albums) {
            MainActivity activity = (MainActivity) getActivity();
            FirebaseCrashlytics.getInstance().log("3BacktrackitActivity:  openAlbumsView");
            activity.startActivityForResult(new Intent(activity, AlbumsActivity.class), 2346);

        } else if (view.getId() == R.id.option_favorites) {
            MainActivity activity = (MainActivity) getActivity();
            FirebaseCrashlytics.getInstance().log("3BacktrackitActivity:  openFavoriteBTracks");
            // Unlike the other rows, favorites open through BTracksListActivity.launch and use no
            // request code here.
            BTracksListActivity.launch(activity, new Genre("Favorite BTracks", "favoriteTracks"));

        } else if (view.getId() == R.id.option_loops) {
            MainActivity activity = (MainActivity) getActivity();
            FirebaseCrashlytics.getInstance().log("3BacktrackitActivity:  openLoopsView");
            activity.startActivityForResult(new Intent(activity, LoopsListActivity.class), 2353);

        } else if (view.getId() == R.id.option_settings) {
            MainActivity activity = (MainActivity) getActivity();
            activity.startActivityForResult(new Intent(activity, SettingsActivity.class), 120);
        } else if (view.getId() == R.id.button_banner) {
            // Storing topbannerclicked as false makes updateBanner hide the banner from the next
            // refresh on. The stored URL, text and button text are logged before the URL is
            // opened, and any failure here, such as no app able to open the URL, is swallowed.
            try {
                ((SharedPreferences) Q1_2.n(getContext()).A).edit().putBoolean("topbannerclicked", false).apply();
                Map hashMap = new HashMap();
                hashMap.put("bannerUrl", ((SharedPreferences) Q1_2.n(getContext()).A).getString("libraryBannerUrl", ""));
                hashMap.put("bannerText", ((SharedPreferences) Q1_2.n(getContext()).A).getString("libraryBannerText", ""));
                hashMap.put("bannerButtonText", ((SharedPreferences) Q1_2.n(getContext()).A).getString("libraryBannerButton", ""));
                Analytics.logEventWithParams(getContext(), "User clicked on banner in Library", hashMap);
                String url = ((SharedPreferences) Q1_2.n(getContext()).A).getString("libraryBannerUrl", "");
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(url));
                startActivity(intent);
            } catch (Exception exception) {
            }
        } else if (view.getId() == R.id.option_split_tracks) {
            // Reached only when permission is granted; this row is started without a request code.
            MainActivity activity = (MainActivity) getActivity();
            Analytics.logEvent(activity, "User clicked on Split Tracks in Library");
            activity.startActivity(new Intent(activity, SplitTracksListActivity.class));
        }
    }

    /**
     * Request codes that the gated rows in onClick hand to MainActivity.requestStoragePermission.
     */
    private static final int SONGS_PERMISSION_REQUEST_CODE = 123;
    private static final int ARTISTS_PERMISSION_REQUEST_CODE = 124;
    private static final int ALBUMS_PERMISSION_REQUEST_CODE = 125;
    private static final int SPLIT_TRACKS_PERMISSION_REQUEST_CODE = 127;

    /**
     * Shows the ad and its label, registers each asset view with nativeAdView, fills them, and
     * calls setNativeAd last so the ad is bound only after every asset view is known. A missing
     * headline or body leaves blank text, a missing advertiser hides its view, a missing call to
     * action turns INVISIBLE and keeps its space, and missing media or icon leave those views
     * untouched.
     */
    public final void bindNativeAd(NativeAd NativeAd) {
        this.nativeAdView.setVisibility(View.VISIBLE);
        this.adLabel.setVisibility(View.VISIBLE);
        this.nativeAdView.setMediaView(this.adMedia);
        this.nativeAdView.setHeadlineView(this.adHeadline);
        this.nativeAdView.setBodyView(this.adBody);
        this.nativeAdView.setCallToActionView(this.adCallToAction);
        this.nativeAdView.setIconView(this.adIcon);
        this.nativeAdView.setAdvertiserView(this.adAdvertiser);
        if (NativeAd.getHeadline() != null) {
            this.adHeadline.setText(NativeAd.getHeadline());
        } else {
            this.adHeadline.setText("");
        }
        if (NativeAd.getBody() != null) {
            this.adBody.setText(NativeAd.getBody());
        } else {
            this.adBody.setText("");
        }
        if (NativeAd.getAdvertiser() != null) {
            this.adAdvertiser.setText(NativeAd.getAdvertiser());
            this.adAdvertiser.setVisibility(View.VISIBLE);
        } else {
            this.adAdvertiser.setVisibility(View.GONE);
        }
        if (NativeAd.getMediaContent() != null)
            this.adMedia.setMediaContent(NativeAd.getMediaContent());
        if (NativeAd.getIcon() != null) {
            this.adIcon.setImageDrawable(NativeAd.getIcon().getDrawable());
        }
        if (NativeAd.getCallToAction() != null) {
            this.adCallToAction.setVisibility(View.VISIBLE);
            this.adCallToAction.setText(NativeAd.getCallToAction());
        } else {
            this.adCallToAction.setVisibility(View.INVISIBLE);
        }
        this.nativeAdView.setNativeAd(NativeAd);
    }

    /**
     * The banner is hidden if the user has purchased, if topbannerclicked is false (it defaults to
     * true, so a never-clicked banner passes), or if libraryBannerText is empty. Otherwise the
     * text is shown, the icon appears only for one libraryIcon value, and the button appears only
     * when libraryBannerUrl is set. For example: not purchased, never clicked, text set and URL
     * empty gives a banner with text and no button.
     */
    public final void updateBanner() {
        if (BacktrackitApp.purchaseManager.isPurchased() ||
                !((SharedPreferences) Q1_2.n(getContext()).A).getBoolean("topbannerclicked", true) ||
                ((SharedPreferences) Q1_2.n(getContext()).A).getString("libraryBannerText", "").isEmpty()) {
            this.bannerLayout.setVisibility(View.GONE);
        } else {
            this.bannerLayout.setVisibility(View.VISIBLE);
            this.bannerText.setText(((SharedPreferences) Q1_2.n(getContext()).A).getString("libraryBannerText", ""));
            if ("instagram".equals(((SharedPreferences) Q1_2.n(getContext()).A).getString("libraryIcon", ""))) {
                this.bannerIcon.setVisibility(View.VISIBLE);
            } else {
                this.bannerIcon.setVisibility(View.GONE);
            }
            if (!((SharedPreferences) Q1_2.n(getContext()).A).getString("libraryBannerUrl", "").isEmpty()) {
                this.bannerButton.setText(((SharedPreferences) Q1_2.n(getContext()).A).getString("libraryBannerButton", ""));
                this.bannerButton.setOnClickListener(this);
                this.bannerButton.setVisibility(View.VISIBLE);
            } else {
                this.bannerButton.setVisibility(View.GONE);
            }
        }
    }

    /**
     * The row shows when DispatchHolder reports the splitter enabled or when hassavedsplittracks
     * is true, which is false when unset, so a user with saved splits still sees the row when the
     * splitter is off.
     */
    public final void updateSplitTracksVisibility() {
        if (DispatchHolder.getInstance().isTrackSplitterEnabled() ||
                ((SharedPreferences) Q1_2.n(getContext()).A).getBoolean("hassavedsplittracks", false)) {
            this.splitTracksItem.setVisibility(View.VISIBLE);
        } else {
            this.splitTracksItem.setVisibility(View.GONE);
        }
    }
}
