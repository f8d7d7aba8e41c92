package r8;

import kotlinx.coroutines.flow.StateFlow;

/**
 * kotlinx.coroutines' StateFlow under its obfuscated name, so Compose can collect it as it is.
 */
public interface K extends StateFlow {
}
