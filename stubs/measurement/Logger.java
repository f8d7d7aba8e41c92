package measurement;

/**
 * Stand-in for the Firebase Analytics measurement logger; it writes nothing anywhere.
 */
public class Logger {
    public boolean initialized = true;
}
