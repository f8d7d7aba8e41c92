package com.zallatix.backtrackit.objects;

import androidx.annotation.Keep;

import app.ui.list.TextFilter;

/**
 * A featured musician on the home page: name, line under it, photo and the link a tap opens.
 */
@Keep
public class Musician implements TextFilter {
    public String title;
    public String subtitle;
    public String imageUrl;
    public String url;

    @Override
    public boolean filter(String text) {
        return text == null || SongFile.contains(title, text.toLowerCase());
    }
}
