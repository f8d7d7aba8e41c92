package C;

import androidx.compose.foundation.layout.Arrangement;

import composeadapters.Calls;

/**
 * Thin class for Compose's spaced arrangement under its obfuscated name: new f_2(space) puts space
 * (in dp) between the children (Arrangement.spacedBy).
 */
public final class f_2 extends c_2 {
    public final float space;

    public f_2(float space) {
        super((Arrangement.HorizontalOrVertical) Calls.callOn(Arrangement.INSTANCE, "spacedBy-0680j_4", space));
        this.space = space;
    }
}
