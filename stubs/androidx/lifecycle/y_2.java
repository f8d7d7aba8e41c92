package androidx.lifecycle;

/**
 * AndroidX's LifecycleRegistry under its obfuscated name: e(event) is handleLifecycleEvent.
 */
public class y_2 extends LifecycleRegistry {
    public y_2(LifecycleOwner owner) {
        super(owner);
    }

    public void e(Lifecycle.Event event) {
        handleLifecycleEvent(event);
    }
}
