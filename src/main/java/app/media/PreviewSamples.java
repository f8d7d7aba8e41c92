package app.media;

import com.zallatix.backtrackit.splittrack.SplitTrackResult;

/**
 * The demo results of the track splitter, played before the user splits a song of their own: a
 * two-stem and a four-stem split of the same demo song. Their stems are fetched from the sample
 * location, which is a setting (system property "backtrackit.samples_url", the base the stem
 * files sit under); it is empty by default, which leaves the demo without audio.
 */
public final class PreviewSamples {
    public static final String BASE_URL = System.getProperty("backtrackit.samples_url", "");

    /** The two-stem demo. */
    public static final SplitTrackResult sampleA = new SplitTrackResult(-1, "Demo song",
            url("demo_2stems/accompaniment.mp3"), url("demo_2stems/vocals.mp3"), "");

    /** The four-stem demo. */
    public static final SplitTrackResult sampleB = new SplitTrackResult(-2, "Demo song",
            url("demo_4stems/vocals.mp3"), url("demo_4stems/drums.mp3"), url("demo_4stems/other.mp3"),
            url("demo_4stems/bass.mp3"), "");

    /** The demo shown by default (two stems). */
    public static final SplitTrackResult defaultSample = sampleA;

    /** The demo shown when four stems are chosen. */
    public static final SplitTrackResult fourStemSample = sampleB;

    private PreviewSamples() {
    }

    private static String url(String path) {
        if (BASE_URL.isEmpty()) {
            return "";
        }
        return BASE_URL.endsWith("/") ? BASE_URL + path : BASE_URL + "/" + path;
    }
}
