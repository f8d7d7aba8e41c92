package com.zallatix.backtrackit.objects;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import com.google.gson.Gson;
import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.zallatix.BacktrackitApp;
import com.zallatix.backtrackit.data.DownloadableItem;
import com.zallatix.backtrackit.data.PreviewItem;

import java.io.File;
import java.util.ArrayList;

/**
 * A backing track from the catalog server (read by Gson), downloadable and playable like a song.
 * Favorites and tracks that loops or playlists refer to are saved in the "backingtracks" table,
 * one row per trackID.
 */
@Keep
@DatabaseTable(tableName = "backingtracks")
public class BackingTrack extends SongFile implements DownloadableItem, PreviewItem {
    /** The catalog id (numeric). */
    @DatabaseField
    public String trackID;
    @DatabaseField
    public String description;
    /** Text and link shown on the track's page. */
    @DatabaseField
    public String pageDescription;
    @DatabaseField
    public String link;
    @DatabaseField
    public String imageUrl;
    @DatabaseField
    public String downloadLink;
    @DatabaseField
    public String previewLink;
    /** Size of the downloaded file in bytes (0 when unknown). */
    @DatabaseField
    public int fileLength;
    /** The track's chords with their times. */
    @DatabaseField(dataType = DataType.SERIALIZABLE)
    public ArrayList<Chord> chords;
    /** Free for everyone (otherwise premium only). */
    @DatabaseField
    public boolean isEnabled;
    /** May be unlocked by watching a rewarded ad. */
    @DatabaseField
    public boolean canBeRewarded;
    @DatabaseField
    public boolean isFavorite;

    /** Shown as a song row, or as a playlist row, in mixed lists (not saved). */
    public transient boolean showAsRow;
    public transient boolean showAsPlaylistRow;

    public BackingTrack() {
    }

    /** A copy of other, database id included. */
    public BackingTrack(BackingTrack other) {
        super(other.id, other.title, other.artistName, other.albumName, other.albumId, other.path, other.duration);
        this.bpm = other.bpm;
        this.key = other.key;
        this.beatgridStartMs = other.beatgridStartMs;
        this.beatTimestampsMs = other.beatTimestampsMs;
        this.trackID = other.trackID;
        this.description = other.description;
        this.pageDescription = other.pageDescription;
        this.link = other.link;
        this.imageUrl = other.imageUrl;
        this.downloadLink = other.downloadLink;
        this.previewLink = other.previewLink;
        this.fileLength = other.fileLength;
        this.chords = other.chords == null ? null : new ArrayList<>(other.chords);
        this.isEnabled = other.isEnabled;
        this.canBeRewarded = other.canBeRewarded;
        this.isFavorite = other.isFavorite;
    }

    /** Free tracks, and every track for premium users. */
    public boolean canBeAccessed() {
        return isEnabled || (BacktrackitApp.instance != null && BacktrackitApp.instance.isPurchased());
    }

    /** The cover image. */
    @Override
    public Uri getAlbumArtId() {
        return imageUrl == null ? Uri.EMPTY : Uri.parse(imageUrl);
    }

    @Override
    public String getDownloadId() {
        return trackID;
    }

    @Override
    public String getDownloadTitle() {
        return title;
    }

    @Override
    public String getFileDownloadUrl() {
        return downloadLink;
    }

    @Override
    public String getDownloadFileName() {
        return "btrack_" + trackID + ".mp3";
    }

    @Override
    public int getDownloadFileLength() {
        return fileLength;
    }

    public String getDownloadedFilePath(File directory) {
        return new File(directory, getDownloadFileName()).getAbsolutePath();
    }

    /** Downloaded into directory, whole when the expected size is known. */
    public boolean isBackingTrackDownloaded(File directory) {
        File file = new File(directory, getDownloadFileName());
        return file.exists() && file.length() > 0 && (fileLength == 0 || file.length() == fileLength);
    }

    @Override
    public String getPreviewTitle() {
        return title;
    }

    @Override
    public String getPreviewUrl() {
        return previewLink;
    }

    @Override
    public String getPreviewImageUrl() {
        return imageUrl;
    }

    /** Matches the title, artist, description or key. */
    @Override
    public boolean filter(String text) {
        if (super.filter(text)) {
            return true;
        }
        String lower = text.toLowerCase();
        return contains(description, lower) || contains(key, lower);
    }

    /** Tracks are the same track when their catalog ids agree. */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof BackingTrack)) {
            return false;
        }
        String otherId = ((BackingTrack) o).trackID;
        return trackID == null ? otherId == null : trackID.equals(otherId);
    }

    @Override
    public int hashCode() {
        return trackID == null ? 0 : trackID.hashCode();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(new Gson().toJson(this));
    }

    public static final Parcelable.Creator<BackingTrack> CREATOR = new Parcelable.Creator<BackingTrack>() {
        @Override
        public BackingTrack createFromParcel(Parcel source) {
            return new Gson().fromJson(source.readString(), BackingTrack.class);
        }

        @Override
        public BackingTrack[] newArray(int size) {
            return new BackingTrack[size];
        }
    };
}
