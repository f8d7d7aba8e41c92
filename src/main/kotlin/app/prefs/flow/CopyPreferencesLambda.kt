/*
 * Copies the preferences map into a new holder built with false, lets block edit it, and returns
 * that copy.
 */
package app.prefs.flow

import java.util.Collections

suspend fun copyPreferencesLambda(
    block: suspend (PreferencesHolder) -> Unit,
    preferences: PreferencesHolder,
): PreferencesHolder {
    val map = Collections.unmodifiableMap(preferences.preferencesMap).toMutableMap()
    val copy = PreferencesHolder(map, false)
    block(copy)
    return copy
}
