/*
 * Callback handed a ConnectionInfo when a connection attempt fails.
 */
package app.connection;

import app.connection.ConnectionInfo;

public interface ConnectionFailureListener {
   void onConnectionFailed(ConnectionInfo result);
}
