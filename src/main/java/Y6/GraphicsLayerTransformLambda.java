/*
 * Graphics-layer block that applies the captured scale, elevation and shape values to the layer it
 * receives on each call.
 */
package Y6;

import G.d_2;

import h0.C_2;

import h0.J_2;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class GraphicsLayerTransformLambda implements d8.c_2 {

  public final d_2 shape;
  public final float scale;
  public final float elevation;

  public GraphicsLayerTransformLambda(float scale, float elevation, d_2 shape) {
    this.scale = scale;
    this.elevation = elevation;
    this.shape = shape;
  }

  @Override
  public final Object invoke(Object value) {
    C_2 $this$graphicsLayer = (C_2) value;
    Intrinsics.checkNotNullParameter($this$graphicsLayer, "$this$graphicsLayer");
    $this$graphicsLayer.d(this.scale);
    float elevation = this.elevation;
    $this$graphicsLayer.g(elevation);
    $this$graphicsLayer.i(elevation);
    // The value passed to c is six times N.a() of the layer itself, so it is recomputed on every
    // call.
    $this$graphicsLayer.c($this$graphicsLayer.N.a() * 6.0f);
    $this$graphicsLayer.k(this.shape);
    // Bit 0x4000 of z is set only when M goes from false to true, so repeated calls leave z
    // unchanged.
    if (!$this$graphicsLayer.M) {
      $this$graphicsLayer.z |= 0x4000;
      $this$graphicsLayer.M = true;
    }
    $this$graphicsLayer.l(J_2.b);
    return Unit.INSTANCE;
  }
}
