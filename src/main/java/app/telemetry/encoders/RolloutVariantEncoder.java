/*
 * Encodes a RolloutVariant as a rolloutId field followed by a variantId field, both read from
 * RolloutVariantImpl.
 */
package app.telemetry.encoders;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

public final class RolloutVariantEncoder implements ObjectEncoder<RolloutVariant> {
  public static final RolloutVariantEncoder INSTANCE = new RolloutVariantEncoder();
  public static final FieldDescriptor rolloutIdKey = FieldDescriptor.of("rolloutId");
  public static final FieldDescriptor variantIdKey = FieldDescriptor.of("variantId");

  @Override
  public void encode(RolloutVariant object, ObjectEncoderContext context)
      throws IOException {
    // Any other RolloutVariant implementation throws ClassCastException before a field is written.
    RolloutVariantImpl variant = (RolloutVariantImpl) object;
    context.add(rolloutIdKey, variant.rolloutId);
    context.add(variantIdKey, variant.variantId);
  }
}
