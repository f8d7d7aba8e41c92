package chords;

/**
 * A chord offered as an answer in the chord quiz: its root note and its quality (such as "Major"
 * or "Minor"), as the quiz server sends them, and the url of the recording that plays it.
 */
public class Chord {
    public final String root;
    public final String quality;
    public final String audioUrl;

    public Chord(String root, String quality, String audioUrl) {
        this.root = root;
        this.quality = quality;
        this.audioUrl = audioUrl;
    }

    public final String getRoot() {
        return this.root;
    }

    public final String getQuality() {
        return this.quality;
    }

    public final String getAudioUrl() {
        return this.audioUrl;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Chord)) {
            return false;
        }
        Chord other = (Chord) obj;
        return java.util.Objects.equals(root, other.root) && java.util.Objects.equals(quality, other.quality)
                && java.util.Objects.equals(audioUrl, other.audioUrl);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(root, quality, audioUrl);
    }

    @Override
    public String toString() {
        return "Chord(root=" + root + ", quality=" + quality + ", audioUrl=" + audioUrl + ")";
    }
}
