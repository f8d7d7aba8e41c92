package http;

/**
 * Stand-in for a Retrofit response: the raw OkHttp response and the converted body.
 */
public final class Response {
    public final okhttp3.Response raw;
    public final Object body;

    public Response(okhttp3.Response raw, Object body) {
        this.raw = raw;
        this.body = body;
    }
}
