package subtitles;

import androidx.media3.extractor.text.CuesWithTiming;

/**
 * Takes the cues a subtitle parser produces.
 */
public interface CueSink {
    void onCues(CuesWithTiming cues);
}
