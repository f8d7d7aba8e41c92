package network;

import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;
import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Stand-in for Retrofit.Builder as the app uses it: public factory lists and client, handed on to
 * the real builder by build().
 */
public class ApiClientBuilder {
    public final List<Converter.Factory> converterFactories = new ArrayList<>();
    public final List<CallAdapter.Factory> callAdapterFactories = new ArrayList<>();
    public OkHttpClient client;
    public String baseUrl;

    /** The argument picks no behaviour; it is kept for the callers. */
    public ApiClientBuilder(int platform) {
    }

    public void baseUrl(String url) {
        this.baseUrl = url;
    }

    public Retrofit build() {
        Retrofit.Builder builder = new Retrofit.Builder().baseUrl(baseUrl);
        if (client != null) {
            builder.client(client);
        }
        for (Converter.Factory factory : converterFactories) {
            builder.addConverterFactory(factory);
        }
        for (CallAdapter.Factory factory : callAdapterFactories) {
            builder.addCallAdapterFactory(factory);
        }
        return builder.build();
    }
}
