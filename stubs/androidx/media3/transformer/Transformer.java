package androidx.media3.transformer;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import androidx.media3.common.C;
import androidx.media3.common.audio.AudioProcessor;
import androidx.media3.common.audio.AudioProcessor.AudioFormat;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for media3-transformer's Transformer (not served; there is no MediaCodec under
 * Robolectric). start() exports a 16-bit PCM WAV file in the plainest way: it reads the samples,
 * runs them through the item's audio processors in order and writes the result as a WAV file at
 * the output path. The work is done inside start(); the listeners hear of the result afterwards,
 * on the looper of the thread that built the Transformer. Input it can't decode (anything but
 * 16-bit PCM WAV) ends in onError with ERROR_CODE_DECODING_FORMAT_UNSUPPORTED. Video effects are
 * ignored.
 */
public final class Transformer {
    public static final int PROGRESS_STATE_NOT_STARTED = 0;
    public static final int PROGRESS_STATE_WAITING_FOR_AVAILABILITY = 1;
    public static final int PROGRESS_STATE_AVAILABLE = 2;
    public static final int PROGRESS_STATE_UNAVAILABLE = 3;

    /** Hears how an export ended. */
    public interface Listener {
        default void onCompleted(Composition composition, ExportResult exportResult) {
        }

        default void onError(Composition composition, ExportResult exportResult, ExportException exportException) {
        }
    }

    /** Builds a Transformer with its listeners. */
    public static final class Builder {
        private final List<Listener> listeners = new ArrayList<>();

        public Builder(Context context) {
        }

        public Builder addListener(Listener listener) {
            listeners.add(listener);
            return this;
        }

        public Transformer build() {
            Looper looper = Looper.myLooper();
            return new Transformer(new ArrayList<>(listeners), new Handler(looper != null ? looper : Looper.getMainLooper()));
        }
    }

    /** Bytes handed to a processor per queueInput call, in frames. */
    private static final int CHUNK_FRAMES = 4096;

    private final List<Listener> listeners;
    private final Handler handler;

    private Transformer(List<Listener> listeners, Handler handler) {
        this.listeners = listeners;
        this.handler = handler;
    }

    /** Exports item to path and then tells the listeners, on the builder's looper. */
    public void start(EditedMediaItem item, String path) {
        Composition composition = new Composition(item);
        File output = new File(path);
        try {
            long durationMs = export(item, output);
            ExportResult result = new ExportResult(durationMs, output.length());
            handler.post(() -> {
                for (Listener listener : listeners) {
                    listener.onCompleted(composition, result);
                }
            });
        } catch (ExportException e) {
            ExportResult result = new ExportResult(C.TIME_UNSET, C.LENGTH_UNSET);
            handler.post(() -> {
                for (Listener listener : listeners) {
                    listener.onError(composition, result, e);
                }
            });
        }
    }

    /** The export is over by the time start() returns, so there is never a progress to give. */
    public int getProgress(ProgressHolder progressHolder) {
        return PROGRESS_STATE_NOT_STARTED;
    }

    /** Returns the duration written, in ms. */
    private static long export(EditedMediaItem item, File output) throws ExportException {
        Uri uri = item.mediaItem.localConfiguration != null ? item.mediaItem.localConfiguration.uri : null;
        if (uri == null || uri.getPath() == null) {
            throw new ExportException("No local input", null, ExportException.ERROR_CODE_IO_FILE_NOT_FOUND);
        }
        byte[] bytes;
        try {
            bytes = Files.readAllBytes(new File(uri.getPath()).toPath());
        } catch (IOException e) {
            throw new ExportException("Input not readable", e, ExportException.ERROR_CODE_IO_FILE_NOT_FOUND);
        }

        // A RIFF/WAVE header, then chunks: "fmt " gives the layout, "data" the samples.
        ByteBuffer wav = ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN);
        AudioFormat format = null;
        ByteBuffer data = null;
        if (bytes.length >= 12 && wav.getInt(0) == 0x46464952 && wav.getInt(8) == 0x45564157) {
            int pos = 12;
            while (pos + 8 <= bytes.length) {
                int id = wav.getInt(pos);
                int size = wav.getInt(pos + 4);
                if (size < 0 || size > bytes.length - pos - 8) {
                    size = bytes.length - pos - 8;
                }
                if (id == 0x20746d66 && size >= 16) {
                    int tag = wav.getShort(pos + 8) & 0xffff;
                    int bits = wav.getShort(pos + 22);
                    if ((tag == 1 || tag == 0xfffe) && bits == 16) {
                        format = new AudioFormat(wav.getInt(pos + 12), wav.getShort(pos + 10), C.ENCODING_PCM_16BIT);
                    }
                } else if (id == 0x61746164) {
                    data = ByteBuffer.wrap(bytes, pos + 8, size).slice().order(ByteOrder.LITTLE_ENDIAN);
                }
                pos += 8 + size + (size & 1);
            }
        }
        if (format == null || data == null || format.channelCount <= 0) {
            throw new ExportException("Only 16-bit PCM WAV can be decoded here", null,
                    ExportException.ERROR_CODE_DECODING_FORMAT_UNSUPPORTED);
        }

        // Processors get samples in native byte order, as media3 hands them.
        ByteBuffer samples = ByteBuffer.allocateDirect(data.remaining() & ~1).order(ByteOrder.nativeOrder());
        samples.asShortBuffer().put(data.asShortBuffer());
        try {
            for (AudioProcessor processor : item.effects.audioProcessors) {
                AudioFormat next = processor.configure(format);
                if (!processor.isActive()) {
                    continue;
                }
                if (next.encoding != C.ENCODING_PCM_16BIT) {
                    throw new AudioProcessor.UnhandledAudioFormatException(next);
                }
                processor.flush();
                samples = run(processor, samples, format.bytesPerFrame);
                format = next;
            }
        } catch (AudioProcessor.UnhandledAudioFormatException | RuntimeException e) {
            throw new ExportException("Audio processing failed", e, ExportException.ERROR_CODE_AUDIO_PROCESSING_FAILED);
        }

        int dataSize = samples.remaining() & ~1;
        ByteBuffer out = ByteBuffer.allocate(44 + dataSize).order(ByteOrder.LITTLE_ENDIAN);
        out.putInt(0x46464952).putInt(36 + dataSize).putInt(0x45564157);
        out.putInt(0x20746d66).putInt(16).putShort((short) 1).putShort((short) format.channelCount)
                .putInt(format.sampleRate).putInt(format.sampleRate * format.bytesPerFrame)
                .putShort((short) format.bytesPerFrame).putShort((short) 16);
        out.putInt(0x61746164).putInt(dataSize);
        out.asShortBuffer().put(samples.asShortBuffer());
        try (OutputStream stream = new FileOutputStream(output)) {
            stream.write(out.array());
        } catch (IOException e) {
            throw new ExportException("Output not writable", e, ExportException.ERROR_CODE_IO_UNSPECIFIED);
        }
        return dataSize / format.bytesPerFrame * 1000L / format.sampleRate;
    }

    /** Runs all of input through processor, then its end of stream, and returns all it gave. */
    private static ByteBuffer run(AudioProcessor processor, ByteBuffer input, int bytesPerFrame) {
        ByteArrayOutputStream collected = new ByteArrayOutputStream();
        int end = input.limit();
        while (input.position() < end) {
            int before = input.position();
            input.limit(Math.min(end, before + CHUNK_FRAMES * bytesPerFrame));
            processor.queueInput(input);
            input.limit(end);
            drain(processor, collected);
            if (input.position() == before) {
                throw new IllegalStateException("Audio processor took no input");
            }
        }
        processor.queueEndOfStream();
        drain(processor, collected);
        ByteBuffer result = ByteBuffer.allocateDirect(collected.size()).order(ByteOrder.nativeOrder());
        result.put(collected.toByteArray()).flip();
        return result;
    }

    private static void drain(AudioProcessor processor, ByteArrayOutputStream collected) {
        ByteBuffer output = processor.getOutput();
        while (output.hasRemaining()) {
            byte[] chunk = new byte[output.remaining()];
            output.get(chunk);
            collected.write(chunk, 0, chunk.length);
            output = processor.getOutput();
        }
    }
}
