package app.handlers;

import android.os.Parcel;
import android.os.Parcelable;

import com.zallatix.backtrackit.data.DownloadableItem;

/**
 * A file the download service fetches for the track splitter (a stem or a mix): its id, the
 * title shown, the URL, the file name it is saved under and its MIME type. message, detail and
 * extra are free texts that travel with it.
 */
public class TextBundle implements DownloadableItem {
    public String id;
    public String title;
    public String url;
    public String fileName;
    public String mimeType = "audio/mpeg";
    public String message;
    public String detail;
    public String extra;

    public TextBundle() {
    }

    @Override
    public String getDownloadId() {
        return id;
    }

    @Override
    public String getDownloadTitle() {
        return title;
    }

    @Override
    public String getFileDownloadUrl() {
        return url;
    }

    @Override
    public String getDownloadFileName() {
        return fileName;
    }

    /** Unknown in advance (0), so an existing file is always fetched again. */
    @Override
    public int getDownloadFileLength() {
        return 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(title);
        dest.writeString(url);
        dest.writeString(fileName);
        dest.writeString(mimeType);
        dest.writeString(message);
        dest.writeString(detail);
        dest.writeString(extra);
    }

    public static final Parcelable.Creator<TextBundle> CREATOR = new Parcelable.Creator<TextBundle>() {
        @Override
        public TextBundle createFromParcel(Parcel source) {
            TextBundle bundle = new TextBundle();
            bundle.id = source.readString();
            bundle.title = source.readString();
            bundle.url = source.readString();
            bundle.fileName = source.readString();
            bundle.mimeType = source.readString();
            bundle.message = source.readString();
            bundle.detail = source.readString();
            bundle.extra = source.readString();
            return bundle;
        }

        @Override
        public TextBundle[] newArray(int size) {
            return new TextBundle[size];
        }
    };
}
