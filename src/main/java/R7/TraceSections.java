package R7;

import analytics.Language;

import kotlin.jvm.functions.Function1;

/**
 * The chord progression picker under the name the chord panel calls it by: the same as R7.z_2.a.
 */
public final class TraceSections {
    private TraceSections() {
    }

    public static void render(int firstIndex, int secondIndex, String[] noteLabels, String[] modeLabels,
            Language convention, Function1 onChange, P.p_2 composer, int changed) {
        d8.c_2 callback = onChange instanceof d8.c_2 ? (d8.c_2) onChange : onChange::invoke;
        z_2.a(firstIndex, secondIndex, noteLabels, modeLabels, convention, callback, composer, changed);
    }
}
