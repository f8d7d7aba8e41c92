/*
 * Contract for a client connection: callers start it with progress callbacks, end it with or
 * without a reason, check whether it is connecting or connected, and query its scopes, features,
 * endpoint, minimum APK version and remote service.
 */
package app.connection;

import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.android.gms.common.internal.IAccountAccessor;

import connection.Feature;

import java.util.Set;

public interface ClientConnection {
   void connect(BaseGmsClient.ConnectionProgressReportCallbacks callbacks);

   void onUserSignOut(BaseGmsClient.SignOutCallbacks callbacks);

   boolean isConnecting();

   boolean isConnected();

   void disconnect(String reason);

   void disconnect();

   /**
    * Returns a raw Set, so callers must cast its elements themselves.
    */
   Set getScopes();

   Feature[] getAvailableFeatures();

   String getEndpointPackageName();

   int getMinApkVersion();

   String getLastDisconnectMessage();

   void getRemoteService(IAccountAccessor accountAccessor, Set scopes);

   boolean requiresSignIn();

   boolean requiresGooglePlayServices();
}
