package network;

/**
 * Retrofit's Call under a renamed name, wrapping the real call a callback was handed.
 */
public class ApiCall<T> {
    public final retrofit2.Call<T> call;

    public ApiCall(retrofit2.Call<T> call) {
        this.call = call;
    }

    public void cancel() {
        call.cancel();
    }

    public boolean isCanceled() {
        return call.isCanceled();
    }
}
