package app.prefs.flow

suspend fun completionFlagLambda(
    block: suspend (PreferencesHolder) -> Any?,
    holder: PreferencesHolder,
): PreferencesHolder {
    // The block must return a PreferencesHolder; any other result throws ClassCastException.
    val preferences = block(holder) as PreferencesHolder
    // Mark the returned preferences as frozen
    preferences.frozen.set(true)
    return preferences
}
