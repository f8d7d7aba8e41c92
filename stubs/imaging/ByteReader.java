package imaging;

/**
 * Stand-in for Glide's image header reader (DefaultImageHeaderParser.Reader, not public).
 */
public interface ByteReader {
    int readBytes(int count, byte[] bytes) throws EndOfDataException;

    long skipBytes(long count) throws EndOfDataException;

    short readUnsignedByte() throws EndOfDataException;

    int readUnsignedShort() throws EndOfDataException;
}
