package j8;

/**
 * Kotlin's IntProgression under its obfuscated name: z is the first value, A the last, B the step.
 */
public class b_2 {
    public final int z;
    public final int A;
    public final int B;

    public b_2(int first, int last, int step) {
        this.z = first;
        this.A = step > 0 ? (first > last ? first - 1 : last) : last;
        this.B = step;
    }
}
