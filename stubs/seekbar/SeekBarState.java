package seekbar;

/**
 * Stand-in for the library widget state that DispatchTask mode 17 updates; the app never posts
 * that mode, and the library's update is not part of this build.
 */
public class SeekBarState {
    public static void update(SeekBarState state) {
    }
}
