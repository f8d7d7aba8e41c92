/*
 * Serializes an AssignmentsHolder with Firebase encoders by casting it to AssignmentsHolderImpl
 * and writing its assignments field under the name "assignments". The stateless INSTANCE and its
 * descriptor are reused across calls.
 */
package app.telemetry.encoders;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

public final class AssignmentsEncoder implements ObjectEncoder<AssignmentsHolder> {
  public static final AssignmentsEncoder INSTANCE = new AssignmentsEncoder();
  public static final FieldDescriptor assignmentsKey = FieldDescriptor.of("assignments");

  @Override
  public void encode(AssignmentsHolder object, ObjectEncoderContext context)
      throws IOException {
    context.add(assignmentsKey, ((AssignmentsHolderImpl) object).assignments);
  }
}
