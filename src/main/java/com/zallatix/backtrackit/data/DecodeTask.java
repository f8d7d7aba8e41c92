package com.zallatix.backtrackit.data;

import com.zallatix.backtrackit.objects.SongFile;

import java.io.IOException;
import java.util.concurrent.Callable;

/**
 * The tempo half of one analysis generation: finds the BPM, beat grid start and beat times of a
 * decoded song (see AnalysisTask.detectTempo) and gives them as a SongAnalysis without a key. It
 * fails with "Cancelled" when a newer generation has started.
 */
public final class DecodeTask implements Callable<Object> {
    public final AnalysisState analyzer;
    public final DecodedAudio decoded;
    public final SongFile songFile;
    public final int generation;

    public DecodeTask(AnalysisState analyzer, DecodedAudio decoded, SongFile songFile, int generation) {
        this.analyzer = analyzer;
        this.decoded = decoded;
        this.songFile = songFile;
        this.generation = generation;
    }

    @Override
    public Object call() throws IOException {
        if (analyzer.currentGeneration.get() != generation) {
            throw new IOException("Cancelled");
        }
        BpmDetectionResult tempo = AnalysisTask.detectTempo(decoded.samples, decoded.sampleRate, null);
        return new SongAnalysis(tempo.bpm, tempo.beatgridStartMs, tempo.beatTimestampsMs, null);
    }
}
