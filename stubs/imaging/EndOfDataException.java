package imaging;

import java.io.IOException;

/**
 * Stand-in for Glide's header reader end-of-data signal (Reader.EndOfFileException, not public).
 */
public class EndOfDataException extends IOException {
    public EndOfDataException() {
        super("Unexpectedly reached end of a file");
    }
}
