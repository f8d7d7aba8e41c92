/*
 * Runs one of several unrelated background tasks chosen by an integer task type, casting the
 * stored owner and payload to whatever that branch needs. Types 0 and 1 block on bitmap decoding
 * or loading. Types 2 and 3 download a file through the download service, and type 2 also exports
 * the result to shared storage. Type 4 estimates a musical key from 16-bit PCM audio, type 5
 * queues a messaging intent and starts the messaging service, and type 6 saves fetch settings to
 * shared preferences. Any other type writes a store entry to an app-private file. If the owner and
 * payload do not match the casts of the chosen branch, call throws ClassCastException.
 */
package androidx.media3.datasource;

import strings.StringBuilders;

import analytics.Analytics;
import analytics.Lookups;

import app.handlers.TextBundle;

import dsp.PlaylistHolder;
import dsp.WindowFunction;

import messaging.MessagingRegistry;
import messaging.WakefulStarter;

import remoteconfig.RemoteConfig;

import timing.ConfigStorage;
import timing.FileStore;
import timing.StoreEntry;
import timing.StoreHandle;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.net.Uri;
import android.os.Build;
import android.support.v4.media.session.q_2;
import android.util.Log;

import com.google.android.gms.internal.ads.Y_2;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.zallatix.backtrackit.data.AnalysisState;
import com.zallatix.backtrackit.data.AudioBuffer;
import com.zallatix.backtrackit.data.DownloadableItem;
import com.zallatix.backtrackit.downloadservice.DownloadService;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayDeque;
import java.util.concurrent.Callable;

public final class ActionCallable implements Callable {
    /**
     * Selects the branch in call; values 0 to 6 have their own cases and every other value falls
     * to the file-writing default.
     */
    public final int taskType;
    /**
     * Object the task acts on: a bitmap loader, download service, analysis state, context, remote
     * config or store handle, depending on the task type.
     */
    public final Object owner;
    /**
     * Input for the task, cast per branch, for example encoded bytes, a Uri, a download
     * descriptor, PCM audio, an intent, fetch settings or a store entry.
     */
    public final Object payload;

    /**
     * Arguments come in the order owner, type, payload, which differs from the order the fields
     * are declared in.
     */
    public ActionCallable(Object owner, int taskType, Object payload) {
        this.taskType = taskType;
        this.owner = owner;
        this.payload = payload;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws IOException {
        switch (this.taskType) {
            case 0:
                // Blocks the calling thread until the future completes; getUnchecked rethrows a
                // failure as an unchecked exception instead of ExecutionException.
                return com.google.common.util.concurrent.Futures.getUnchecked(((DataSourceBitmapLoader) this.owner).decodeBitmap((byte[]) this.payload));
            case 1:
                return com.google.common.util.concurrent.Futures.getUnchecked(((DataSourceBitmapLoader) this.owner).loadBitmap((Uri) this.payload));
            case 2:
                int progress = DownloadService.downloadProgress;
                DownloadService downloadService = (DownloadService) this.owner;
                TextBundle textBundle = (TextBundle) this.payload;
                downloadService.getClass();
                // Removes any existing file with the same name in the download directory before
                // downloading it again.
                File oldFile = new File(downloadService.downloadDir, textBundle.fileName);
                if (oldFile.exists()) {
                    oldFile.delete();
                }
                // Returns 1 after a successful download and export, and -1 if the download fails;
                // the export is skipped on failure.
                if (downloadService.downloadFile(textBundle)) {
                    File downloadedFile = new File(downloadService.downloadDir, textBundle.fileName);
                    String mimeType = textBundle.mimeType;
                    // API 30 and later take the MediaStore export path; older versions use the
                    // legacy export.
                    if (Build.VERSION.SDK_INT >= 30) {
                        Analytics.exportToMediaStore(downloadService, downloadedFile, mimeType);
                    } else {
                        Analytics.exportLegacy(downloadService, downloadedFile, mimeType);
                    }
                    return 1;
                }
                return -1;
            case 3: {
                int downloadState = DownloadService.downloadProgress;
                DownloadService itemService = (DownloadService) this.owner;
                itemService.getClass();
                FirebaseCrashlytics.getInstance().log("3DownloadService isFileAlreadyDownloaded");
                DownloadableItem downloadableItem = (DownloadableItem) this.payload;
                File targetFile = new File(itemService.downloadDir, downloadableItem.getDownloadFileName());
                if (targetFile.exists()) {
                    Log.d("DownloadService", "file.leng=" + targetFile.length() + " downloadable.leng=" + downloadableItem.getDownloadFileLength());
                }
                // The file counts as already downloaded, returning 2 without any network work,
                // only if it exists, its length equals the expected length and that expected
                // length is nonzero; an expected length of 0 therefore always leads to a new
                // download.
                if (targetFile.exists() && downloadableItem.getDownloadFileLength() == targetFile.length()
                        && downloadableItem.getDownloadFileLength() != 0) {
                    Log.d("DownloadService", "file.leng=" + targetFile.length() + " downloadable.leng=" + downloadableItem.getDownloadFileLength());
                    return 2;
                }
                int[] codes = Lookups.codes;
                // Deletes any copy with this name in the app's internal files directory, then
                // downloads; returns 1 on success and -1 on failure.
                File internalFile = new File(itemService.getFilesDir(), downloadableItem.getDownloadFileName());
                if (internalFile.exists()) {
                    internalFile.delete();
                }
                return itemService.downloadFile(downloadableItem) ? 1 : -1;
            }
            case 4:
                // Estimates the musical key of 16-bit PCM audio by matching its chroma against major and minor key profiles.
                AudioBuffer audioBuffer = (AudioBuffer) this.payload;
                ((AnalysisState) this.owner).getClass();
                byte[] pcm = audioBuffer.data;
                double[] chroma = new double[12];
                // PCM uses two bytes per sample; fewer than 4096 samples, one analysis frame,
                // skips the analysis and leaves chroma all zero, so the result is an empty string.
                int sampleCount = pcm.length / 2;
                if (sampleCount >= 4096) {
                    int sampleRate = audioBuffer.sampleRate;
                    int maxSamples = sampleRate * 60;
                    // Analysis is limited to 60 seconds taken from the middle of the clip; for
                    // example, 100 s at 44100 Hz is 4,410,000 samples, the limit is 2,646,000, and
                    // reading starts at sample 882,000.
                    int startSample = sampleCount > maxSamples ? (sampleCount - maxSamples) / 2 : 0;
                    if (sampleCount > maxSamples) {
                        sampleCount = maxSamples;
                    }
                    float[] samples = new float[sampleCount];
                    // Reads signed 16-bit little-endian samples starting at byte startSample*2 and
                    // scales them into roughly -1 to 1 by dividing by 32768.
                    ByteBuffer byteBuffer = ByteBuffer.wrap(pcm).order(ByteOrder.LITTLE_ENDIAN);
                    ((Buffer) byteBuffer).position(startSample * 2);
                    for (int i = 0; i < sampleCount; i++) {
                        samples[i] = byteBuffer.getShort() / 32768.0f;
                    }
                    q_2 windowedFft = new q_2(4096, new WindowFunction(0));
                    // Frames are 4096 samples long with a hop of 2048, so they overlap by half;
                    // for example, 10,000 samples give (10000-4096)/2048+1 = 3 frames.
                    int frameCount = sampleCount >= 4096 ? ((sampleCount - 4096) / 2048) + 1 : 0;
                    if (frameCount >= 1) {
                        // Bin = f*4096/sampleRate, so 163840 = 40*4096 and 2.048E7 = 5000*4096
                        // limit the search to 40 to 5000 Hz; at 44100 Hz this is bins 4 to 464.
                        // The cap at 2046 keeps bin+1 inside the 2048 magnitudes.
                        int minBin = (int) Math.ceil(163840.0d / sampleRate);
                        int maxBin = Math.min((int) Math.floor(2.048E7d / sampleRate), 2046);
                        double[] chromaSum = new double[12];
                        for (int frame = 0; frame < frameCount; frame++) {
                            // Each frame is copied into a fresh buffer because the transform
                            // overwrites its input, which is then read back as the spectrum.
                            float[] frameData = new float[4096];
                            System.arraycopy(samples, frame * 2048, frameData, 0, 4096);
                            if (windowedFft.B != null) {
                                for (int i = 0; i < 4096; i++) {
                                    frameData[i] = frameData[i] * ((float[]) windowedFft.C)[i];
                                }
                            }
                            ((PlaylistHolder) windowedFft.A).transform(frameData);
                            // The transformed buffer is read as interleaved real and imaginary
                            // pairs, giving 2048 magnitude bins.
                            float[] magnitudes = new float[2048];
                            for (int bin = 0; bin < 2048; bin++) {
                                int index = bin * 2;
                                float real = frameData[index];
                                float imaginary = frameData[index + 1];
                                magnitudes[bin] = (float) Math.sqrt((imaginary * imaginary) + (real * real));
                            }
                            double[] lowChroma = new double[12];
                            double[] highChroma = new double[12];
                            // Only strict local maxima are treated as peaks; the loop starts at
                            // bin 1 or higher so bin-1 is never negative.
                            for (int bin = Math.max(1, minBin); bin <= maxBin; bin++) {
                                float peak = magnitudes[bin];
                                int previous = bin - 1;
                                if (peak > magnitudes[previous]) {
                                    int next = bin + 1;
                                    if (peak > magnitudes[next]) {
                                        double left = magnitudes[previous];
                                        double center = peak;
                                        double right = magnitudes[next];
                                        double leftMinusCenter = left - (center * 2.0d);
                                        double curvature = right + leftMinusCenter;
                                        // Parabolic interpolation refines the peak position, with
                                        // a guard against division by zero; for example, left 1,
                                        // center 3, right 2 gives curvature -3 and offset
                                        // 0.5*(-1)/(-3) ≈ 0.167, toward the larger neighbour.
                                        double offset = curvature != 0.0d ? ((left - right) * 0.5d) / curvature : 0.0d;
                                        double position = bin + offset;
                                        double frequency = (position * sampleRate) / 4096.0d;
                                        // Interpolated peak height; with the numbers above, 3 -
                                        // 0.25*(-1)*0.167 ≈ 3.04.
                                        double amplitude = peak - (((left - right) * 0.25d) * offset);
                                        if (frequency >= 40.0d && frequency <= 5000.0d && amplitude > 0.0d) {
                                            // Peaks below 500 Hz go into the low chroma and the
                                            // rest into the high chroma; each is normalized on its
                                            // own before the two are added.
                                            double[] target = frequency < 500.0d ? lowChroma : highChroma;
                                            for (int template = 0; template < AnalysisState.templateCount; template++) {
                                                double harmonicFrequency = frequency;
                                                // For each template the peak frequency is shifted
                                                // down by the template interval in semitones, so an
                                                // interval of 12 halves it, and the energy added is
                                                // amplitude² times weight².
                                                double fundamental = Math.pow(2.0d, -AnalysisState.templateIntervals[template] / 12.0d) * harmonicFrequency;
                                                double weight = AnalysisState.templateWeights[template];
                                                if (fundamental > 0.0d) {
                                                    int bins = target.length;
                                                    double octaves = Math.log(fundamental / 440.0d) / Math.log(2.0d);
                                                    double binCount = bins;
                                                    // Pitch is in semitones relative to 440 Hz, because
                                                    // octaves are multiplied by 12 bins; 440 Hz maps to
                                                    // 0, and 880 Hz maps to 12, which wraps back to slot
                                                    // 0.
                                                    double pitch = octaves * binCount;
                                                    int lowest = (int) Math.ceil(pitch - 0.5d);
                                                    // Covers the integer bins within half a semitone of
                                                    // the pitch, usually one; for example, pitch 3.2
                                                    // gives only bin 3, with falloff cos²(0.2π) ≈ 0.65,
                                                    // and the falloff reaches 0 at a distance of 0.5.
                                                    int highest = (int) Math.floor(pitch + 0.5d);
                                                    double amplitudeSquared = amplitude * amplitude;
                                                    double weightSquared = weight * weight;
                                                    while (lowest <= highest) {
                                                        double distance = Math.abs(pitch - lowest) / 1.0d;
                                                        double cosine = Math.cos((distance / 1.0d) * 3.141592653589793d);
                                                        double falloff = cosine * cosine;
                                                        // Java's % keeps the sign of the dividend, so
                                                        // pitches below 440 Hz need the +bins correction;
                                                        // for example, -14 % 12 is -2, which becomes slot
                                                        // 10.
                                                        int slot = lowest % bins;
                                                        if (slot < 0) {
                                                            slot += bins;
                                                        }
                                                        target[slot] = (falloff * amplitudeSquared * weightSquared) + target[slot];
                                                        lowest++;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                            AnalysisState.normalize(lowChroma);
                            AnalysisState.normalize(highChroma);
                            double[] frameChroma = new double[12];
                            for (int i = 0; i < 12; i++) {
                                frameChroma[i] = lowChroma[i] + highChroma[i];
                            }
                            AnalysisState.normalize(frameChroma);
                            for (int i = 0; i < 12; i++) {
                                chromaSum[i] = chromaSum[i] + frameChroma[i];
                            }
                        }
                        for (int i = 0; i < 12; i++) {
                            // Averages the per-frame chroma over all frames and then normalizes
                            // the average.
                            chroma[i] = chromaSum[i] / frameCount;
                        }
                        AnalysisState.normalize(chroma);
                        for (int i = 0; i < 12; i++) {
                            // Reshapes each value with sin²(πx/2) and then multiplies values under
                            // 0.6 by (x/0.6)²; for example, 0.5 becomes 0.5 and then
                            // 0.5*(0.5/0.6)² ≈ 0.347.
                            double sine = Math.sin(chroma[i] * 3.141592653589793d * 0.5d);
                            double energy = sine * sine;
                            chroma[i] = energy;
                            if (energy < 0.6d) {
                                double ratio = energy / 0.6d;
                                chroma[i] = ratio * ratio * energy;
                            }
                        }
                    }
                }
                double total = 0.0d;
                for (int i = 0; i < 12; i++) {
                    total += chroma[i];
                }
                String keyName;
                // All-zero chroma, from audio that is too short or has no qualifying peaks, gives
                // no key.
                if (total == 0.0d) {
                    keyName = null;
                } else {
                    double mean = total / 12.0d;
                    double variance = 0.0d;
                    for (int i = 0; i < 12; i++) {
                        double deviation = chroma[i] - mean;
                        variance += deviation * deviation;
                    }
                    // This is the square root of the summed squared deviations, not divided by 12;
                    // a perfectly flat chroma has zero spread and gives no key.
                    double spread = Math.sqrt(variance);
                    if (spread == 0.0d) {
                        keyName = null;
                    } else {
                        double majorSum = 0.0d;
                        double minorSum = 0.0d;
                        int profileIndex = 0;
                        double[] minorProfile;
                        double[] majorProfile;
                        // Sums the 12 values of each profile so their means and spreads can be
                        // computed below.
                        while (true) {
                            minorProfile = AnalysisState.minorProfile;
                            majorProfile = AnalysisState.majorProfile;
                            if (profileIndex >= 12) {
                                break;
                            }
                            majorSum += majorProfile[profileIndex];
                            minorSum += minorProfile[profileIndex];
                            profileIndex++;
                        }
                        double majorMean = majorSum / 12.0d;
                        double minorMean = minorSum / 12.0d;
                        double majorVariance = 0.0d;
                        double minorVariance = 0.0d;
                        for (int i = 0; i < 12; i++) {
                            double majorDeviation = majorProfile[i] - majorMean;
                            majorVariance += majorDeviation * majorDeviation;
                            double minorDeviation = minorProfile[i] - minorMean;
                            minorVariance += minorDeviation * minorDeviation;
                        }
                        double majorSpread = Math.sqrt(majorVariance);
                        double minorSpread = Math.sqrt(minorVariance);
                        int bestKey = -1;
                        double bestScore = -2.0d;
                        boolean minor = false;
                        int key = 0;
                        // Scores all 24 major and minor candidates; a score replaces the best only
                        // when strictly greater, so on ties the earlier candidate wins, major
                        // before minor at the same key and lower key indices first.
                        while (key < 12) {
                            double majorCorrelation = AnalysisState.correlation(chroma, mean, spread, majorProfile, majorMean, majorSpread, key);
                            if (majorCorrelation > bestScore) {
                                bestKey = key;
                                bestScore = majorCorrelation;
                                minor = false;
                            }
                            double minorCorrelation = AnalysisState.correlation(chroma, mean, spread, minorProfile, minorMean, minorSpread, key);
                            if (minorCorrelation > bestScore) {
                                bestKey = key;
                                bestScore = minorCorrelation;
                                minor = true;
                            }
                            key++;
                        }
                        // bestKey stays -1 only if no correlation exceeded -2, for example when
                        // every comparison fails because the scores are NaN.
                        if (bestKey >= 0) {
                            StringBuilder builder = StringBuilders.newBuilder(AnalysisState.keyNames[bestKey]);
                            builder.append(minor ? "min" : "maj");
                            keyName = builder.toString();
                        } else {
                            keyName = null;
                        }
                    }
                }
                // A missing key becomes an empty string, so this branch never returns null.
                return keyName == null ? "" : keyName;
            case 5:
                Context context = (Context) this.owner;
                Intent intent = (Intent) this.payload;
                MessagingRegistry messagingRegistry = MessagingRegistry.getInstance();
                messagingRegistry.getClass();
                if (Log.isLoggable("FirebaseMessaging", 3)) {
                    Log.d("FirebaseMessaging", "Starting service");
                }
                ((ArrayDeque) messagingRegistry.pendingIntents).offer(intent);
                Intent serviceIntent = new Intent("com.google.firebase.MESSAGING_EVENT");
                serviceIntent.setPackage(context.getPackageName());
                String serviceClassName = null;
                // The target service name is resolved once under the registry lock and cached.
                // Only a service in this package is cached, and a name with a leading dot gets the
                // package name prefixed. If resolution fails, the intent stays restricted to the
                // package only.
                synchronized (messagingRegistry) {
                    String cachedName = (String) messagingRegistry.cachedServiceName;
                    if (cachedName != null) {
                        serviceClassName = cachedName;
                    } else {
                        ResolveInfo resolveInfo = context.getPackageManager().resolveService(serviceIntent, 0);
                        ServiceInfo serviceInfo;
                        if (resolveInfo == null || (serviceInfo = resolveInfo.serviceInfo) == null) {
                            Log.e("FirebaseMessaging", "Failed to resolve target intent service, skipping classname enforcement");
                        } else if (context.getPackageName().equals(serviceInfo.packageName) && serviceInfo.name != null) {
                            if (serviceInfo.name.startsWith(".")) {
                                messagingRegistry.cachedServiceName = context.getPackageName() + serviceInfo.name;
                            } else {
                                messagingRegistry.cachedServiceName = serviceInfo.name;
                            }
                            serviceClassName = (String) messagingRegistry.cachedServiceName;
                        } else {
                            Log.e("FirebaseMessaging", "Error resolving target intent service, skipping classname enforcement. Resolved service was: " + serviceInfo.packageName + "/" + serviceInfo.name);
                        }
                    }
                }
                if (serviceClassName != null) {
                    if (Log.isLoggable("FirebaseMessaging", 3)) {
                        Log.d("FirebaseMessaging", "Restricting intent to a specific service: ".concat(serviceClassName));
                    }
                    serviceIntent.setClassName(context.getPackageName(), serviceClassName);
                }
                ComponentName componentName;
                try {
                    // Uses the wakeful start when the registry reports the wake lock permission,
                    // and a plain startService otherwise.
                    if (messagingRegistry.hasWakeLockPermission(context)) {
                        componentName = WakefulStarter.startWakefulService(context, serviceIntent);
                    } else {
                        componentName = context.startService(serviceIntent);
                        Log.d("FirebaseMessaging", "Missing wake lock permission, service start may be delayed");
                    }
                    // Returns 404 when no service matched, -1 when the service started, 402 when a
                    // background start throws IllegalStateException, and 401 on SecurityException.
                    if (componentName == null) {
                        Log.e("FirebaseMessaging", "Error while delivering the message: ServiceIntent not found.");
                        return 404;
                    }
                    return -1;
                } catch (IllegalStateException e) {
                    Log.e("FirebaseMessaging", "Failed to start service while in background: " + e);
                    return 402;
                } catch (SecurityException e) {
                    Log.e("FirebaseMessaging", "Error while delivering the message to the serviceIntent", e);
                    return 401;
                }
            case 6:
                RemoteConfig remoteConfig = (RemoteConfig) this.owner;
                Y_2 fetchSettings = (Y_2) this.payload;
                ConfigStorage configStorage = remoteConfig.storage;
                // Writes under the storage lock; commit() saves synchronously, and the fetch
                // timeout is always stored as 60 whatever the settings hold.
                synchronized (configStorage.lock) {
                    SharedPreferences.Editor editor = configStorage.preferences.edit();
                    fetchSettings.getClass();
                    editor.putLong("fetch_timeout_in_seconds", 60L).putLong("minimum_fetch_interval_in_seconds", fetchSettings.a).commit();
                }
                return null;
            default:
                StoreHandle handle = (StoreHandle) this.owner;
                StoreEntry entry = (StoreEntry) this.payload;
                FileStore fileStore = handle.fileStore;
                // Holds the store's monitor so writes do not overlap, and replaces the file in
                // mode 0 (MODE_PRIVATE) with the entry text as UTF-8. The finally closes the
                // stream even if the write fails, and any IOException propagates out of call.
                synchronized (fileStore) {
                    FileOutputStream stream = fileStore.context.openFileOutput(fileStore.fileName, 0);
                    try {
                        stream.write(entry.content.toString().getBytes("UTF-8"));
                    } finally {
                        stream.close();
                    }
                }
                return null;
        }
    }
}
