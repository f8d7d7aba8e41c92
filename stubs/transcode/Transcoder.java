package transcode;

import options.Options;
import resource.DecodedResource;

/**
 * Stand-in for Glide's ResourceTranscoder.
 */
public interface Transcoder {
    /**
     * Untyped here, unlike Glide's generic ResourceTranscoder.
     */
    DecodedResource transcode(DecodedResource resource, Options options);
}
