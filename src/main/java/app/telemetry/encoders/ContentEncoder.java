/*
 * Writes a ContentEvent for Firebase encoders as one "content" field read from ContentEventImpl;
 * the stateless INSTANCE can be registered once and reused.
 */
package app.telemetry.encoders;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

public final class ContentEncoder implements ObjectEncoder<ContentEvent> {
  public static final ContentEncoder INSTANCE = new ContentEncoder();
  public static final FieldDescriptor contentKey = FieldDescriptor.of("content");

  @Override
  public void encode(ContentEvent object, ObjectEncoderContext context)
      throws IOException {
    // Any ContentEvent that is not a ContentEventImpl fails here with ClassCastException.
    context.add(contentKey, ((ContentEventImpl) object).content);
  }
}
