/*
 * Encodes a RolloutAssignment for Firebase encoders as rolloutVariant, parameterKey,
 * parameterValue and templateVersion fields read from RolloutAssignmentImpl. Its static
 * descriptors and INSTANCE hold no per-call state.
 */
package app.telemetry.encoders;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

public final class RolloutAssignmentEncoder implements ObjectEncoder<RolloutAssignment> {
  public static final RolloutAssignmentEncoder INSTANCE = new RolloutAssignmentEncoder();
  public static final FieldDescriptor rolloutVariantKey = FieldDescriptor.of("rolloutVariant");
  public static final FieldDescriptor parameterKeyKey = FieldDescriptor.of("parameterKey");
  public static final FieldDescriptor parameterValueKey = FieldDescriptor.of("parameterValue");
  public static final FieldDescriptor templateVersionKey = FieldDescriptor.of("templateVersion");

  @Override
  public void encode(RolloutAssignment object, ObjectEncoderContext context)
      throws IOException {
    // The cast requires a RolloutAssignmentImpl. Fields are added in the order written below, and
    // an IOException from any add stops the remaining ones.
    RolloutAssignmentImpl assignment = (RolloutAssignmentImpl) object;
    context.add(rolloutVariantKey, assignment.rolloutVariant);
    context.add(parameterKeyKey, assignment.parameterKey);
    context.add(parameterValueKey, assignment.parameterValue);
    context.add(templateVersionKey, assignment.templateVersion);
  }
}
