/*
 * Plays note samples in two ways. loadNote loads one sample into a SoundPool, and
 * SoundLoadCompleteListener plays it once loading completes. For a sequence, setNotes stores the
 * notes and allocates one MediaPlayer slot per note, then prepare starts an asynchronous
 * preparation for each. onPrepared counts those down and, after the last, chains the players and
 * starts the first, while onCompletion reports each finished player's index to the listener. stop
 * halts both paths and reports -1, and release ends the object's use.
 */
package app.singing;

import android.content.Context;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.net.Uri;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

import java.io.IOException;

public final class SamplePlayer implements MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener {
    public AppCompatActivity context;
    /**
     * Bound to the looper of the thread that builds the player. Its pending posts are cleared by
     * setNotes, stop, release and each sound load completion.
     */
    public final Handler handler;
    // The listener is the hosting activity, which implements PlaybackListener
    public AppCompatActivity listener;
    public Note[] notes;
    /**
     * Number of players still preparing. prepare sets it to the note count and each onPrepared
     * lowers it by one.
     */
    public int pendingPreparations = 0;
    public MediaPlayer[] players;
    /**
     * Id returned by the most recent SoundPool.load, or -1 before any load.
     */
    public int soundId = -1;
    public final SoundPool soundPool;

    /**
     * listener must also be an AppCompatActivity, because it is cast to one here; otherwise the
     * cast throws ClassCastException.
     */
    public SamplePlayer(AppCompatActivity context, PlaybackListener listener) {
        this.context = context;
        this.listener = (AppCompatActivity) listener;
        this.handler = new Handler();
        this.soundPool = new SoundPool.Builder().build();
    }

    /**
     * Releases the players and sound pool, cancels pending posts and drops the context and
     * listener. Methods that use the context must not be called afterwards.
     */
    public final void release() {
        releasePlayers();
        this.soundPool.release();
        this.handler.removeCallbacksAndMessages(null);
        this.players = null;
        this.context = null;
        this.listener = null;
    }

    /**
     * Each call loads a new sample and overwrites soundId. It also installs a fresh load-complete
     * listener carrying index, replacing the earlier one.
     */
    public final void loadNote(Note note, int index) {
        Context context = this.context;
        int resourceId = note.resourceId;
        SoundPool soundPool = this.soundPool;
        this.soundId = soundPool.load(context, resourceId, 1);
        soundPool.setOnLoadCompleteListener(new SoundLoadCompleteListener(this, index));
    }

    /**
     * notes must not be null. Old players are released before the array is replaced, because
     * nothing would reference them afterwards. The new slots stay null until prepare fills them.
     */
    public final void setNotes(Note[] notes) {
        this.notes = notes;
        releasePlayers();
        this.players = new MediaPlayer[notes.length];
        this.handler.removeCallbacksAndMessages(null);
    }

    public final void prepare() {
        if (this.notes == null) {
            return;
        }
        // Releases the old players first, which stops them and drops their listeners, so their
        // callbacks can't change pendingPreparations.
        releasePlayers();
        // With three notes the count starts at 3, and onPrepared lowers it to 2, 1 and then 0,
        // which triggers the chaining.
        this.pendingPreparations = this.notes.length;
        for (int i = 0; i < this.notes.length; i++) {
            // Relies on setNotes having sized players to match the notes. Each sample is addressed
            // by an android.resource URI built from the package name and the note's resource id.
            Uri uri = Uri.parse("android.resource://" + this.context.getPackageName() + "/" + this.notes[i].resourceId);
            try {
                this.players[i] = new MediaPlayer();
                this.players[i].setAudioStreamType(3);
                this.players[i].setDataSource(this.context, uri);
                this.players[i].setOnPreparedListener(this);
                this.players[i].setOnCompletionListener(this);
                this.players[i].prepareAsync();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Stops each player and detaches its listeners, so no completion or prepared callbacks arrive
     * afterwards. The players stay allocated and in the array.
     */
    public final void stopPlayers() {
        MediaPlayer[] mediaPlayers = this.players;
        if (mediaPlayers != null && mediaPlayers.length != 0) {
            for (MediaPlayer mediaPlayer : mediaPlayers) {
                if (mediaPlayer != null) {
                    mediaPlayer.stop();
                    mediaPlayer.setOnCompletionListener(null);
                    mediaPlayer.setOnPreparedListener(null);
                }
            }
        }
    }

    /**
     * Released players stay in the array until prepare replaces them with new ones.
     */
    private void releasePlayers() {
        // release() is allowed in every state, also while preparing, and drops the listeners.
        MediaPlayer[] mediaPlayers = this.players;
        if (mediaPlayers != null) {
            for (MediaPlayer mediaPlayer : mediaPlayers) {
                if (mediaPlayer != null) {
                    mediaPlayer.release();
                }
            }
        }
    }

    /**
     * An exception from any step ends the method silently, so the steps after it, including the
     * listener call, are skipped.
     */
    public final void stop() {
        try {
            this.soundPool.stop(this.soundId);
            stopPlayers();
            this.handler.removeCallbacksAndMessages(null);
            AppCompatActivity playbackListener = this.listener;
            if (playbackListener != null) {
                ((PlaybackListener) playbackListener).onPlaybackStopped(-1);
            }
        } catch (Exception e) {
        }
    }

    @Override
    public final void onCompletion(MediaPlayer player) {
        AppCompatActivity playbackListener = this.listener;
        if (playbackListener != null) {
            int index = -1;
            if (this.players != null) {
                int i = 0;
                while (true) {
                    MediaPlayer[] mediaPlayers = this.players;
                    if (i >= mediaPlayers.length) {
                        break;
                    } else if (mediaPlayers[i] == player) {
                        index = i;
                        break;
                    } else {
                        i++;
                    }
                }
            }
            ((PlaybackListener) playbackListener).onNoteFinished(index);
        }
    }

    @Override
    public final void onPrepared(MediaPlayer player) {
        int remaining = this.pendingPreparations - 1;
        this.pendingPreparations = remaining;
        // Once all players are prepared, chain them and start the first one
        if (remaining == 0) {
            // Links player i to player i + 1 (0 to 1 and 1 to 2 for three players), so the
            // platform plays the next one when the previous finishes. A single player gets no
            // links. An empty note list never reaches this point, because no onPrepared call
            // arrives.
            int i = 0;
            while (true) {
                MediaPlayer[] mediaPlayers = this.players;
                if (i < mediaPlayers.length - 1) {
                    int next = i + 1;
                    mediaPlayers[i].setNextMediaPlayer(mediaPlayers[next]);
                    i = next;
                } else {
                    mediaPlayers[0].start();
                    return;
                }
            }
        }
    }
}
