/*
 * Decodes a song file's audio, then runs two analysis steps on the result, stopping with an error
 * once the shared generation counter has moved on. subscribe, as an emitter source, compares the
 * analyzer's currentGeneration with the generation captured here before and after
 * AnalysisState.analyze, and emits the decoded audio once or an error. apply, as the mapping
 * function for that result, starts a DecodeTask and an ActionCallable on
 * RxMainScheduler.background, each wrapped in an RxFlatMap with a ResultFallbackHandler, and hands
 * both results to a TaggedCallback around an AnalysisCallback for the same song file.
 */
package com.zallatix.backtrackit.data;

import android.util.Log;

import com.zallatix.backtrackit.objects.SongFile;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicInteger;

import analysis.AnalysisCallback;
import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.internal.disposables.DisposableHelper;
import operators.RxEmitter;
import operators.RxFlatMap;
import rxoperators.RxSubscriber2;
import schedulers.RxMainScheduler;
import sources.CallableSource;
import app.support.TaggedCallback;

public final class SongInfoDecoder implements Function {
    public final AnalysisState analyzer;
    /**
     * Compared with analyzer.currentGeneration; once the counter differs, the request ends with a
     * "Cancelled" IOException.
     */
    public final int generation;
    public final SongFile songFile;

    public SongInfoDecoder(AnalysisState analysisState, SongFile songFile, int generation) {
        this.analyzer = analysisState;
        this.songFile = songFile;
        this.generation = generation;
    }

    /**
     * Ends the emitter with exactly one signal unless it is already disposed: an error for a null
     * or empty path, a changed generation or a failed decode, and otherwise the decoded audio.
     */
    public void subscribe(RxEmitter emitter) {
        SongFile songFile = this.songFile;
        AnalysisState analysisState = this.analyzer;
        try {
            String path = songFile.getPath();
            if (path != null && !path.isEmpty()) {
                AtomicInteger currentGeneration = analysisState.currentGeneration;
                // Checked before decoding, so a superseded request skips the decode entirely.
                if (currentGeneration.get() != this.generation) {
                    if (!emitter.isDisposed()) {
                        emitter.onError(new IOException("Cancelled"));
                    }
                    return;
                }
                DecodedAudio decoded = AnalysisState.analyze(path);
                // A null result or one with zero samples counts as a decode failure.
                if (decoded == null || decoded.samples.length == 0) {
                    if (!emitter.isDisposed()) {
                        emitter.onError(new IOException("Failed to decode audio file"));
                    }
                    return;
                } else if (currentGeneration.get() != this.generation) {
                    if (!emitter.isDisposed()) {
                        emitter.onError(new IOException("Cancelled"));
                    }
                    return;
                } else {
                    if (!emitter.isDisposed()) {
                        Object current = emitter.get();
                        DisposableHelper disposed = DisposableHelper.DISPOSED;
                        if (current != disposed) {
                            // Mark the emitter disposed before delivering the single result
                            Disposable previous = (Disposable) emitter.getAndSet(disposed);
                            // getAndSet lets only one caller see a non-disposed value, so
                            // onSuccess runs at most once even if disposal races with it. The
                            // previous disposable is disposed afterwards, whether onSuccess
                            // returns or throws.
                            if (previous != disposed) {
                                SingleObserver observer = emitter.downstream;
                                try {
                                    observer.onSuccess(decoded);
                                } catch (Throwable t) {
                                    if (previous != null) {
                                        previous.dispose();
                                    }
                                    throw t;
                                }
                                if (previous != null) {
                                    previous.dispose();
                                }
                            }
                        }
                    }
                    return;
                }
            } else if (!emitter.isDisposed()) {
                emitter.onError(new IOException("Song file has no path"));
                return;
            } else {
                return;
            }
        } catch (Exception e) {
            // A failure after disposal has no receiver, so it is only logged.
            if (!emitter.isDisposed()) {
                emitter.onError(e);
            } else {
                Log.w("SongInfoAnalyzer", "Decode error after cancellation (ignored)", e);
            }
        }
    }

    @Override
    public Object apply(Object obj) {
        // The two Singles built below run independently on the background scheduler. The array
        // hands the decode result first and the task result second to the combiner.
        DecodedAudio decoded = (DecodedAudio) obj;
        AnalysisState analysisState = this.analyzer;
        DecodeTask decodeTask = new DecodeTask(analysisState, decoded, this.songFile, this.generation);
        Single decodeSource = new CallableSource(2, decodeTask).runOn(RxMainScheduler.background);
        ResultFallbackHandler decodeFallback = new ResultFallbackHandler(3);
        Single decodeResult = new RxFlatMap(decodeSource, decodeFallback, 2);
        androidx.media3.datasource.ActionCallable task = new androidx.media3.datasource.ActionCallable(analysisState, 4, decoded);
        Single taskSource = new CallableSource(2, task).runOn(RxMainScheduler.background);
        ResultFallbackHandler taskFallback = new ResultFallbackHandler(4);
        Single taskResult = new RxFlatMap(taskSource, taskFallback, 2);
        AnalysisCallback analysisCallback = new AnalysisCallback(11, this.songFile);
        TaggedCallback combiner = new TaggedCallback(27, analysisCallback);
        return new RxSubscriber2(new Single[]{decodeResult, taskResult}, 2, combiner);
    }
}
