package media3;

import androidx.media3.common.util.ParsableByteArray;

/**
 * Stand-in for media3's ReorderingBufferQueue.OutputConsumer (not in the served media3 1.4.1).
 */
public interface OutputConsumer {
    void consume(long presentationTimeUs, ParsableByteArray buffer);
}
