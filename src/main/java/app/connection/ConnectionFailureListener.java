package app.connection;

import connection.ConnectionInfo;

/**
 * Receives a ConnectionInfo when a connection attempt fails.
 */
public interface ConnectionFailureListener {
   void onConnectionFailed(ConnectionInfo result);
}
