package connection;

/**
 * OkHttp's Route under a renamed name (only its identity is used).
 */
public class Route {
}
