package com.zallatix.backtrackit.objects;

import androidx.annotation.Keep;

import java.util.ArrayList;

/**
 * A home page section from the catalog server: its type ("song", "genre", "musicians",
 * "playlist", "songbannersection", "interactviedrumsection", "btrackPerformances", ...), texts,
 * look and the items it shows (data, whose element class follows the type).
 */
@Keep
public class Section {
    public String id;
    public String type;
    public String displayType;
    public String title;
    public String subtitle;
    public String text;
    public String bottomText;
    /** Genre id the "see all" link opens. */
    public String seeAllId;
    public String backgroundImage;
    /** Background color, "#RRGGBB". */
    public String color;
    public boolean addTopMargin;
    public boolean onlyForFreeUsers;
    public ArrayList data;

    public Section() {
    }
}
