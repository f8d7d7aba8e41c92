package callbacks;

import android.util.Log;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Callback of a fire-and-forget request, such as the stem server's cancel call: the reply is only
 * logged. The kind tells the requests apart in the log.
 */
public final class CancelCallback implements Callback<Object> {
    public final int kind;

    public CancelCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public void onResponse(Call<Object> call, Response<Object> response) {
        Log.d("CancelCallback", "kind=" + kind + " code=" + response.code());
    }

    @Override
    public void onFailure(Call<Object> call, Throwable t) {
        Log.d("CancelCallback", "kind=" + kind + " failed: " + t);
    }
}
