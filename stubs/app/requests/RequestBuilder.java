package app.requests;

import connection.Feature;

/**
 * Stand-in for Google Play services' TaskApiCall builder (not served): the call's handler, the
 * features it needs, whether it resolves errors itself, and its method code.
 */
public final class RequestBuilder {
    public Object handler;
    public Object features;
    public boolean autoResolve = true;
    public int code;

    public RequestBuilder() {
    }

    public RequestBuilder(RequestBuilder builder, Feature[] features, boolean autoResolve, int code) {
        this.handler = builder.handler;
        this.features = features;
        this.autoResolve = autoResolve;
        this.code = code;
    }
}
