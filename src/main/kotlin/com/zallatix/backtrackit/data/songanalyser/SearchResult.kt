/*
 * Holds one song-analysis search match: its tempo, key, link, song title, artist name and album
 * image link.
 */
package com.zallatix.backtrackit.data.songanalyser

import androidx.annotation.Keep

@Keep
data class SearchResult(
    val tempo: Int,
    val key: String,
    val url: String,
    val songTitle: String,
    val artistName: String,
    val albumImageUrl: String
)
