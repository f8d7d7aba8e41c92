package androidx.lifecycle;

/**
 * AndroidX's HasDefaultViewModelProviderFactory under its obfuscated name.
 */
public interface j extends HasDefaultViewModelProviderFactory {
}
