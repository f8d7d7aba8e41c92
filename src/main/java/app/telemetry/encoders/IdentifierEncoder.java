/*
 * Encodes an IdentifierBase as one "identifier" field read from IdentifierImpl, through a shared
 * stateless INSTANCE.
 */
package app.telemetry.encoders;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

public final class IdentifierEncoder implements ObjectEncoder<IdentifierBase> {
  public static final IdentifierEncoder INSTANCE = new IdentifierEncoder();
  public static final FieldDescriptor identifierKey = FieldDescriptor.of("identifier");

  @Override
  public void encode(IdentifierBase object, ObjectEncoderContext context)
      throws IOException {
    // An IdentifierBase that is not an IdentifierImpl throws ClassCastException here.
    context.add(identifierKey, ((IdentifierImpl) object).identifier);
  }
}
