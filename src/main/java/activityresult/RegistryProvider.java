package activityresult;

import activityresult.i_2;

/**
 * Single-method interface. Implementers return their registry from getRegistry.
 */
public interface RegistryProvider {
   i_2 getRegistry();
}
