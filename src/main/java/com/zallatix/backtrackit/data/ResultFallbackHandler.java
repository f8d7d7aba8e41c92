package com.zallatix.backtrackit.data;

import android.util.Log;

import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import results.ValueWrapper;
import sources.ValueSource;

/**
 * Used both as a predicate (test() checks that the loaded data is present)
 * and as an error fallback (apply() logs the error and emits a default result).
 */
public final class ResultFallbackHandler implements Predicate, Function {

    public final int variant;

    public ResultFallbackHandler(int variant) {
        this.variant = variant;
    }

    /**
     * Variants 0 and 1 accept a response only when its list field is set. Any other variant
     * expects a ValueWrapper.
     */
    @Override
    public boolean test(Object value) {
        switch (variant) {
            case 0:
                return ((BackingTracksResponse) value).tracks != null;
            case 1:
                return ((BackingTrackPerformancesResponse) value).performances != null;
            default:
                return ((ValueWrapper) value).getValue() != null;
        }
    }

    /**
     * Turns a failure into a value so the chain can go on. Variant 3 gives a SongAnalysis built from
     * -1 values, and any other variant gives an empty string.
     */
    @Override
    public Object apply(Object throwable) {
        switch (variant) {
            case 3: {
                Log.w("SongInfoAnalyzer", "BPM detection failed, continuing with key only (BPM=-1)", (Throwable)throwable);
                SongAnalysis songInfoBPM = new SongAnalysis(-1, -1.0F, new float[0], null);
                return new ValueSource(3, songInfoBPM);
            }
            default: {
                Log.w("SongInfoAnalyzer", "Key detection failed, continuing with key=null", (Throwable)throwable);
                return new ValueSource(3, "");
            }
        }
    }
}
