/*
 * Listener told when a connection comes up and when it is suspended, with an int cause.
 */
package app.connection;

public interface ConnectionCallbacks {
   void onConnected();

   void onConnectionSuspended(int cause);
}
