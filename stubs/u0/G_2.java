package u0;

import androidx.compose.ui.layout.MeasurePolicy;

/**
 * Thin class for Compose's MeasurePolicy under its obfuscated name: carries the policy that
 * P.d_2.O hands to the layout node.
 */
public final class G_2 {
    public final MeasurePolicy policy;

    public G_2(MeasurePolicy policy) {
        this.policy = policy;
    }
}
