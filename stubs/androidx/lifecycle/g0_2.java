package androidx.lifecycle;

/**
 * AndroidX's ViewModelStoreOwner under its obfuscated name.
 */
public interface g0_2 extends ViewModelStoreOwner {
}
