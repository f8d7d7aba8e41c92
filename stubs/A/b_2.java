package A;

import androidx.fragment.app.Fragment;

/**
 * Lambdas of AndroidX's fragment view-model helpers under their obfuscated name, by kind: 24 gives
 * the fragment itself (the default owner), 25 calls the owner producer it holds.
 */
public final class b_2 implements d8.a_2 {
    public final int kind;
    public final Object target;

    public b_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object b() {
        switch (kind) {
            case 24:
                return (Fragment) target;
            case 25:
                return ((d8.a_2) target).b();
            default:
                throw new IllegalStateException("No lambda of kind " + kind);
        }
    }
}
