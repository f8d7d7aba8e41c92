package androidx.lifecycle;

/**
 * AndroidX's ProcessLifecycleOwner under its obfuscated name: z counts started activities, A
 * resumed ones, B and C record that ON_PAUSE and ON_STOP were sent, E is the process lifecycle.
 */
public final class I_2 implements LifecycleOwner {
    public int z;
    public int A;
    public boolean B = true;
    public boolean C = true;
    public final y_2 E = new y_2(this);

    @Override
    public Lifecycle getLifecycle() {
        return this.E;
    }
}
