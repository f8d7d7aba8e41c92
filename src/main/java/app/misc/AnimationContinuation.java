/*
 * Keeps the locals of a suspended FrameAnimator.animate call in its public fields; invokeSuspend
 * saves the resumed result and calls animate on the owner again, passing nulls and this
 * continuation.
 */
package app.misc;

import app.core.Callback;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.functions.Supplier;

public final class AnimationContinuation extends ContinuationImpl {
    public float value;
    public FrameAnimator state;
    public Object result;
    public Supplier animation;
    public Callback callback;
    public int stateBits;
    public final FrameAnimator owner;

    public AnimationContinuation(FrameAnimator owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit and leaves the low bits as they were.
        this.stateBits |= Integer.MIN_VALUE;
        return this.owner.animate(null, null, this);
    }
}
