package emoji;

import android.content.Context;

/**
 * Stand-in for EmojiCompat's background font loader: the context it looks up the font provider in.
 */
public class FontEmojiLoader {

    public final Context context;

    public FontEmojiLoader(Context context) {
        this.context = context.getApplicationContext();
    }
}
