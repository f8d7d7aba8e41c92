package Q7;

/**
 * Kotlin's Pair under its obfuscated name: z is the first value, A the second.
 */
public final class i_2 {
    public final Object z;
    public final Object A;

    public i_2(Object first, Object second) {
        this.z = first;
        this.A = second;
    }
}
