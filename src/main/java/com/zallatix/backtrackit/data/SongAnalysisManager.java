package com.zallatix.backtrackit.data;

import com.zallatix.backtrackit.objects.SongFile;

import io.reactivex.disposables.Disposable;
import java.util.concurrent.atomic.AtomicInteger;
import kotlinx.coroutines.Job;

/**
 * The key and BPM analysis of the player screen: the song being analysed, the running analysis
 * (analysisTask, or analysisJob) and a counter that gives each run its id, so a run that was
 * replaced can tell its result is stale.
 */
public final class SongAnalysisManager {
    public final AnalysisState state = new AnalysisState();
    public final AtomicInteger requestCounter = new AtomicInteger();
    public SongFile currentSong;
    public Disposable analysisTask;
    public Job analysisJob;
}
