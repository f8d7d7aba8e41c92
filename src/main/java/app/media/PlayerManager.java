/*
 * Creates and holds two looping ExoPlayers that differ only in their renderers factory: the
 * primary uses StemRenderersFactory and the secondary uses AudioRenderersFactory. Each player has
 * its own StemTrackSelector and its own load control, both with the same buffer settings.
 * getInstance keeps one shared instance built from the application context, and getActivePlayer
 * picks a player by useSecondPlayer. The other public fields are mutable state that other classes
 * read and write. The renderers factories receive this object, which lets AudioRenderersFactory
 * write the sink fields.
 */
package app.media;

import android.content.Context;
import android.content.ContextWrapper;

import androidx.media3.common.C;
import androidx.media3.common.Player;
import androidx.media3.datasource.DefaultDataSourceFactory;
import androidx.media3.datasource.cache.CacheDataSource;
import androidx.media3.exoplayer.DefaultLoadControl;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.audio.AudioSink;
import androidx.media3.exoplayer.audio.DefaultAudioSink;
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory;

import com.zallatix.BacktrackitApp;
import com.zallatix.backtrackit.splittrack.SplitTrackResult;

/**
 * Holds the two ExoPlayer instances used for playback.
 */
public final class PlayerManager implements Player.Listener {

    public static PlayerManager instance;

    public final ExoPlayer primaryPlayer;
    public final ExoPlayer secondaryPlayer;
    public final DefaultMediaSourceFactory mediaSourceFactory;
    public boolean useSecondPlayer = false;
    public boolean secondFlag = false;
    public DefaultAudioSink sinkOne, sinkTwo, sinkThree, sinkFour, sinkFive;
    public SplitTrackResult splitResult;

    public float trackVolume = 1f;
    public float pitchShift  = 1f;
    public float tempoScale  = 1f;
    public float bassGain    = 1f;
    public float trebleGain  = 1f;
    public float midGain     = 1f;
    public float stemVolumeA = 1f;
    public float stemVolumeB = 1f;

    // The audio sink handed to buildAudioRenderers of the secondary player
    public AudioSink            activeSink;

    public AudioSink            rendererSink;

    // The DefaultAudioSink built for the StemAudioRenderer of the secondary player
    public DefaultAudioSink     builtSink;

    public PlayerManager(Context ctx) {
        // Reads go through splitTrackStemsCache first and fall through to a default data source
        // with user agent "stemly". FLAG_IGNORE_CACHE_ON_ERROR makes a cache error bypass the
        // cache instead of failing the load.
        CacheDataSource.Factory cdf = new CacheDataSource.Factory()
                .setCache(BacktrackitApp.splitTrackStemsCache)
                .setUpstreamDataSourceFactory(
                        new DefaultDataSourceFactory(ctx, "stemly"))
                .setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR);

        // This factory is kept as a field and is not passed to either ExoPlayer.Builder below.
        this.mediaSourceFactory = new DefaultMediaSourceFactory(ctx).setDataSourceFactory(cdf);
        StemTrackSelector       ts      = new StemTrackSelector();
        StemTrackSelector       tsSec   = new StemTrackSelector();
        StemRenderersFactory    rf      = new StemRenderersFactory(this, ctx);
        AudioRenderersFactory   ar      = new AudioRenderersFactory(this, ctx);

        // Buffer durations: min 50s, max 50s, playback 4s, rebuffer 8s
        DefaultLoadControl.Builder lc = new DefaultLoadControl.Builder()
                .setBufferDurationsMs(50000, 50000, 4000, 8000);
        // A second builder is needed because a DefaultLoadControl.Builder can only be built once,
        // and each player takes its own LoadControl.
        DefaultLoadControl.Builder lcSec = new DefaultLoadControl.Builder()
                .setBufferDurationsMs(50000, 50000, 4000, 8000);

        this.primaryPlayer = new ExoPlayer.Builder(ctx, rf)
                .setTrackSelector(ts)
                .setLoadControl(lc.build())
                .setWakeMode(C.WAKE_MODE_NETWORK)
                .build();
        this.primaryPlayer.setRepeatMode(Player.REPEAT_MODE_ONE);
        this.primaryPlayer.addListener(this);

        // Renderers are created while build() runs, so AudioRenderersFactory sets activeSink and
        // builtSink before this constructor returns.
        this.secondaryPlayer = new ExoPlayer.Builder(ctx, ar)
                .setTrackSelector(tsSec)
                .setLoadControl(lcSec.build())
                .setWakeMode(C.WAKE_MODE_NETWORK)
                .build();
        this.secondaryPlayer.setRepeatMode(Player.REPEAT_MODE_ONE);
        this.secondaryPlayer.addListener(this);
    }

    /**
     * Synchronized so that concurrent first calls create only one instance; later calls ignore the
     * wrapper they pass.
     */
    public static synchronized PlayerManager getInstance(ContextWrapper cw) {
        if (instance == null) {
            instance = new PlayerManager(cw.getApplicationContext());
        }
        return instance;
    }

    public final ExoPlayer getActivePlayer() {
        return useSecondPlayer ? secondaryPlayer : primaryPlayer;
    }
}
