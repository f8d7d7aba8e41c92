package app.requests;

/**
 * Stand-in for the library request an ActionRunner carries to its target.
 */
public interface Request {
}
