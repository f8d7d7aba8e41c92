package network;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Retrofit's Callback as the app implements it: the real callbacks are handed on with the call and
 * response wrapped in ApiCall and ApiResponse.
 */
public interface ApiCallback<T> extends Callback<T> {
    void onResponse(ApiCall call, ApiResponse response);

    void onFailure(ApiCall call, Throwable t);

    @Override
    default void onResponse(Call<T> call, Response<T> response) {
        onResponse(new ApiCall<>(call), new ApiResponse<>(response));
    }

    @Override
    default void onFailure(Call<T> call, Throwable t) {
        onFailure(new ApiCall<>(call), t);
    }
}
