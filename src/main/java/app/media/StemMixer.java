/*
 * Builds a single 16-bit, two-channel, 44.1 kHz WAV file by summing the sample data of several
 * stem files, each scaled by its own volume. mixTwoStems, mixFourStems and mixSixStems each fetch
 * a File per stem through d_2.R, posting a StatusReporter code before each fetch. They hand the
 * (file, volume) pairs to mixTracks only if every file is non-null. mixTracks reads all inputs in
 * lockstep and writes a placeholder header through writeWavHeader, then patches the header's size
 * fields once the total length is known. Every listener update goes through mainHandler.
 */
package app.media;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import analytics.MessageHelper;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.ranges.IntProgression;
import kotlin.ranges.RangesKt;
import kotlin.text.Charsets;
import tasks.MainThreadTask;

import com.google.android.gms.common.internal.v_2;
import com.zallatix.backtrackit.splittrack.SplitTrackResult;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public abstract class StemMixer {
    /**
     * Handler on the main looper. Every status, progress and result post in this class and in
     * StemMixTask goes through it, so listener calls run on the main thread.
     */
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Returns the output file after creating it on disk. If any step throws, it returns null,
     * which is what makes StemMixTask post code 9.
     */
    public static File createOutputFile(Context context, String title) {
        try {
            File outputDir = MessageHelper.getOutputDirectory(context);
            outputDir.mkdirs();

            // Path separators in the title are replaced, so the name stays inside outputDir. The
            // millisecond timestamp keeps repeated mixes of one track apart.
            String safeTitle = title.replace('/', '_').replace('\\', '_') + "_mixed_" + System.currentTimeMillis();
            File outputFile = new File(outputDir, safeTitle + "_backtrackit.wav");

            // On a name clash a second timestamp is appended instead of reusing the existing file.
            if(outputFile.exists()) {
                outputFile = new File(outputDir, safeTitle + "_" + System.currentTimeMillis() + "_backtrackit.wav");
            }

            outputFile.createNewFile();
            return outputFile;
        } catch (Exception e) {
            Log.e("StemMixer", "Failed to create output file", e);
            return null;
        }
    }

    public static void mixFourStems(Context context, SplitTrackResult splitResult,
                                  float vocsVol, float drumsVol, float bassVol, float accomVol,
                                  File outputFile, v_2 listener) {
        // Codes are posted before each fetch, so the listener sees 4, 5, 6 and 7 in stem order. A
        // null from any fetch is only detected after all four have been tried, and then code 8 is
        // posted instead of mixing.
        mainHandler.post(new StatusReporter(listener, 4));

        String vocalsUrl = splitResult.vocals;
        Intrinsics.checkNotNullExpressionValue(vocalsUrl, "vocals");
        File vocalsFile = com.bumptech.glide.d_2.R(context, vocalsUrl);

        mainHandler.post(new StatusReporter(listener, 5));
        String drumsUrl = splitResult.drums;
        Intrinsics.checkNotNullExpressionValue(drumsUrl, "drums");
        File drumsFile = com.bumptech.glide.d_2.R(context, drumsUrl);

        mainHandler.post(new StatusReporter(listener, 6));
        String bassUrl = splitResult.bass;
        Intrinsics.checkNotNullExpressionValue(bassUrl, "bass");
        File bassFile = com.bumptech.glide.d_2.R(context, bassUrl);

        mainHandler.post(new StatusReporter(listener, 7));
        String otherUrl = splitResult.other;
        Intrinsics.checkNotNullExpressionValue(otherUrl, "other");
        File otherFile = com.bumptech.glide.d_2.R(context, otherUrl);

        if (vocalsFile != null && drumsFile != null && bassFile != null && otherFile != null) {
            // The other stem takes accomVol, the same parameter that StemMixTask fills with its
            // accompaniment volume.
            List<Pair> stems = CollectionsKt.listOf(new Pair[]{
                new Pair(vocalsFile, vocsVol),
                new Pair(drumsFile, drumsVol),
                new Pair(bassFile, bassVol),
                new Pair(otherFile, accomVol)
            });

            mixTracks(stems, outputFile, listener);
        } else {
            mainHandler.post(new StatusReporter(listener, 8));
        }
    }

    public static void mixSixStems(Context context, SplitTrackResult splitResult,
                                 float vocsVol, float drumsVol, float bassVol, float accomVol,
                                 float guitarVol, float pianoVol, File outputFile, v_2 listener) {
        // Same flow as mixFourStems with guitar and piano added: codes 10 to 15 precede the six
        // fetches, and code 0 reports a missing file.
        mainHandler.post(new StatusReporter(listener, 10));

        String vocalsUrl = splitResult.vocals;
        Intrinsics.checkNotNullExpressionValue(vocalsUrl, "vocals");
        File vocalsFile = com.bumptech.glide.d_2.R(context, vocalsUrl);

        mainHandler.post(new StatusReporter(listener, 11));
        String drumsUrl = splitResult.drums;
        Intrinsics.checkNotNullExpressionValue(drumsUrl, "drums");
        File drumsFile = com.bumptech.glide.d_2.R(context, drumsUrl);

        mainHandler.post(new StatusReporter(listener, 12));
        String bassUrl = splitResult.bass;
        Intrinsics.checkNotNullExpressionValue(bassUrl, "bass");
        File bassFile = com.bumptech.glide.d_2.R(context, bassUrl);

        mainHandler.post(new StatusReporter(listener, 13));
        String otherUrl = splitResult.other;
        Intrinsics.checkNotNullExpressionValue(otherUrl, "other");
        File otherFile = com.bumptech.glide.d_2.R(context, otherUrl);

        mainHandler.post(new StatusReporter(listener, 14));
        String guitarUrl = splitResult.guitar;
        Intrinsics.checkNotNullExpressionValue(guitarUrl, "guitar");
        File guitarFile = com.bumptech.glide.d_2.R(context, guitarUrl);

        mainHandler.post(new StatusReporter(listener, 15));
        String pianoUrl = splitResult.piano;
        Intrinsics.checkNotNullExpressionValue(pianoUrl, "piano");
        File pianoFile = com.bumptech.glide.d_2.R(context, pianoUrl);

        if (vocalsFile != null && drumsFile != null && bassFile != null && otherFile != null &&
            guitarFile != null && pianoFile != null) {
            List<Pair> stems = CollectionsKt.listOf(new Pair[]{
                new Pair(vocalsFile, vocsVol),
                new Pair(drumsFile, drumsVol),
                new Pair(bassFile, bassVol),
                new Pair(otherFile, accomVol),
                new Pair(guitarFile, guitarVol),
                new Pair(pianoFile, pianoVol)
            });

            mixTracks(stems, outputFile, listener);
        } else {
            mainHandler.post(new StatusReporter(listener, 0));
        }
    }

    public static void mixTwoStems(Context context, SplitTrackResult splitResult, float vocsVol, float accomVol, File outputFile, v_2 listener) {
        // Two-stem variant: codes 1 and 2 precede the vocals and accompaniment fetches, and code 3
        // reports a missing file.
        mainHandler.post(new StatusReporter(listener, 1));

        String vocalsUrl = splitResult.vocals;
        Intrinsics.checkNotNullExpressionValue(vocalsUrl, "vocals");
        File vocalsFile = com.bumptech.glide.d_2.R(context, vocalsUrl);

        mainHandler.post(new StatusReporter(listener, 2));
        String accompanimentUrl = splitResult.accompaniment;
        Intrinsics.checkNotNullExpressionValue(accompanimentUrl, "accompaniment");
        File accompanimentFile = com.bumptech.glide.d_2.R(context, accompanimentUrl);

        if (vocalsFile != null && accompanimentFile != null) {
            List<Pair> stems = CollectionsKt.listOf(new Pair[]{
                new Pair(vocalsFile, vocsVol),
                new Pair(accompanimentFile, accomVol)
            });

            mixTracks(stems, outputFile, listener);
        } else {
            mainHandler.post(new StatusReporter(listener, 3));
        }
    }

    /**
     * Each pair is (File, volume). Streams are opened in list order and read in that same order
     * every round, so fileInputStreams.get(fileIndex) lines up with its pair. On IOException every
     * stream is closed quietly and a RuntimeException wrapping the error is thrown. The output
     * file is not deleted here.
     */
    public static void mixTracks(List<Pair> volumes, File outputFile, v_2 listener) {
        List<FileInputStream> fileInputStreams = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(volumes, 10));
        FileOutputStream fos = null;
        try {
            for (Pair stemVolume : volumes) {
                File file = (File) stemVolume.getFirst();
                fileInputStreams.add(new FileInputStream(file));
            }

            fos = new FileOutputStream(outputFile);
            long totalBytes = 0;

            // Skip the 44-byte WAV header of each source
            for (FileInputStream fis : fileInputStreams) {
                fis.skip(44);
            }

            writeWavHeader(fos);

            // 4096 bytes hold 2048 16-bit samples, which is why mixedBuffer has 2048 ints: byte
            // offset i maps to mixedBuffer[i / 2].
            byte[] inputBuffer = new byte[4096];
            int[] mixedBuffer = new int[2048];
            Ref.IntRef lastUpdateProgress = new Ref.IntRef();

            while (true) {
                boolean hasNewData = false;
                // The sum buffer must be cleared each round, or sums from the previous chunk would
                // leak into this one.
                Arrays.fill(mixedBuffer, 0, mixedBuffer.length, 0);
                // Largest byte count any stream returned this round. It sets how many bytes are
                // written, so where one stem read fewer bytes, the remaining positions hold only
                // the other stems' sums.
                int midiBytesRead = 0;

                int fileIndex = 0;
                for (Pair stemVolume : volumes) {
                    if (fileIndex < 0) {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }

                    float volume = ((Number) stemVolume.getSecond()).floatValue();
                    FileInputStream fis = fileInputStreams.get(fileIndex);
                    // Once a stream is exhausted, read returns -1 and that stem stops
                    // contributing. The loop ends only when no stream returns data in the same
                    // round.
                    int bytesRead = fis.read(inputBuffer);

                    if (bytesRead > 0) {
                        hasNewData = true;
                        midiBytesRead = Math.max(midiBytesRead, bytesRead);

                        IntProgression indices = RangesKt.step(RangesKt.until(0, bytesRead), 2);
                        int first = indices.getFirst();
                        int last = indices.getLast();
                        int step = indices.getStep();

                        if ((step <= 0 || first > last) && (step >= 0 || last > first)) {
                            // Empty range
                        } else {
                            while (true) {
                                // Skips a trailing odd byte, which has no partner to form a
                                // sample.
                                if (first + 1 < bytesRead) {
                                    // Little-endian 16-bit sample
                                    int sample = ((inputBuffer[first + 1] & 255) << 8) | (inputBuffer[first] & 255);
                                    // Converts the unsigned 0 to 65535 value to signed: bytes FF
                                    // FF give 65535, which becomes -1.
                                    if (sample > 32767) {
                                        sample -= 65536;
                                    }
                                    // Scaling truncates toward zero: a sample of 1001 at volume
                                    // 0.5 gives 500.
                                    int adjustedSample = (int) (sample * volume);
                                    mixedBuffer[first / 2] = mixedBuffer[first / 2] + adjustedSample;
                                }
                                if (first == last) {
                                    break;
                                }
                                first += step;
                            }
                        }
                    }
                    fileIndex++;
                }

                if (!hasNewData) {
                    break;
                }

                byte[] outputBuffer = new byte[midiBytesRead];
                IntProgression outputIndices = RangesKt.step(RangesKt.until(0, midiBytesRead), 2);
                int first = outputIndices.getFirst();
                int last = outputIndices.getLast();
                int step2 = outputIndices.getStep();

                if ((step2 <= 0 || first > last) && (step2 >= 0 || last > first)) {
                    // Empty range
                } else {
                    while (true) {
                        // Sums can exceed 16 bits. For example, two stems at 30000 each give
                        // 60000, which is clamped to 32767 rather than wrapping.
                        int sample2 = RangesKt.coerceIn(mixedBuffer[first / 2], -32768, 32767);
                        // Back to the unsigned form so the low and high bytes can be taken: -1
                        // becomes 65535, which is written as FF then FF.
                        if (sample2 < 0) {
                            sample2 += 65536;
                        }

                        outputBuffer[first] = (byte) (sample2 & 255);
                        if (first + 1 < midiBytesRead) {
                            outputBuffer[first + 1] = (byte) ((sample2 >> 8) & 255);
                        }
                        if (first == last) {
                            break;
                        }
                        first += step2;
                    }
                }

                fos.write(outputBuffer, 0, midiBytesRead);
                totalBytes += midiBytesRead;

                // Progress advances by one per 102,400 bytes written and wraps at 100: 1,024,000
                // bytes gives 1000 / 100 = 10. A post happens only when the value changes, and it
                // passes the shared IntRef itself.
                int progress = (int) (totalBytes / 1024 / 100) % 100;
                if (progress != lastUpdateProgress.element) {
                    lastUpdateProgress.element = progress;
                    mainHandler.post(new MainThreadTask(listener, 25, lastUpdateProgress));
                }
            }

            // The output stream is closed before the file is reopened through RandomAccessFile for
            // the header patch.
            for (FileInputStream fis : fileInputStreams) {
                fis.close();
            }
            fos.close();

            // Patch the RIFF and data chunk sizes now that the length is known
            RandomAccessFile raf = new RandomAccessFile(outputFile, "rw");
            raf.seek(4L);
            // RandomAccessFile writes big-endian, so reverseBytes gives the little-endian order
            // WAV expects. For 1000 data bytes, 1036 is stored at offset 4 and 1000 at offset 40.
            raf.writeInt(Integer.reverseBytes((int) (36 + totalBytes)));
            raf.seek(40L);
            raf.writeInt(Integer.reverseBytes((int) totalBytes));
            raf.close();
        } catch (IOException e) {
            for (FileInputStream fis : fileInputStreams) {
                closeQuietly(fis);
            }
            closeQuietly(fos);
            throw new RuntimeException("Failed to mix audio files", e);
        }
    }

    /**
     * Writes a fixed 44-byte header: PCM format 1, 2 channels, 44100 Hz, byte rate 44100 × 2 × 2 =
     * 176400, block align 4, 16 bits per sample. The RIFF size 36 and data size 0 are placeholders
     * that mixTracks overwrites at offsets 4 and 40.
     */
    public static void writeWavHeader(FileOutputStream fileOutputStream) {
        try {
            ByteBuffer headerBuffer = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN);
            headerBuffer.put("RIFF".getBytes(Charsets.UTF_8));
            headerBuffer.putInt((int) 36);
            headerBuffer.put("WAVE".getBytes(Charsets.UTF_8));
            headerBuffer.put("fmt ".getBytes(Charsets.UTF_8));
            headerBuffer.putInt(16);
            headerBuffer.putShort((short) 1);
            headerBuffer.putShort((short) 2);
            headerBuffer.putInt(44100);
            headerBuffer.putInt(44100 * 2 * 2);
            headerBuffer.putShort((short) 4);
            headerBuffer.putShort((short) 16);
            headerBuffer.put("data".getBytes(Charsets.UTF_8));
            headerBuffer.putInt((int) 0);
            fileOutputStream.write(headerBuffer.array());
        } catch (Throwable th) {
            // The original Throwable is rethrown unwrapped, so the IOException handler in
            // mixTracks still catches a failed header write.
            throw sneakyThrow(th);
        }
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Null-safe close that swallows IOException, so a failure closing one stream cannot stop the
     * others from being closed.
     */
    private static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException ignored) {
        }
    }
}
