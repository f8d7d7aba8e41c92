package M;

import androidx.compose.material3.Typography;

import E0.w_2;

/**
 * Thin class for Material 3's Typography under its obfuscated name: its fifteen text styles in
 * declaration order, from a (displayLarge) to o (labelSmall).
 */
public final class K0_2 {
    public final Typography typography;
    public final w_2 a;
    public final w_2 b;
    public final w_2 c;
    public final w_2 d;
    public final w_2 e;
    public final w_2 f;
    public final w_2 g;
    public final w_2 h;
    public final w_2 i;
    public final w_2 j;
    public final w_2 k;
    public final w_2 l;
    public final w_2 m;
    public final w_2 n;
    public final w_2 o;

    public K0_2(Typography typography) {
        this.typography = typography;
        this.a = new w_2(typography.getDisplayLarge());
        this.b = new w_2(typography.getDisplayMedium());
        this.c = new w_2(typography.getDisplaySmall());
        this.d = new w_2(typography.getHeadlineLarge());
        this.e = new w_2(typography.getHeadlineMedium());
        this.f = new w_2(typography.getHeadlineSmall());
        this.g = new w_2(typography.getTitleLarge());
        this.h = new w_2(typography.getTitleMedium());
        this.i = new w_2(typography.getTitleSmall());
        this.j = new w_2(typography.getBodyLarge());
        this.k = new w_2(typography.getBodyMedium());
        this.l = new w_2(typography.getBodySmall());
        this.m = new w_2(typography.getLabelLarge());
        this.n = new w_2(typography.getLabelMedium());
        this.o = new w_2(typography.getLabelSmall());
    }
}
