/*
 * Graphics-layer block that reads rotationState's current number on every call and passes it to
 * the layer, so the layer follows that state.
 */
package Y6;

import P.R0_2;

import h0.C_2;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class GraphicsLayerLambda implements d8.c_2 {

  public final R0_2 rotationState;
  public final int kind;

  public GraphicsLayerLambda(R0_2 rotationState, int kind) {
    this.kind = kind;
    this.rotationState = rotationState;
  }

  @Override
  public final Object invoke(Object value) {
    C_2 $this$graphicsLayer = (C_2)value;
    // Kind 0 passes 180 to d and the value to b; every other kind passes 1 minus the value to b,
    // so 0.25 becomes 0.75.
    switch (kind) {
      case 0:
        Intrinsics.checkNotNullParameter((Object)$this$graphicsLayer, "$this$graphicsLayer");
        $this$graphicsLayer.d(180f);
        $this$graphicsLayer.b(((Number)this.rotationState.getValue()).floatValue());
        return Unit.INSTANCE;
      default:
        Intrinsics.checkNotNullParameter((Object)$this$graphicsLayer, "$this$graphicsLayer");
        $this$graphicsLayer.b(1.0f - ((Number)this.rotationState.getValue()).floatValue());
        return Unit.INSTANCE;
    }
  }
}
