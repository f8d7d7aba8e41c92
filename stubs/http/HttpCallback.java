package http;

/**
 * Retrofit 2 Callback under a renamed name.
 */
public interface HttpCallback {
    void onResponse(HttpCall call, HttpResponse response);

    void onFailure(HttpCall call, Throwable t);
}
