/*
 * Checked exception that keeps a Status; its message is the field z, then ": ", then field A, or
 * nothing when A is null.
 */
package app.connection;

import com.google.android.gms.common.api.Status;

public class ConnectionException extends Exception {
   public final Status status;

   public ConnectionException(Status status) {
      super(status.z + ": " + (status.A == null ? "" : status.A));
      this.status = status;
   }
}
