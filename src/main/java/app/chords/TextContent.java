/*
 * Composable text content as a Function2. Both kinds pass the stored string to M.J0_2.b with every
 * other argument fixed, after the same flags check used by the other content classes.
 */
package app.chords;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class TextContent implements Function2 {
    public final int kind;
    public final String text;

    public TextContent(String text, int kind) {
        this.kind = kind;
        this.text = text;
    }

    @Override // d8.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                P.p_2 composer = (P.p_2) obj;
                // When the low two bits of the flags are 2 and composer.z() is true, N() is called
                // and no text is emitted. Otherwise the text is passed on.
                if ((((Number) obj2).intValue() & 3) == 2 && composer.z()) {
                    composer.N();
                } else {
                    M.J0_2.b(this.text, null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                }
                return Unit.INSTANCE;
            default:
                P.p_2 textComposer = (P.p_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && textComposer.z()) {
                    textComposer.N();
                } else {
                    M.J0_2.b(this.text, null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, textComposer, 0, 0, 131070);
                }
                return Unit.INSTANCE;
        }
    }
}
