/*
 * Carries one backing-track playlist's id, title, subtitle, description and image link, and
 * implements Parcelable so it can be passed in Intents and Bundles.
 */
package com.zallatix.backtrackit.objects

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import app.ui.list.TextFilter

@Keep
data class BackingTracksPlaylist(
    val id: Int,
    val title: String,
    val subtitle: String,
    val description: String,
    val imageUrl: String
) : TextFilter, Parcelable {
    override fun filter(str: String?): Boolean {
        return false
    }

    /**
     * Reads in the same order that writeToParcel writes: the int id, then the four strings.
     * Reordering either side shifts every field after the change.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(title)
        parcel.writeString(subtitle)
        parcel.writeString(description)
        parcel.writeString(imageUrl)
    }

    override fun describeContents(): Int = 0

    /**
     * Naming the companion CREATOR gives Java the static CREATOR field that the Parcelable
     * framework looks up.
     */
    companion object CREATOR : Parcelable.Creator<BackingTracksPlaylist> {
        override fun createFromParcel(parcel: Parcel): BackingTracksPlaylist {
            return BackingTracksPlaylist(parcel)
        }

        override fun newArray(size: Int): Array<BackingTracksPlaylist?> {
            return arrayOfNulls(size)
        }
    }
}
