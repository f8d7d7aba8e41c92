package Y6;

import P.k0_2;
import kotlin.Unit;

/**
 * The quiz screens' fixed composable contents: the retry button's label, the back button's arrow,
 * the next-question button's label and the results page's play-again label.
 */
public final class QuizComposableSingletons {
    /** Text's defaults mask with only the text given. */
    private static final int TEXT_ONLY = 0x1FFFE;

    private static l0.f_2 arrowBack;

    public static final X.b_2 errorButtonContent = new X.b_2(-1136493021,
            (d8.f_2) (row, composer, changed) -> label("Retry", (P.p_2) composer, ((Number) changed).intValue()),
            false);

    public static final X.b_2 backButtonContent = new X.b_2(-1683207462,
            (d8.e_2) (composer, changed) -> backArrow((P.p_2) composer, ((Number) changed).intValue()), false);

    public static final X.b_2 nextButtonContent = new X.b_2(-1483310922,
            (d8.f_2) (row, composer, changed) -> label("Next", (P.p_2) composer, ((Number) changed).intValue()),
            false);

    public static final X.b_2 finishButtonContent = new X.b_2(1318741347,
            (d8.f_2) (row, composer, changed) -> label("Play again", (P.p_2) composer,
                    ((Number) changed).intValue()),
            false);

    private QuizComposableSingletons() {
    }

    private static Object label(String text, P.p_2 composer, int changed) {
        // Bit 0x10 set with bit 0x01 clear allows skipping.
        if ((changed & 0x51) == 0x10 && composer.z()) {
            composer.N();
        } else {
            M.J0_2.b(text, null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, TEXT_ONLY);
        }
        return Unit.INSTANCE;
    }

    private static Object backArrow(P.p_2 composer, int changed) {
        if ((changed & 0x3) == 2 && composer.z()) {
            composer.N();
        } else {
            M.L_2.b(arrowBack(), "Back", null, h0.m_2.c(4293656575L), composer, 48, 4);
        }
        return Unit.INSTANCE;
    }

    /** Material's filled ArrowBack (M20,11H7.83l5.59,-5.59L12,4l-8,8 8,8 1.41,-1.41L7.83,13H20v-2z). */
    private static l0.f_2 arrowBack() {
        if (arrowBack == null) {
            l0.e_2 builder = new l0.e_2("Filled.ArrowBack", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
            k0_2 path = new k0_2(2);
            path.l(20.0F, 11.0F);
            path.i(7.83F);
            path.z.add(new androidx.compose.ui.graphics.vector.PathNode.RelativeLineTo(5.59F, -5.59F));
            path.z.add(new androidx.compose.ui.graphics.vector.PathNode.LineTo(12.0F, 4.0F));
            path.z.add(new androidx.compose.ui.graphics.vector.PathNode.RelativeLineTo(-8.0F, 8.0F));
            path.z.add(new androidx.compose.ui.graphics.vector.PathNode.RelativeLineTo(8.0F, 8.0F));
            path.z.add(new androidx.compose.ui.graphics.vector.PathNode.RelativeLineTo(1.41F, -1.41F));
            path.z.add(new androidx.compose.ui.graphics.vector.PathNode.LineTo(7.83F, 13.0F));
            path.i(20.0F);
            path.q(-2.0F);
            path.d();
            l0.e_2.a(builder, path.z, new h0.H_2(h0.q_2.b));
            arrowBack = builder.b();
        }
        return arrowBack;
    }
}
