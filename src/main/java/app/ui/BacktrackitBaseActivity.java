/*
 * Base screen for pages that show a mini player bar and open the app's other pages. onCreate finds
 * the bar's views by id and wires their clicks. onStart and onStop register this activity with
 * EventBus, so onMessageEvent can refresh or hide the bar only while the screen is visible.
 * onResume rebuilds the bar from MusicService state and the song list held in DelegatingHandler.
 * playSongs and playBacking first install their list as that shared queue and then ask
 * MusicService to play by index, so the index they pass refers to the list they just installed.
 * The open* methods build intents for the target screens, some of them with request codes.
 */
package app.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.media3.common.Player;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.zallatix.BacktrackitApp;
import com.zallatix.backtrackit.R;
import com.zallatix.backtrackit.activities.AlbumPageActivity;
import com.zallatix.backtrackit.activities.AllArtistTracksActivity;
import com.zallatix.backtrackit.activities.ArtistPageActivity;
import com.zallatix.backtrackit.activities.BackingTrackPageActivity;
import com.zallatix.backtrackit.activities.ChordsProgressionActivity;
import com.zallatix.backtrackit.activities.GuitarChordsActivity;
import com.zallatix.backtrackit.activities.PlayerActivity;
import com.zallatix.backtrackit.activities.ScaleActivity;
import com.zallatix.backtrackit.activities.drummer.InteractiveDrumTracksListActivity;
import com.zallatix.backtrackit.activities.purchase.PurchaseActivity;
import com.zallatix.backtrackit.activities.subgenres.SubGenresActivity;
import com.zallatix.backtrackit.data.BTracksListActivity;
import com.zallatix.backtrackit.objects.BackingTrack;
import com.zallatix.backtrackit.objects.BannerItem;
import com.zallatix.backtrackit.objects.Chord;
import com.zallatix.backtrackit.objects.Genre;
import com.zallatix.backtrackit.objects.InteractiveDrumGenre;
import com.zallatix.backtrackit.objects.Loop;
import com.zallatix.backtrackit.objects.Playlist;
import com.zallatix.backtrackit.objects.SongFile;
import com.zallatix.backtrackit.objects.TrackItem;
import com.zallatix.backtrackit.service.MusicService;

import analytics.Analytics;
import analytics.MessageHelper;
import app.audio.BacktrackPlayer;
import app.handlers2.DelegatingHandler;
import app.handlers2.PlayerEvent;
import app.tasks.ResponseRunnable;
import app.ui3.Browser;
import app.ui3.PlaylistDialog;
import app.ui3.SongActionListener;
import app.ui3.SongOptionsFragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BacktrackitBaseActivity
        extends androidx.appcompat.app.j
        implements View.OnClickListener, SongActionListener {

    // launcher registered for activity results
    public final ActivityResultLauncher<Intent> activityLauncher =
            registerForActivityResult(
                    new ActivityResultContracts.StartActivityForResult(),
                    result -> {
                    }
            );

    /**
     * These stay null when the layout has no matching ids. onCreate null-checks the bar and the
     * button, and onResume and onMessageEvent return early when playerBar is null.
     */
    public ImageView playPauseButton, albumArtView;

    /**
     * Kept so that showChordPopup can tell whether a popup is already on screen and not stack a
     * second one.
     */
    public PopupWindow chordPopup;


    public TextView artistText, titleText;
    public View playerBar;

    public PlaylistDialog mediaSheet;


    public final void openPurchase(String scaleName) {
        PurchaseActivity.start(this, scaleName, false);
        // Replaces the default screen transition with the two given animation resources.
        overridePendingTransition(2130772016, 2130772013);
    }

    /**
     * Only logs an analytics event carrying the track title. Any exception, for example from a
     * null track, is swallowed, so the caller never sees a failure.
     */
    public final void addBackingTrackToFavorites(final BackingTrack songFile) {
        try {


            HashMap<String, Object> payload = new HashMap<>();
            payload.put("trackName", songFile.getTitle());
            Analytics.logEvent(this, "Add to Favorites Backing Track", payload);
        } catch (Exception e) {
            // analytics failures are ignored
        }

    }

    public final void openBackingTrackPage(final BackingTrack track) {

        Intent intent = new Intent(this, BackingTrackPageActivity.class);
        intent.putExtra("backingtrack", track);

        // Request code 999 identifies this launch when the result comes back.
        startActivityForResult(intent, 999);


    }

    public final void playSongs(SongFile songFile, List<SongFile> songList, boolean showPlayer,
                                String sourceName) {

        try {
            File file = new File(songFile.getPath());
            // The chosen song's file must still be on disk. If it is missing, the queue is left
            // untouched and a message is shown instead.
            if (file.exists()) {
                // The whole list becomes the queue under sourceName before playback starts,
                // because MusicService plays by index into this list.
                DelegatingHandler.getInstance().replaceSongs(sourceName, songList);

                int startIndex = songList.indexOf(songFile);
                // A song not found in the list makes indexOf return -1, and playback then starts
                // from the first song at index 0.
                if (startIndex < 0) {
                    startIndex = 0;
                }

                MusicService.startPlaySong(this, startIndex);


                if (showPlayer) {
                    // Request code 319 is the same one used when the player bar is tapped in
                    // onClick.
                    startActivityForResult(new Intent(this, PlayerActivity.class), 319);


                }
            } else {
                MessageHelper.showMessage(this, 0, "Sorry, the file does not exist anymore");
            }


        } catch (Exception ex) {
            // Any failure ends here with a generic message, including a null path, which makes the
            // File constructor throw NullPointerException.
            MessageHelper.showMessage(this, 0, "Sorry, something went wrong.");
        }


    }


    public void showSongBottomSheet(SongFile song, Playlist playlist, boolean showDelete, boolean showArtist,
                                    boolean showSetAsRingTone, boolean showAddTo, boolean showAudioInfo) {
        try {
            // The argument order differs from this method's own: showArtist is passed before
            // showDelete.
            SongOptionsFragment fragment = SongOptionsFragment.newInstance(song, playlist, showArtist, showDelete, showSetAsRingTone,
                    showAddTo, showAudioInfo);
            androidx.fragment.app.FragmentManager fragmentManager = getSupportFragmentManager();
            androidx.fragment.app.FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            // Container id 0 adds the fragment without placing it in a view container.
            // commitAllowingStateLoss lets the commit go through even after the state has been
            // saved.
            fragmentTransaction.add(0, fragment, null);
            fragmentTransaction.commitAllowingStateLoss();
        } catch (Exception ex) {

        }

    }




    public final void showChordPopup(ViewGroup viewToShowChordOver, Chord chord) {

        try {

            // A popup is built only when none exists or the last one has been dismissed. A call
            // made while one is showing does nothing.
            if (chordPopup == null || !chordPopup.isShowing()) {

                LayoutInflater inflater =
                        (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
                View popupView = inflater.inflate(R.layout.popup_indicator_layout, viewToShowChordOver, false);
                // The popup is full screen and focusable, so it takes touches and key presses.
                // popupView must be focusable in touch mode for DialogKeyListener to receive keys.
                chordPopup = new PopupWindow(popupView,
                        LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, true);

                popupView.setFocusableInTouchMode(true);
                popupView.setOnKeyListener(new DialogKeyListener(this));
                String popupText = null;
                // A null chord leaves the text null and skips both the root highlight and the
                // deferred task.
                if (chord != null) {
                    popupText = chord.getDisplayName(BacktrackitApp.noteNamingConvention);
                }

                TextView tv = popupView.findViewById(R.id.chordpopup);
                tv.setText(popupText);
                if (chord != null) {
                    Analytics.highlightRoot(tv, chord.getDisplayRoot(BacktrackitApp.noteNamingConvention), 1.5f, Browser.rootHighlight);
                }
                // A tap anywhere on the popup is handled by ClickDispatcher in mode 0.
                popupView.setOnClickListener(new ClickDispatcher(0, this));

                // Show the popup window.
                chordPopup.showAtLocation(viewToShowChordOver, Gravity.CENTER, 0, 0);
                if (chord != null) {
                    // post queues the task on popupView, so it runs only after the view has been
                    // attached by showAtLocation.
                    popupView.post(new ResponseRunnable(10, this, chord, false));
                }


            }

        } catch (Exception ex) {
            ex.printStackTrace();
            // Errors are only logged. If the failure happens after construction, chordPopup can be
            // left set but not showing, and the null-or-not-showing check still lets the next call
            // build a new one.
            Log.w("BacktrackitActivity: ", "exception showing chord popup e=" + ex);
        }


    }




    public final void openArtist(BannerItem artist) {
        // Leaves a breadcrumb that appears in Crashlytics crash reports.
        FirebaseCrashlytics.getInstance().log("3BacktrackitActivity:  openArtistView");

        Intent intent = new Intent(this, ArtistPageActivity.class);
        intent.putExtra("artist", artist);

        startActivity(intent);
    }

    public final void openChordProgression(String key) {


        FirebaseCrashlytics.getInstance().log("3BacktrackitActivity:  openChordProgView");

        Intent intent = new Intent(this, ChordsProgressionActivity.class);

        // A null or empty key opens the screen with no preset key.
        if (key != null && !key.isEmpty()) {
            intent.putExtra("key", key);
        }
        startActivityForResult(intent, 2349);
    }

    public final void openGenre(Genre genre) {

        FirebaseCrashlytics.getInstance().log("3BacktrackitActivity:  openGenreActivity");

        // A genre with sub-genres opens the sub-genre picker. Any other genre goes straight to its
        // track list.
        if (genre.hasSubGenres) {
            Intent intent = new Intent(this, SubGenresActivity.class);
            intent.putExtra("genre", genre);
            startActivity(intent);
        } else {
            BTracksListActivity.launch(this, genre);
        }
    }


    public final void openGuitarChords() {
        FirebaseCrashlytics.getInstance().log("3BacktrackitActivity:  openGuitarChordsView");

        Intent intent = new Intent(this, GuitarChordsActivity.class);
        startActivity(intent);
    }

    public final void openGuitarScales(String key) {
        FirebaseCrashlytics.getInstance().log("3BacktrackitActivity:  openGuitarScalesView");

        Intent intent = new Intent(this, ScaleActivity.class);
        intent.putExtra("ispiano", false);
        if (key != null && !key.isEmpty()) {
            intent.putExtra("key", key);
            // The scale extra is the last three characters of the key, so "ABCDE" gives "CDE". A
            // non-empty key shorter than three characters makes substring throw.
            intent.putExtra("scale", key.substring(key.length() - 3));
        }

        // Guitar scales use request code 110 and piano scales use 2352. The two screens share
        // ScaleActivity and differ in the ispiano flag.
        startActivityForResult(intent, 110);
    }

    public final void openPianoScales(String key) {
        FirebaseCrashlytics.getInstance().log("3BacktrackitActivity:  openPianoScalesView");

        Intent intent = new Intent(this, ScaleActivity.class);
        intent.putExtra("ispiano", true);
        if (key != null && !key.isEmpty()) {
            intent.putExtra("key", key);
            intent.putExtra("scale", key.substring(key.length() - 3));
        }

        startActivityForResult(intent, 2352);
    }

    public final void playBacking(BackingTrack track, ArrayList<BackingTrack> coreList, Loop preselectedLoop) {
        FirebaseCrashlytics.getInstance().log("3BacktrackitActivity:  playBacking track, loop="+preselectedLoop);
        ArrayList<SongFile> trackList = new ArrayList<>();
        for (BackingTrack calendarEvent : coreList) {
            // Only tracks the user can access and that are already downloaded get queued, each
            // pointed at its local file. The queue can therefore be shorter than coreList.
            if (calendarEvent.canBeAccessed() && calendarEvent.isBackingTrackDownloaded(getFilesDir())) {
                calendarEvent.setPath(calendarEvent.getDownloadedFilePath(getFilesDir()));
                trackList.add(calendarEvent);
            }
        }
        DelegatingHandler.getInstance().replaceSongs("", trackList);

        // The index is taken in the filtered list. For example, if the second of three tracks is
        // not downloaded, the third track's index becomes 1.
        int index = trackList.indexOf(track);



        // With a preselected loop, playback is limited to the loop's start and end, measured in
        // beats when isByBeat is set. Otherwise the whole track plays.
        if( preselectedLoop != null) {
            MusicService.startPlayLoop(this, preselectedLoop.start, preselectedLoop.end, preselectedLoop.isByBeat, index);

        } else {
            MusicService.startPlaySong(this, index);
        }
    }



    @Override
    public void onClick(View view) {
        // Tapping the bar opens the full player. Tapping the play/pause button only sends a toggle
        // to MusicService and stays on this screen.
        if (view.getId() == R.id.playerbar) {
            startActivityForResult(new Intent(this, PlayerActivity.class), 319);

        } else if (view.getId() == R.id.playpause) {

            MusicService.startTogglePlayPause(this);

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        Browser.initActivity(this, 0);
        // These lookups find views only if a content view with these ids is already set at this
        // point. Otherwise the fields stay null.
        artistText = findViewById(R.id.artist);
        titleText = findViewById(R.id.texttom);
        albumArtView = findViewById(R.id.albumart);
        playerBar = findViewById(R.id.playerbar);
        playPauseButton = findViewById(R.id.playpause);
        if (playPauseButton != null) {
            playPauseButton.setOnClickListener(this);
        }
        if (playerBar != null) {
            playerBar.setOnClickListener(this);
        }




    }

    @Override
    public void onDestroy() {

        super.onDestroy();
        Log.d("BacktrackitActivity: ", "onDestroy");

    }




    public final void onPairSelected(String firstKey, String secondKey) {

    }

    public void onDrumGenreSelected(InteractiveDrumGenre genre) {
        Intent intent = new Intent(this, InteractiveDrumTracksListActivity.class);
        intent.putExtra("genre", genre);
        startActivityForResult(intent, 2348);
    }


    @Override
    public void onResume() {
        super.onResume();

        try {
            // Screens without a player bar skip the refresh entirely.
            if( playerBar == null) {
                return;
            }
            // The bar is shown only when the service has started, the shared queue is non-empty
            // and a current index is set. In every other case it is hidden.
            if (MusicService.serviceStarted && (ArrayList) DelegatingHandler.getInstance().target != null
                    && !((ArrayList) DelegatingHandler.getInstance().target).isEmpty()
                    && MusicService.currentSongIndex > -1) {

                // An index past the end of the queue throws here and lands in the catch, which
                // also hides the bar.
                SongFile nowPlayingSong = (SongFile) ((ArrayList) DelegatingHandler.getInstance().target)
                        .get(MusicService.currentSongIndex);
                artistText.setText(nowPlayingSong.getArtistName());
                titleText.setText(nowPlayingSong.getTitle());

                ((RequestBuilder) Glide.with(this)
                        .load(nowPlayingSong.getAlbumArtId())
                        .override(Browser.thumbSize, Browser.thumbSize))
                        .thumbnail(Glide.with(this).load(R.drawable.ph_song_32dp))
                        .into(albumArtView);

                Player player = BacktrackPlayer.getInstance(this).player;
                // The icon follows the live player state: the pause icon while playing, the play
                // icon otherwise.
                if (player != null && player.isPlaying()) {
                    playPauseButton.setImageDrawable(this.getDrawable(R.drawable.ic_pause));
                } else {
                    playPauseButton.setImageDrawable(this.getDrawable(R.drawable.ic_play));

                }


                playerBar.setVisibility(View.VISIBLE);
            } else {
                playerBar.setVisibility(View.GONE);
            }


        } catch (Exception ex) {
            playerBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // register this to receive message events


        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

    }

    @Override
    public void onStop() {
        super.onStop();
        // Unregistering here means events reach this screen only between onStart and onStop.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

    }


    // Called on the main thread when a player event is posted
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PlayerEvent event) {
        FirebaseCrashlytics.getInstance().log("3BacktrackitActivity: onMessageEvent ="+event);

        if(playerBar == null) {
            return;
        }

        // Type 88 shows the bar for the song at event.index in the shared queue, and type 89 hides
        // it. Any other type leaves the bar as it is.
        if (event.type == 88) {
            playerBar.setVisibility(View.VISIBLE);

            SongFile nowPlayingSong = (SongFile) ((ArrayList) DelegatingHandler.getInstance().target).get(event.index);
            if (playerBar != null) {
                playerBar.setVisibility(View.VISIBLE);

                artistText.setText(nowPlayingSong.getArtistName());
                titleText.setText(nowPlayingSong.getTitle());
                ((RequestBuilder) Glide.with(this)
                        .load(nowPlayingSong.getAlbumArtId())
                        .override(Browser.thumbSize, Browser.thumbSize))
                        .thumbnail(Glide.with(this).load(R.drawable.ph_song_32dp))
                        .into(albumArtView);
                // Unlike onResume, this reads the MusicService.isPlaying flag rather than asking
                // the player.
                if (MusicService.isPlaying) {
                    playPauseButton.setImageDrawable(this.getDrawable(R.drawable.ic_pause));
                } else {
                    playPauseButton.setImageDrawable(this.getDrawable(R.drawable.ic_play));
                }
            }


        } else if (event.type == 89) {


            playerBar.setVisibility(View.GONE);
        }


    }

    public void onTextSubmitted(String link) {
        FirebaseCrashlytics.getInstance().log("3BacktrackitActivity:  onLinkClicked");


        try {
            HashMap<String, Object> payload = new HashMap<>();
            payload.put("link", link);
            Analytics.logEvent(this, "Clicked Link", payload);

            // The link is logged before it is opened. If no app can handle it, startActivity
            // throws ActivityNotFoundException, which is swallowed.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
        } catch (Exception ex) {

        }


    }


    public void onAlbumSelected(TrackItem album) {
        Intent intent;
        // When allArtistTracks is set, the artist-wide track list opens with the artist as the
        // "album" extra and its name as the title. Both branches then add the artist extra.
        if (album.allArtistTracks) {
            intent = new Intent(this, AllArtistTracksActivity.class);
            intent.putExtra("album", album.artist);
            intent.putExtra("title", album.artist.name);

        } else {
            intent = new Intent(this, AlbumPageActivity.class);
            intent.putExtra("album", album);
        }

        intent.putExtra("artist", album.artist);


        startActivity(intent);


    }


    @Override
    public void onRemoveFromPlaylist(SongFile file) {

    }

    public void onSongFileSelected(SongFile songFile) {

        FirebaseCrashlytics.getInstance().log("3BacktrackitActivity: onSongMoreClicked songFile="+songFile);
        // The options sheet is shown with the delete and artist entries and no playlist. The
        // ringtone, add-to and audio info entries are off.
        showSongBottomSheet(songFile, null,true, true, false, false, false);
    }

    @Override
    public void onSongAddedToPlaylist(SongFile songFile, Playlist playlist) {

    }

    @Override
    public void onAlbumClick(SongFile songFile) {
        // Builds a minimal album from the song's own fields so that onAlbumSelected can route it
        // like any other album.
        BannerItem artist = new BannerItem();
        artist.name = songFile.getArtistName();
        TrackItem album = new TrackItem();
        album.albumId = songFile.getAlbumId();
        album.artist = artist;//album artist
        album.albumName = songFile.getAlbumName();
        album.artUrl = songFile.getAlbumArtId().toString();
        onAlbumSelected(album);
    }

    @Override
    public void onArtistClick(SongFile songFile) {
        BannerItem artist = new BannerItem();
        // Only the name is filled in, so the artist page receives no other artist data.
        artist.name = songFile.getArtistName();
        openArtist(artist);
    }
}
