/*
 * Shows the chords of one BackingTrack in a RecyclerViewPager and keeps the highlighted chord and
 * the seekbar in step with playback. onCreate reads the track from the intent. prepareChords then
 * picks the chord list and key: transposed copies when the music service is already on this track
 * with a pitch shift, otherwise the track is queued and started. setupRecycler builds the adapter
 * and the chordTimes array, and startSeekbarUpdates schedules a PlaybackTicker that re-posts
 * itself every 50 ms. The bottom controls hide themselves through hideHandler and hideRunnable
 * after 8 seconds unless controlsPinned is set. Subclasses supply the pager height, the padding,
 * the item value and the scroll step through the abstract methods.
 */
package app.ui;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import analytics.Analytics;
import analytics.MessageHelper;
import androidx.appcompat.app.AppCompatActivity;
import androidx.media3.common.Player;
import androidx.recyclerview.widget.DefaultItemAnimator;

import app.audio.BacktrackPlayer;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.EventBus;
import app.handlers2.DelegatingHandler;
import app.handlers2.PlayerEvent;
import app.homepage.ChordAdapter;
import app.misc.PreferenceWriter;
import app.ui3.Browser;

import com.google.android.gms.internal.measurement.Q1_2;
import com.lsjwzh.widget.recyclerviewpager.RecyclerViewPager;
import com.zallatix.BacktrackitApp;
import com.zallatix.backtrackit.R;
import com.zallatix.backtrackit.fretzealot.FretZealotManager;
import com.zallatix.backtrackit.objects.BackingTrack;
import com.zallatix.backtrackit.objects.Chord;
import com.zallatix.backtrackit.objects.SongFile;
import com.zallatix.backtrackit.seekbar.CrystalSeekbar;
import com.zallatix.backtrackit.service.MusicService;
import com.zallatix.backtrackit.ui.SpeedyLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseNotesActivity extends AppCompatActivity implements View.OnClickListener, Player.Listener {
    public BacktrackPlayer playerController;
    public RecyclerViewPager recyclerView;
    public ChordAdapter chordAdapter;
    public CrystalSeekbar seekbar;
    public TextView totalTimeText, currentTimeText;
    public Handler seekHandler;
    public PlaybackTicker seekRunnable;
    public BackingTrack backingTrack;
    /**
     * Chords shown in the pager: either the track's own list or transposed copies made by
     * prepareChords; setupRecycler and the ticker read it.
     */
    public List chords;
    public String key;
    /**
     * Seconds added to the playback position before the chord lookup, so a chord becomes current a
     * little before its timestamp; onResume raises it to 1.5 when the manager reports a
     * connection.
     */
    public double timeOffset = 1.1;
    public int currentIndex = 0;
    /**
     * Index found on the previous tick, so the pager is only moved when the index changes; starts
     * at -1.
     */
    public int lastChordIndex = -1;
    /**
     * Start time of each chord, in the same order as chords; PlaybackTicker binary-searches it, so
     * it must be ascending.
     */
    public double[] chordTimes;
    public View controlsView, topView, bottomView;
    public ImageView playButton;
    /**
     * While true, the hide runnable re-posts itself for another 8 seconds instead of hiding the
     * controls.
     */
    public boolean controlsPinned = false;
    /**
     * Lets onStart tell the first start from a later return to the screen.
     */
    public boolean firstStart = true;
    public ViewGroup rootView;
    public Handler hideHandler;
    public final PlaybackTicker hideRunnable = new PlaybackTicker(this, 2);

    /**
     * Restarts the 8-second auto-hide countdown; removing the old post first leaves at most one
     * hide pending. Any exception is swallowed.
     */
    public final void restartHideTimer() {
        try { hideHandler.removeCallbacks(hideRunnable); hideHandler.postDelayed(hideRunnable, 8000); } catch (Exception ignored) {}
    }

    /**
     * Height in pixels given to both the pager and the top spacer view.
     */
    public abstract int getRecyclerHeight();

    public abstract int getHorizontalPadding();

    /**
     * Its value is written to the adapter's textSize in setupRecycler, replacing the default of
     * 14.
     */
    public abstract int getItemLayoutRes();

    /**
     * Called by the ticker each time the current chord index changes; the index is -1 while
     * playback is before the first chord.
     */
    public abstract void scrollToChord(int index);

    /**
     * Visible controls slide down by their own height and then go GONE through PlaybackTicker kind
     * 3. Hidden ones are made visible, slid back to 0 and given a fresh 8-second timer. The
     * pending hide is cancelled first so it cannot fire during the toggle.
     */
    public final void toggleControls() {
        hideHandler.removeCallbacks(hideRunnable);
        if (controlsView.getVisibility() == View.VISIBLE) {
            controlsView.animate().translationY(controlsView.getHeight()).withEndAction(new PlaybackTicker(this, 3)).alpha(1f);
        } else {
            controlsView.setVisibility(View.VISIBLE);
            controlsView.animate().translationY(0).alpha(1f);
            hideHandler.postDelayed(hideRunnable, 8000);
        }
    }

    /**
     * Switches the screen to the entry at index in the shared song list by stopping the ticker,
     * rebuilding chords and pager, and ticking again. An index past the end, or an entry that is
     * not a BackingTrack, returns early with the ticker left stopped.
     */
    public void selectTrack(int index) {
        if (seekHandler != null && seekRunnable != null) seekHandler.removeCallbacks(seekRunnable);
        if (index >= ((ArrayList) DelegatingHandler.getInstance().target).size()) return;
        Object file = ((ArrayList) DelegatingHandler.getInstance().target).get(index);
        if (!(file instanceof BackingTrack)) return;
        backingTrack = (BackingTrack) file;
        prepareChords();
        setupRecycler();
        startSeekbarUpdates();
        // startSeekbarUpdates has just posted a new ticker for 50 ms; this replaces that post with
        // one at 20 ms.
        seekHandler.removeCallbacks(seekRunnable);
        seekHandler.postDelayed(seekRunnable, 20);
    }

    /**
     * Returns true when the service's current song is this track. Only then is the shift keyIndex
     * - 5 applied to the key and chords. Otherwise the shared list is replaced by this one track,
     * playback of index 0 starts and false is returned.
     */
    public final boolean prepareChords() {
        boolean backingMatches = false;
        int semitoneShift = 0;
        // currentSongIndex -1 means no current song; the index must also fall inside the shared
        // list.
        if (MusicService.currentSongIndex != -1 && MusicService.currentSongIndex < ((ArrayList) DelegatingHandler.getInstance().target).size()) {
            SongFile file = (SongFile) ((ArrayList) DelegatingHandler.getInstance().target).get(MusicService.currentSongIndex);
            if (file instanceof BackingTrack) {
                BackingTrack playingTrack = (BackingTrack) file;
                if (playingTrack.equals(backingTrack)) {
                    backingMatches = true;
                    // keyIndex 5 gives no shift, 7 gives +2 and 3 gives -2.
                    semitoneShift = MusicService.pitchState.keyIndex - 5;
                }
            }
        }
        // Only a matched track can reach a non-zero shift, so an unmatched track keeps its own
        // chords and key.
        if (semitoneShift != 0) {
            // Any key that does not contain "maj" is treated as minor.
            String scale = backingTrack.key.contains("maj") ? "maj" : "min";
            String rootKey = Analytics.getRootNote(backingTrack.key);
            String newRootKey;
            if (semitoneShift > 0) {
                // Upward shift: the root's index from getNoteIndex plus the shift selects the new
                // root name; with shift +2 and root index n, noteNames[n + 2] is used.
                newRootKey = MessageHelper.noteNames[Analytics.getNoteIndex(rootKey) + semitoneShift];
                key = newRootKey + scale;
            } else if (semitoneShift < 0) {
                int[] intervals = MessageHelper.intervals;
                int keyIndex = 0;
                // Downward shift: scanning from index 23 down finds the highest index whose name
                // equals the root; with no match keyIndex stays 0.
                for (int i = 23; i > -1; i--) {
                    if (rootKey.equals(MessageHelper.noteNames[i])) {
                        keyIndex = i;
                        break;
                    }
                }
                newRootKey = MessageHelper.noteNames[keyIndex + semitoneShift];
                key = newRootKey + scale;
            } else {
                key = backingTrack.key;
            }
            // Each chord is copied before shiftPitch, so the track's own chord list is left as it
            // was.
            chords = new ArrayList<>();
            for (Chord chord : backingTrack.chords) {
                Chord transposed = new Chord(chord.root, chord.scale, chord.timestamp);
                transposed.shiftPitch(semitoneShift);
                chords.add(transposed);
            }
        } else {
            // Shares the track's own list; setupRecycler later calls setChordNotes on these same
            // objects.
            chords = backingTrack.chords;
            key = backingTrack.key;
        }
        // When the service is on another track or none, the shared list becomes this single track
        // and playback of it starts at index 0.
        if (!backingMatches) {
            List newList = new ArrayList();
            newList.add(backingTrack);
            DelegatingHandler.getInstance().replaceSongs("", newList);
            MusicService.currentSongIndex = 0;
            MusicService.startPlaySong(this, 0);
            return false;
        }
        return true;
    }

    public final void setupRecycler() {
        // chordTimes is rebuilt to match the current chords, and setChordNotes is called on each
        // chord before its timestamp is copied.
        chordTimes = new double[chords.size()];
        for (int i = 0; i < chords.size(); i++) {
            ((Chord) chords.get(i)).setChordNotes();
            chordTimes[i] = ((Chord) chords.get(i)).timestamp;
        }
        recyclerView = findViewById(R.id.chordrecycler);
        recyclerView.getLayoutParams().height = getRecyclerHeight();
        topView.getLayoutParams().height = getRecyclerHeight();
        // The bottom spacer first takes the pager's minimum height; the posted PlaybackTicker kind
        // 0 later copies the pager's measured height into it.
        bottomView.getLayoutParams().height = recyclerView.getMinimumHeight();
        recyclerView.post(new PlaybackTicker(this, 0));
        bottomView.setOnClickListener(this);
        recyclerView.setOnClickListener(this);
        ChordAdapter adapter = new ChordAdapter();
        // -1 means no chord is highlighted until the first tick selects one.
        adapter.selectedIndex = -1;
        adapter.textScale = 2.0f;
        adapter.chords = chords;
        adapter.textSize = 14;
        adapter.selectedColor = getColor(2131100628);
        adapter.notation = BacktrackitApp.noteNamingConvention;
        chordAdapter = adapter;
        // These two assignments override the textSize and textScale set above.
        adapter.textSize = getItemLayoutRes();
        adapter.textScale = 1.5f;
        SpeedyLinearLayoutManager layoutManager = new SpeedyLinearLayoutManager(0);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(chordAdapter);
        int horizontalPadding = getHorizontalPadding();
        // Applies the same padding on the left and right and keeps the vertical padding.
        recyclerView.setPadding(horizontalPadding, recyclerView.getPaddingTop(), horizontalPadding, recyclerView.getPaddingBottom());
    }

    /**
     * Creates a new handler and ticker on each call and posts the first tick after 50 ms; the
     * ticker then re-posts itself. Seekbar release is handled by DelegatingHandler kind 3.
     */
    public final void startSeekbarUpdates() {
        seekRunnable = new PlaybackTicker(this, 1);
        seekHandler = new Handler();
        seekHandler.postDelayed(seekRunnable, 50);
        seekbar.setOnSeekbarFinalValueListener(new DelegatingHandler(3, this));
    }

    @Override
    public void onClick(View view) {
        // The play button restarts the hide timer and toggles playback through the service. The
        // pager, the bottom spacer and the player frame toggle the controls.
        int id = view.getId();
        if (id == R.id.librarybuttonframelayout) {
            restartHideTimer();
            MusicService.startTogglePlayPause(this);
        } else if (id == R.id.chordrecycler) {
            toggleControls();
        } else if (id == R.id.bottomView) {
            toggleControls();
        } else if (id == R.id.playerframelayout) {
            toggleControls();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the display on while this window is shown; a failure is ignored.
        try { getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON); } catch (Exception ignored) {}
        Browser.initActivity(this, 0);
        playerController = BacktrackPlayer.getInstance(this);
        seekbar = findViewById(R.id.progressBar);
        currentTimeText = findViewById(R.id.currentTimeTextView);
        totalTimeText = findViewById(R.id.totalTimeTextView);
        playButton = findViewById(R.id.librarybuttonframelayout);
        playButton.setOnClickListener(this);
        hideHandler = new Handler();
        controlsView = findViewById(R.id.bottomControls);
        topView = findViewById(R.id.bottomTopView);
        bottomView = findViewById(R.id.bottomView);
        bottomView.setOnClickListener(this);
        controlsView.setOnClickListener(this);
        rootView.setOnClickListener(this);
        // The first icon follows the service's playing flag; later changes arrive through
        // onIsPlayingChanged.
        if (MusicService.isPlaying) playButton.setImageDrawable(getDrawable(R.drawable.ic_pause));
        else playButton.setImageDrawable(getDrawable(R.drawable.ic_play));
        backingTrack = getIntent().getParcelableExtra("backingtrack");
        // Chords must be prepared before setupRecycler, which reads chords.
        prepareChords();
        // The shared player is created on first use before this activity registers as its
        // listener.
        if (playerController.player == null) playerController.initPlayer();
        playerController.player.addListener(this);
        restartHideTimer();
        setupRecycler();
        startSeekbarUpdates();
        PreferenceWriter.putBoolean((SharedPreferences) Q1_2.n(this).A, "showpianoorguitar", false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaches from the player and stops the ticker. A second try block cancels the hide timer
        // even if the first one throws.
        try { seekHandler.removeCallbacks(seekRunnable); playerController.player.removeListener(this); } catch (Exception ignored) {}
        try { hideHandler.removeCallbacks(hideRunnable); } catch (Exception ignored) {}
    }

    @Override
    public final void onIsPlayingChanged(boolean isPlaying) {
        // Swaps the play and pause icons when the player reports a change.
        if (isPlaying) playButton.setImageDrawable(getDrawable(R.drawable.ic_pause));
        else playButton.setImageDrawable(getDrawable(R.drawable.ic_play));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PlayerEvent event) {
        Log.d("NotesSyncedActivity", "onMessageEvent =" + event);
        ArrayList songs = (ArrayList) DelegatingHandler.getInstance().target;
        Object eventTrack = event.index >= 0 && event.index < songs.size() ? songs.get(event.index) : null;
        if (event.type == 88 && eventTrack instanceof BackingTrack && backingTrack != null && !backingTrack.equals(eventTrack)) selectTrack(event.index);
        if (event.type == 89) finish();
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Forwards the pause only when the manager reports a connection.
        if (FretZealotManager.getInstance(this).isConnected()) FretZealotManager.getInstance(this).onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (FretZealotManager.getInstance(this).isConnected()) {
            FretZealotManager.getInstance(this).onResume();
            // While connected, chords are looked up 1.5 s ahead instead of 1.1 s.
            timeOffset = 1.5;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Log.d("NotesSyncedActivity", "onStart");
        // Registers for events; onStop unregisters, so the screen only gets events while started.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
        // After the first start, a service that is no longer started closes the screen.
        if (!firstStart && !MusicService.serviceStarted) { finish(); return; }
        BackingTrack currentTrack = null;
        // A bad index or a non-BackingTrack entry is caught and leaves currentTrack null, which
        // counts as a different track below.
        try { currentTrack = (BackingTrack) ((ArrayList) DelegatingHandler.getInstance().target).get(MusicService.currentSongIndex); } catch (Exception ignored) {}
        if (backingTrack != null && !backingTrack.equals(currentTrack)) {
            selectTrack(MusicService.currentSongIndex);
        } else {
            // Otherwise the ticker that onStop removed is posted again after 50 ms.
            try { seekHandler.removeCallbacks(seekRunnable); seekHandler.postDelayed(seekRunnable, 50); } catch (Exception ignored) {}
        }
        firstStart = false;
    }

    @Override
    public void onStop() {
        super.onStop();
        Log.d("NotesSyncedActivity", "onStop");
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this);
        // Stops the ticker while off screen; onStart restarts it.
        try { seekHandler.removeCallbacks(seekRunnable); } catch (Exception ignored) {}
    }
}
