package media3;

/**
 * Stand-in for media3's protected BinarySearchSeeker.SeekTimestampConverter.
 */
public interface SeekTimestampConverter {
    long timeUsToTargetTime(long timeUs);
}
