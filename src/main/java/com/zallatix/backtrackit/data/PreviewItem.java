/*
 * Parcelable contract for items that offer a preview title, a preview URL and an image URL.
 */
package com.zallatix.backtrackit.data;

import android.os.Parcelable;

public interface PreviewItem extends Parcelable {
    String getPreviewTitle();
    String getPreviewUrl();
    String getPreviewImageUrl();
}
