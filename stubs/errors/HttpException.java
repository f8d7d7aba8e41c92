package errors;

import http.Response;

/**
 * Stand-in for Retrofit's HttpException: a call answered with a status outside 200-299.
 */
public final class HttpException extends RuntimeException {
    public final Response response;

    public HttpException(Response response) {
        super("HTTP " + (response.raw != null ? response.raw.code() + " " + response.raw.message() : "error"));
        this.response = response;
    }
}
