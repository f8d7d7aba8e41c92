package J7;

/**
 * RxJava's ExceptionHelper under its obfuscated name: a(error) is wrapOrThrow, which throws an
 * Error and hands any other throwable back as an unchecked exception.
 */
public final class c_2 {
    private c_2() {
    }

    public static RuntimeException a(Throwable error) {
        if (error instanceof Error) {
            throw (Error) error;
        }
        if (error instanceof RuntimeException) {
            return (RuntimeException) error;
        }
        return new RuntimeException(error);
    }
}
