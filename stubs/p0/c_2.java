package p0;

import P.k0_2;

/**
 * Thin class for Material's filled icons under their obfuscated name: v() is Icons.Filled.PlayArrow
 * (the material-icons library is not on the class path, so the vector is built here from the
 * icon's path, M8,5v14l11,-7z).
 */
public final class c_2 {
    private static l0.f_2 playArrow;

    private c_2() {
    }

    public static l0.f_2 v() {
        if (playArrow == null) {
            l0.e_2 builder = new l0.e_2("Filled.PlayArrow", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
            k0_2 path = new k0_2(2);
            path.l(8.0F, 5.0F);
            path.q(14.0F);
            path.z.add(new androidx.compose.ui.graphics.vector.PathNode.RelativeLineTo(11.0F, -7.0F));
            path.d();
            l0.e_2.a(builder, path.z, new h0.H_2(h0.q_2.b));
            playArrow = builder.b();
        }
        return playArrow;
    }
}
