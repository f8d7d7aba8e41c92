/*
 * Submits telemetry requests through the superclass's execute path. The static API descriptor is
 * created once when the class loads. sendRequest wraps each request in a handler and submits it
 * with one required feature and automatic resolution turned off.
 */
package app.telemetry;

import app.tasks.Task;

import android.content.Context;

import app.connection.ConnectionCallbacks;
import app.connection.ErrorHandler;
import app.connection.MainThreadDispatcher;
import app.handlers2.DelegatingHandler;

import app.specs.SpecFactory;

import com.google.android.gms.common.internal.q_2;
import com.google.android.gms.common.internal.v_2;

import connection.Feature;

import app.requests.RequestBuilder;

import app.features.Features;

public final class TelemetryClient extends ErrorHandler {

    /**
     * Shared descriptor named "ClientTelemetry.API". It is assigned in the static block below,
     * before any instance can use it.
     */
    public static final v_2 API;
    static {
        ClientBuilder clientBuilder = new ClientBuilder(0);
        SpecFactory specFactory = new SpecFactory(14);
        API = new v_2("ClientTelemetry.API", clientBuilder, specFactory);
    }


    public TelemetryClient(Context context, v_2 api, ConnectionCallbacks connectionCallbacks, MainThreadDispatcher mainThreadDispatcher) {

        super(context, api, connectionCallbacks, mainThreadDispatcher);

    }

    /**
     * The caller's request goes only into the DelegatingHandler of kind 15. Every other builder
     * setting is fixed: code 0, the single feature from Features, and autoResolve false.
     */
    public final Task sendRequest(q_2 telemetryRequest) {
        RequestBuilder requestBuilder = new RequestBuilder();
        requestBuilder.code = 0;
        requestBuilder.features = new Feature[]{Features.feature};
        requestBuilder.autoResolve = false;
        requestBuilder.handler = new DelegatingHandler(15, telemetryRequest);
        // The populated builder is passed to a second RequestBuilder constructor along with its
        // own features, autoResolve flag and code, and that copy is executed with 2.
        return execute(2, new RequestBuilder(requestBuilder, (Feature[]) requestBuilder.features, requestBuilder.autoResolve, requestBuilder.code));
    }
}
