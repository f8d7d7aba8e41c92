/*
 * Unchecked exception that names a Feature; its message is built on demand as "Missing " followed
 * by the feature's string form.
 */
package app.connection;

import connection.Feature;

public final class MissingFeatureException extends UnsupportedOperationException {
   public final Feature feature;

   public MissingFeatureException(Feature feature) {
      this.feature = feature;
   }

   @Override
   public final String getMessage() {
      String featureText = String.valueOf(this.feature);
      // Capacity is the feature text plus the 8 characters of "Missing "; a null feature gives
      // "Missing null".
      StringBuilder message = new StringBuilder(featureText.length() + 8);
      message.append("Missing ");
      message.append(featureText);
      return message.toString();
   }
}
