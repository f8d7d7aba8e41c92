package components;

import com.google.android.gms.common.internal.g_2;

/**
 * Stand-in for Firebase's ComponentFactory (Firebase is not served): makes an instance from the
 * component container.
 */
public interface InstanceFactory {
    Object create(g_2 container);
}
