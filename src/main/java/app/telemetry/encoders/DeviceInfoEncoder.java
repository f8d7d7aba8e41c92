/*
 * Encodes a DeviceInfo for Firebase encoders as four named fields, platform, version, buildVersion
 * and jailbroken, read from DeviceInfoImpl. The descriptors are static and the encoder holds no
 * state, so INSTANCE serves every call.
 */
package app.telemetry.encoders;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

public final class DeviceInfoEncoder implements ObjectEncoder<DeviceInfo> {
  public static final DeviceInfoEncoder INSTANCE = new DeviceInfoEncoder();
  public static final FieldDescriptor platformKey = FieldDescriptor.of("platform");
  public static final FieldDescriptor versionKey = FieldDescriptor.of("version");
  public static final FieldDescriptor buildVersionKey = FieldDescriptor.of("buildVersion");
  public static final FieldDescriptor jailbrokenKey = FieldDescriptor.of("jailbroken");

  @Override
  public void encode(DeviceInfo object, ObjectEncoderContext context)
      throws IOException {
    // The cast needs a DeviceInfoImpl; another DeviceInfo implementation throws ClassCastException
    // before any field is written.
    DeviceInfoImpl info = (DeviceInfoImpl) object;
    context.add(platformKey, info.platform);
    context.add(versionKey, info.version);
    context.add(buildVersionKey, info.buildVersion);
    context.add(jailbrokenKey, info.jailbroken);
  }
}
