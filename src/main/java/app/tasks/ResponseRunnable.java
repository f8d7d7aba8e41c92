package app.tasks;

import android.content.Context;
import android.media.MediaPlayer;

import com.zallatix.backtrackit.objects.Chord;

import app.client.ResultHandlerStub;
import app.parcel.ResultParcel;
import app.singing.Note;

/**
 * Runnable picked by kind. Kind 28 hands a sign-in result (payload) to the callbacks that received
 * it (target), on the thread that runs it. Kind 10 plays the chord (payload) that a screen
 * (target) has just shown in its chord popup: its notes from the note samples, the root in the
 * third octave, all at once.
 */
public final class ResponseRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object payload;
    public final boolean flag;

    public ResponseRunnable(int kind, Object target, Object payload, boolean flag) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
        this.flag = flag;
    }

    @Override
    public void run() {
        switch (this.kind) {
            case 10: {
                Chord chord = (Chord) this.payload;
                int root = -1;
                for (int i = 0; i < Note.allNotes.length; i++) {
                    if (Note.allNotes[i].name.equals(chord.root + "3")) {
                        root = i;
                    }
                }
                if (root < 0) {
                    return;
                }
                for (int interval : Chord.intervals(chord.scale)) {
                    MediaPlayer player = MediaPlayer.create((Context) this.target, Note.allNotes[root + interval].resourceId);
                    if (player != null) {
                        player.setOnCompletionListener(MediaPlayer::release);
                        player.start();
                    }
                }
                return;
            }
            case 28:
                ((ResultHandlerStub) this.target).onSignInComplete((ResultParcel) this.payload);
                return;
            default:
                throw new IllegalStateException("Unknown kind " + this.kind);
        }
    }
}
