package com.zallatix.backtrackit.objects;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import com.zallatix.backtrackit.data.DownloadableItem;
import com.zallatix.backtrackit.data.PreviewItem;
import com.zallatix.backtrackit.downloadservice.DownloadService;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import app.ui.list.TextFilter;

/**
 * An interactive drum track from the catalog server. It downloads as a zip of audio files, two
 * per state (intro, verse, chorus, ...): once unpacked into getExtractedFolderName() under the
 * files directory, the files sorted by name give state i the files 2i and 2i+1.
 */
@Keep
public class InteractiveDrumTrack implements TextFilter, DownloadableItem, PreviewItem {
    public String id;
    public String name;
    public String description;
    public String imageUrl;
    public String previewUrl;
    public String downloadUrl;
    public int fileLength;
    public int bpm;
    /** Free for everyone (otherwise premium only). */
    public boolean isEnabled;
    /** The state names, comma separated ("Intro,Verse,Chorus,Fill,Outro"). */
    public String states;

    /** Filled by isTrackDownloaded: the state names and the unpacked files, two per state. */
    public transient String[] statesArr;
    public transient String[] statesFilesPaths;

    public InteractiveDrumTrack() {
    }

    public String[] getStates() {
        if (states == null || states.trim().isEmpty()) {
            return new String[0];
        }
        String[] names = states.split(",");
        for (int i = 0; i < names.length; i++) {
            names[i] = names[i].trim();
        }
        return names;
    }

    public String getExtractedFolderName() {
        return "drums_" + id;
    }

    public String getDownloadedFilePath(File directory) {
        return new File(directory, getDownloadFileName()).getAbsolutePath();
    }

    /**
     * True when the track's files are in place: the zip is unpacked first if only it is there,
     * and not while DownloadService is still writing it.
     * Fills statesArr and statesFilesPaths.
     */
    public boolean isTrackDownloaded(File directory) {
        File folder = new File(directory, getExtractedFolderName());
        File zip = new File(directory, getDownloadFileName());
        if (!folder.isDirectory() && zip.isFile() && !getDownloadId().equals(DownloadService.currentFileId)) {
            try {
                unzip(zip, folder);
            } catch (IOException e) {
                deleteAll(folder);
                return false;
            }
        }
        File[] files = folder.listFiles();
        String[] names = getStates();
        if (files == null || names.length == 0 || files.length < names.length * 2) {
            return false;
        }
        ArrayList<String> paths = new ArrayList<>();
        for (File file : files) {
            if (file.isFile()) {
                paths.add(file.getAbsolutePath());
            }
        }
        String[] sorted = paths.toArray(new String[0]);
        Arrays.sort(sorted);
        if (sorted.length < names.length * 2) {
            return false;
        }
        statesArr = names;
        statesFilesPaths = sorted;
        return true;
    }

    public static void unzip(File zip, File folder) throws IOException {
        folder.mkdirs();
        byte[] buffer = new byte[8192];
        try (ZipInputStream in = new ZipInputStream(new FileInputStream(zip))) {
            ZipEntry entry;
            while ((entry = in.getNextEntry()) != null) {
                if (entry.isDirectory()) {
                    continue;
                }
                // Only the file name is kept, so entries cannot leave the folder.
                File out = new File(folder, new File(entry.getName()).getName());
                try (OutputStream os = new FileOutputStream(out)) {
                    int n;
                    while ((n = in.read(buffer)) > 0) {
                        os.write(buffer, 0, n);
                    }
                }
            }
        }
    }

    public static void deleteAll(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteAll(child);
            }
        }
        file.delete();
    }

    @Override
    public String getDownloadId() {
        return id;
    }

    @Override
    public String getDownloadTitle() {
        return name;
    }

    @Override
    public String getFileDownloadUrl() {
        return downloadUrl;
    }

    @Override
    public String getDownloadFileName() {
        return "drums_" + id + ".zip";
    }

    @Override
    public int getDownloadFileLength() {
        return fileLength;
    }

    @Override
    public String getPreviewTitle() {
        return name;
    }

    @Override
    public String getPreviewUrl() {
        return previewUrl;
    }

    @Override
    public String getPreviewImageUrl() {
        return imageUrl;
    }

    @Override
    public boolean filter(String text) {
        return text == null || SongFile.contains(name, text.toLowerCase());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JsonCreator.write(dest, this);
    }

    public static final Parcelable.Creator<InteractiveDrumTrack> CREATOR = new JsonCreator<>(InteractiveDrumTrack.class);
}
