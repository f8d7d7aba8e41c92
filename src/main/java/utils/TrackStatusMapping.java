package utils;

/**
 * The table the compiler made for a switch over a track's download state. The backing-tracks list
 * loads it before branching on whether the track is downloaded; no entry is read.
 */
public final class TrackStatusMapping {
    public static final int[] mapping = new int[0];

    private TrackStatusMapping() {
    }
}
