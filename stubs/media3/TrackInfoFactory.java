package media3;

import androidx.media3.common.TrackGroup;

import java.util.List;

/**
 * Stand-in for media3's private DefaultTrackSelector.TrackInfo.Factory: the track infos of one group.
 */
public interface TrackInfoFactory {
    List create(int rendererIndex, TrackGroup trackGroup, int[] formatSupports);
}
