package Z6;

/**
 * The quiz chord under the name the quiz screens use for the answer options.
 */
public class Chord extends chords.Chord {
    public Chord(String root, String quality, String audioUrl) {
        super(root, quality, audioUrl);
    }
}
