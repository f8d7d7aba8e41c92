/*
 * Single-method interface for anything that can hand out an ActivityResultRegistry.
 */
package activityresult;

import androidx.activity.result.ActivityResultRegistry;

public interface RegistryProvider {
   ActivityResultRegistry getRegistry();
}
