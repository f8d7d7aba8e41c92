package text.extras;

/**
 * Stand-in for androidx.lifecycle's CreationExtras.Empty: extras with no entries.
 */
public final class EmptyExtras extends Extras {
    public static final EmptyExtras INSTANCE = new EmptyExtras();

    private EmptyExtras() {
    }
}
