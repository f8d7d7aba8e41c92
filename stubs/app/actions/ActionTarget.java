package app.actions;

import app.requests.Request;

/**
 * Stand-in for the library target an ActionRunner hands its request to.
 */
public interface ActionTarget {
    void handle(Request request);
}
