package com.zallatix.backtrackit.data;

import com.zallatix.backtrackit.objects.SongFile;

/**
 * The song a screen is currently showing or playing; null until one is chosen.
 */
public class SongState {

    public SongFile song;
}
