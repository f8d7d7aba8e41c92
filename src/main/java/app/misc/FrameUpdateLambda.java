/*
 * A one-argument function that does one of two jobs, chosen by the kind that its constructor sets.
 * Kind 0 receives a frame time in nanoseconds and steps a FrameAnimator: it evaluates the
 * animator's animation at a scaled elapsed time from the current value, ZERO and the stored
 * velocity, stores the new value, velocity and frame time, and hands the change to the callback.
 * Kind 1 receives a DrawScope, draws its content, then draws the shape with the brush translated
 * along x by value, inside a canvas save and restore.
 */
package app.misc;

import app.animation.FloatVector;
import kotlin.Unit;
import app.drawing.DrawOps;
import kotlin.jvm.functions.Function1;
import app.geometry.Offsets;
import app.graphics.Brush;
import app.graphics.DrawCanvas;
import app.graphics.Shape;
import app.nodes.DrawScope;
import intrinsics.FunctionBase;
import app.transforms.Holder;

public final class FrameUpdateLambda extends FunctionBase implements Function1 {
    /**
     * Kind 0 divides elapsed nanoseconds by this value; kind 1 uses it as the x translation.
     */
    public final float value;
    public final int kind;
    public final Object callback;

    public final Object state;

    @Override
    public final Object invoke(Object object) {
        long initialAnimatedPosition;
        switch (kind) {
            case 0:
                long longValue = ((Number) object).longValue();
                FrameAnimator state = (FrameAnimator) this.state;
                // Long.MIN_VALUE means there is no earlier frame, so the first frame measures zero
                // elapsed time.
                if (state.lastFrameNanos == Long.MIN_VALUE) {
                    state.lastFrameNanos = longValue;
                }
                FloatVector initialVelocity = new FloatVector(state.currentValue);
                float value = this.value;
                FloatVector initialValue = FrameAnimator.ZERO;
                // A zero scale is never used as a divisor; the animation's whole duration for the
                // current value and velocity becomes the time instead.
                if (value == 0.0f) {
                    FloatVector startVector = new FloatVector(state.currentValue);
                    FloatVector initialAnimationValue = state.velocity;
                    initialAnimatedPosition = state.animation.durationNanos(startVector, initialValue, initialAnimationValue);
                } else {
                    // Nanoseconds since the previous frame divided by the scale, e.g. 16,000,000 /
                    // 2.0 gives 8,000,000; a NaN scale yields NaN, which the next check rejects.
                    double scaledTime = (longValue - state.lastFrameNanos) / value;
                    if (Double.isNaN(scaledTime)) {
                        throw new IllegalArgumentException("Cannot round NaN value.");
                    }
                    initialAnimatedPosition = Math.round(scaledTime);
                }
                FloatVector initialAnimationValue2 = state.velocity;
                float nextValue = ((FloatVector) state.animation.valueAt(initialAnimatedPosition, initialVelocity, initialValue, initialAnimationValue2)).value;
                FloatVector initialAnimationValue3 = state.velocity;
                state.velocity = (FloatVector) state.animation.velocityAt(initialAnimatedPosition, initialVelocity, initialValue, initialAnimationValue3);
                state.lastFrameNanos = longValue;
                // Old value minus new value, e.g. going from 10.0 to 7.5 passes 2.5, so a falling
                // value is reported as a positive number.
                float currentVelocity = state.currentValue - nextValue;
                state.currentValue = nextValue;
                ((Function1) this.callback).invoke(Float.valueOf(currentVelocity));
                return Unit.INSTANCE;
            default:
                DrawScope scope = (DrawScope) object;
                // The content is drawn first, so the shape is drawn over it.
                scope.drawContent();
                com.google.android.gms.common.internal.v_2 drawContext = scope.canvasScope.drawContext;
                long size = drawContext.n();
                drawContext.l().save();
                com.google.android.gms.common.internal.v_2 wrapped = (com.google.android.gms.common.internal.v_2) ((Holder) drawContext.A).target;
                wrapped.l().translate(this.value, 0.0f);
                long center = Offsets.ORIGIN;
                DrawCanvas graphicsLayer = wrapped.l();
                // Applies the transform with ORIGIN as its pivot by moving there and back again.
                graphicsLayer.translate(Offsets.x(center), Offsets.y(center));
                graphicsLayer.applyTransform();
                graphicsLayer.translate(-Offsets.x(center), -Offsets.y(center));
                DrawOps.draw(scope, (Shape) this.state, (Brush) this.callback);
                drawContext.l().restore();
                drawContext.A(size);
                return Unit.INSTANCE;
        }
    }

    public FrameUpdateLambda(float offset, Shape shape, Brush brush) {
        super(1);
        this.kind = 1;
        this.value = offset;
        this.state = shape;
        this.callback = brush;
    }

    public FrameUpdateLambda(FrameAnimator animator, float timeScale, Function1 function1) {
        super(1);
        this.kind = 0;
        this.state = animator;
        this.value = timeScale;
        this.callback = function1;
    }
}
