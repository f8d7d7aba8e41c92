package X;

import P.p_2;

/**
 * Thin class for Compose's rememberComposableLambda under its obfuscated name: c(key, body,
 * composer) remembers one composable lambda per call site and gives it the current body.
 */
public final class c_2 {
    private c_2() {
    }

    public static b_2 c(int key, Object body, p_2 composer) {
        Object remembered = composer.rememberedValue();
        if (remembered instanceof b_2) {
            b_2 lambda = (b_2) remembered;
            lambda.update(body);
            return lambda;
        }
        b_2 lambda = new b_2(key, body, true);
        composer.updateRememberedValue(lambda);
        return lambda;
    }
}
