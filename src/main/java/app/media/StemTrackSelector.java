/*
 * Assigns each audio track group to its own audio renderer, in order, so several audio tracks play
 * together instead of one being chosen. Audio renderer indexes are collected first, then each
 * audio group takes the next free one. Groups beyond the number of audio renderers are dropped,
 * and leftover renderers are disabled. Non-audio renderers never get a selection.
 */
package app.media;

import androidx.media3.common.C;
import androidx.media3.common.Format;
import androidx.media3.common.MimeTypes;
import androidx.media3.common.Timeline;
import androidx.media3.common.Tracks;
import androidx.media3.exoplayer.RendererCapabilities;
import androidx.media3.exoplayer.RendererConfiguration;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.exoplayer.source.TrackGroupArray;
import androidx.media3.exoplayer.trackselection.ExoTrackSelection;
import androidx.media3.exoplayer.trackselection.FixedTrackSelection;
import androidx.media3.exoplayer.trackselection.TrackSelector;
import androidx.media3.exoplayer.trackselection.TrackSelectorResult;

import java.util.ArrayDeque;

public final class StemTrackSelector extends TrackSelector {
    @Override
    public final void onSelectionActivated(Object selectionInfo) {}

    @Override
    public final TrackSelectorResult selectTracks(RendererCapabilities[] renderers, TrackGroupArray trackGroups, MediaSource.MediaPeriodId periodId, Timeline timeline) {
        // FIFO queue of audio renderer indexes, so the first audio group goes to the
        // lowest-indexed audio renderer.
        ArrayDeque audioRendererQueue = new ArrayDeque();
        RendererConfiguration[] rendererConfigs = new RendererConfiguration[renderers.length];
        ExoTrackSelection[] trackSelections = new ExoTrackSelection[renderers.length];

        // Find indexes of all audio renderers
        for (int i = 0; i < renderers.length; ++i) {
            if (renderers[i].getTrackType() == C.TRACK_TYPE_AUDIO) {
                audioRendererQueue.add(i);
            }
        }

        // Assign audio tracks to available audio renderers
        for (int i = 0; i < trackGroups.length; ++i) {
            // Only a group's first format decides whether it is audio, and only track 0 of a
            // matching group is selected. For renderers [video, audio, audio, audio] and two audio
            // groups, the queue is [1, 2, 3]: renderer 1 gets group 0, renderer 2 gets group 1,
            // and renderer 3 is left disabled.
            Format format = trackGroups.get(i).getFormat(0);
            if (MimeTypes.isAudio(format.sampleMimeType)) {
                Integer rendererIndex = (Integer) audioRendererQueue.poll();
                if (rendererIndex != null) {
                    rendererConfigs[rendererIndex] = RendererConfiguration.DEFAULT;
                    trackSelections[rendererIndex] = new FixedTrackSelection(trackGroups.get(i), 0);
                }
            }
        }

        // Unassign all remaining audio renderers
        while (!audioRendererQueue.isEmpty()) {
            int rendererIndex = (Integer) audioRendererQueue.poll();
            // A null configuration and selection disable the renderer for this period. The arrays
            // already start out null, so this only makes that explicit.
            rendererConfigs[rendererIndex] = null;
            trackSelections[rendererIndex] = null;
        }

        // Tracks.EMPTY reports no track information, and a new Object is passed as the selection
        // info, which onSelectionActivated ignores.
        return new TrackSelectorResult(rendererConfigs, trackSelections, Tracks.EMPTY, new Object());
    }
}
