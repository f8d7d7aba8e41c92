package http;

/**
 * Stand-in for a Retrofit callback: one of the two methods is called once per call.
 */
public interface ResponseCallback {
    void onComplete(Call call, Response response);

    void onFailure(Call call, Throwable error);
}
