package http;

import java.util.concurrent.CompletableFuture;

/**
 * Stand-in for Retrofit's future of a call's body: completed with the body, or exceptionally.
 */
public class ResponseFuture extends CompletableFuture<Object> {
}
