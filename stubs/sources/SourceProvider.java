package sources;

/**
 * Stand-in for Firebase's config sources (not served).
 */
public class SourceProvider {
    public rpc.Future getItem() {
        return new rpc.Future();
    }

    public rpc.Future getVideoItem() {
        return new rpc.Future();
    }
}
