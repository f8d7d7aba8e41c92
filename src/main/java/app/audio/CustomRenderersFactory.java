/*
 * Lets the player use a sink assembled elsewhere. With the context constructor, the caller assigns
 * a DefaultAudioSink to delegate. With the service constructor, the service's splitter is read
 * each time a sink is requested.
 */
package app.audio;

import android.content.Context;

import androidx.media3.exoplayer.DefaultRenderersFactory;
import androidx.media3.exoplayer.audio.AudioSink;
import androidx.media3.exoplayer.audio.DefaultAudioSink;

import kotlin.jvm.internal.Intrinsics;
import media.TrackSplitter;

import com.zallatix.backtrackit.splittrack.AudioshakeSplitTrackService;


/**
 * Returns a fixed [AudioSink] instead of building one: either a given [DefaultAudioSink] or the split-track service's sink.
 */
public final class CustomRenderersFactory extends DefaultRenderersFactory {
    /**
     * 0 from the context constructor, 1 from the service constructor; selects the branch in
     * buildAudioSink.
     */
    public final int mode;
    public Object delegate;

    public CustomRenderersFactory(Context context) {
        super(context);
        this.mode = 0;
    }

    public CustomRenderersFactory(AudioshakeSplitTrackService audioshakeSplitTrack) {
        super(audioshakeSplitTrack);
        this.mode = 1;

        this.delegate = audioshakeSplitTrack;
    }

    @Override
    public AudioSink buildAudioSink(Context context, boolean mediaCodecs, boolean offload) {
        switch (this.mode) {
            case 0:
                return (DefaultAudioSink) this.delegate;
            default:
                Intrinsics.checkNotNullParameter(context, "context");

                TrackSplitter sink = ((AudioshakeSplitTrackService) this.delegate).splitter;
                if (sink != null) {
                    return sink;
                }

                Intrinsics.throwUninitializedPropertyAccessException("sink");
                throw null;
        }
    }
}
