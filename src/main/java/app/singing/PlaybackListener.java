/*
 * Receives SamplePlayer's finished-note indexes and playback-stop notices.
 */
package app.singing;

public interface PlaybackListener {
    void onNoteFinished(int index);

    void onPlaybackStopped(int index);
}
