package com.zallatix.backtrackit.data;

import androidx.media3.datasource.ActionCallable;

import com.zallatix.backtrackit.data.songanalyser.GetSongAnalysisApiService;
import com.zallatix.backtrackit.data.songanalyser.SearchResult;
import com.zallatix.backtrackit.objects.SongFile;

import io.reactivex.functions.Action;
import java.io.IOException;
import java.util.concurrent.Callable;

/**
 * One key and BPM analysis run (id requestId) of a song. As a Callable it first asks the
 * song-analysis server (GetSongAnalysisApiService) for the song's title and artist; a song it knows
 * gets that key and tempo, without beats. Otherwise it decodes the file, finds the key
 * (ActionCallable task 4) and the tempo and beats, and gives a BpmDetectionResult. As an Action
 * it is the run's last step: if no newer run started, the manager forgets the song and the task.
 */
public final class AnalysisTask implements Callable<Object>, Action {
    /** Analysis frames of 1024 samples (about 23 ms at 44.1 kHz). */
    static final int HOP = 1024;
    static final int MIN_BPM = 60;
    static final int MAX_BPM = 200;

    public final SongAnalysisManager manager;
    public final SongFile song;
    public final int requestId;

    public AnalysisTask(SongAnalysisManager manager, SongFile song, int requestId) {
        this.manager = manager;
        this.song = song;
        this.requestId = requestId;
    }

    @Override
    public Object call() throws IOException {
        BpmDetectionResult known = lookUp();
        if (known != null) {
            return known;
        }
        String path = song.getPath();
        DecodedAudio audio = AnalysisState.analyze(path);
        if (Thread.currentThread().isInterrupted()) {
            // Disposed: no one takes the result, and an error would be undeliverable.
            return new BpmDetectionResult(0, null, -1f, new float[0]);
        }
        if (audio == null || audio.samples.length == 0) {
            throw new IOException("Could not decode " + path);
        }
        String key = (String) new ActionCallable(manager.state, 4, audio).call();
        return detectTempo(audio.samples, audio.sampleRate, key.isEmpty() ? null : key);
    }

    /** The key and tempo the song-analysis server knows for the song, or null. */
    BpmDetectionResult lookUp() {
        try {
            SearchResult found = GetSongAnalysisApiService.create().search(song.getTitle(), song.getArtistName()).blockingGet();
            if (found.getTempo() > 0 && found.getKey() != null && !found.getKey().isEmpty()) {
                return new BpmDetectionResult(found.getTempo(), found.getKey(), -1f, new float[0]);
            }
        } catch (RuntimeException e) {
            // An unknown song (404) or no server: the audio decides.
        }
        return null;
    }

    @Override
    public void run() {
        if (manager.requestCounter.get() == requestId) {
            manager.currentSong = null;
            manager.analysisTask = null;
        }
    }

    /**
     * Finds the tempo from the onset strength (the rise of energy from frame to frame, smoothed
     * over three frames so beats that fall between frames still line up): the lag between 60 and
     * 200 bpm at which the onsets repeat best is the beat period, and the phase with the strongest
     * onsets on that period is the first beat. Onsets repeat as well at twice the beat period, so
     * each lag's score is weighted by a tempo prior (log-normal around 120 bpm, one octave wide,
     * as common beat trackers do), and the period is refined between lags by a parabola through
     * the best score and its neighbours, then together with the first beat.
     */
    static BpmDetectionResult detectTempo(float[] samples, int sampleRate, String key) {
        int frames = samples.length / HOP;
        float[] onset = new float[Math.max(frames, 1)];
        double previous = 0;
        for (int f = 0; f < frames; f++) {
            double energy = 0;
            for (int i = f * HOP; i < (f + 1) * HOP; i++) {
                energy += samples[i] * samples[i];
            }
            double level = Math.log1p(energy);
            onset[f] = (float) Math.max(0, level - previous);
            previous = level;
        }
        float[] smoothed = new float[onset.length];
        for (int f = 0; f < onset.length; f++) {
            smoothed[f] = 0.5f * onset[f] + 0.25f * (f > 0 ? onset[f - 1] : 0)
                    + 0.25f * (f + 1 < onset.length ? onset[f + 1] : 0);
        }
        onset = smoothed;
        double framesPerSecond = sampleRate / (double) HOP;
        int minLag = Math.max(1, (int) Math.floor(framesPerSecond * 60.0 / MAX_BPM));
        int maxLag = (int) Math.ceil(framesPerSecond * 60.0 / MIN_BPM);
        if (frames <= maxLag * 2) {
            return new BpmDetectionResult(0, key, -1f, new float[0]);
        }
        int bestLag = minLag;
        double bestScore = -1;
        double[] scores = new double[maxLag + 2];
        for (int lag = Math.max(1, minLag - 1); lag <= maxLag + 1; lag++) {
            double score = 0;
            for (int f = lag; f < frames; f++) {
                score += onset[f] * onset[f - lag];
            }
            double octaves = Math.log(60.0 * framesPerSecond / lag / 120.0) / Math.log(2);
            score = score / (frames - lag) * Math.exp(-0.5 * octaves * octaves);
            scores[lag] = score;
            if (lag >= minLag && lag <= maxLag && score > bestScore) {
                bestScore = score;
                bestLag = lag;
            }
        }
        double period = bestLag;
        double curvature = scores[bestLag - 1] - 2 * scores[bestLag] + scores[bestLag + 1];
        if (bestLag > 1 && curvature < 0) {
            period += 0.5 * (scores[bestLag - 1] - scores[bestLag + 1]) / curvature;
        }
        // The period (within half a frame of that) and first beat whose beats catch the most onset
        // over the whole song.
        double bestPeriod = period;
        int bestPhase = 0;
        double bestPhaseScore = -1;
        for (double candidate = period - 0.5; candidate <= period + 0.5; candidate += 0.02) {
            for (int phase = 0; phase < bestLag; phase++) {
                double score = 0;
                int beats = 0;
                for (double t = phase; Math.round(t) < frames; t += candidate) {
                    score += onset[(int) Math.round(t)];
                    beats++;
                }
                score /= beats;
                if (score > bestPhaseScore) {
                    bestPhaseScore = score;
                    bestPhase = phase;
                    bestPeriod = candidate;
                }
            }
        }
        int bpm = (int) Math.round(60.0 * framesPerSecond / bestPeriod);
        double periodMs = 60000.0 / bpm;
        double startMs = bestPhase * 1000.0 / framesPerSecond;
        double durationMs = samples.length * 1000.0 / sampleRate;
        int beats = (int) Math.max(0, Math.floor((durationMs - startMs) / periodMs) + 1);
        float[] beatTimestampsMs = new float[beats];
        for (int b = 0; b < beats; b++) {
            beatTimestampsMs[b] = (float) (startMs + b * periodMs);
        }
        return new BpmDetectionResult(bpm, key, (float) startMs, beatTimestampsMs);
    }
}
