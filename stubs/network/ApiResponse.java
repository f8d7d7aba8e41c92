package network;

/**
 * Retrofit's Response as the app reads it, with public fields: the raw OkHttp response (null when
 * the body did not come straight from a call), the converted body and the error body text.
 */
public class ApiResponse<T> {
    public final okhttp3.Response raw;
    public final T body;
    public final okhttp3.ResponseBody errorBody;

    public ApiResponse(T body) {
        this.raw = null;
        this.body = body;
        this.errorBody = null;
    }

    public ApiResponse(retrofit2.Response<T> response) {
        this.raw = response.raw();
        this.body = response.body();
        this.errorBody = response.errorBody();
    }
}
