package http;

/**
 * Retrofit 2 Response under a renamed name (only passed on).
 */
public class HttpResponse {
}
