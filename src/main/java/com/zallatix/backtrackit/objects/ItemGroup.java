package com.zallatix.backtrackit.objects;

import app.ui.list.TextFilter;

/**
 * A text row with an optional link (a track page's description, a link row).
 */
public class ItemGroup implements TextFilter {
    public String title;
    public String text;
    public String description;
    public String link;

    @Override
    public boolean filter(String filterText) {
        return false;
    }
}
