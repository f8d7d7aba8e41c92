package z5;

import com.google.android.gms.common.internal.g_2;

/**
 * Stand-in for Firebase's ComponentFactory under its obfuscated name: c(container) makes the
 * component from the container.
 */
public interface c_2 {
    Object c(g_2 container);
}
