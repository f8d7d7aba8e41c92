package emoji;

/**
 * Stand-in for EmojiCompat's font config: loader is the MetadataLoader that fetches the font.
 */
public class FontProviderInfo {

    public Object loader;

    public FontProviderInfo(Object loader) {
        this.loader = loader;
    }
}
