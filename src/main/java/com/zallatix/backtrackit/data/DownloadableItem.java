/*
 * Contract for Parcelable items that can be downloaded, exposing an id, title, URL, file name and
 * length.
 */
package com.zallatix.backtrackit.data;

import android.os.Parcelable;

public interface DownloadableItem extends Parcelable {
    String getDownloadId();
    String getDownloadTitle();
    String getFileDownloadUrl();
    String getDownloadFileName();
    int getDownloadFileLength();
}
