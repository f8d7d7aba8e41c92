/*
 * Wraps a deferred composable call as a Function2 that receives a composer and a changed-flags
 * Integer. Kind 0 renders through TraceSections.render with two ints, two string arrays, a
 * Language and a callback. Kind 1 passes an item scope, a DragState, an int, a modifier and a
 * content lambda to com.bumptech.glide.c_2.a.
 */
package app.chords;

import R7.TraceSections;

import analytics.Language;

import app.playlist.DragState;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.Function;
import kotlin.Unit;

public final class ChordPanelContent implements Function2 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Function fourth;
    public final int x;
    public final int y;

    public ChordPanelContent(int x, int y, String[] labels, String[] values, Language language, Function1 function1, int flags) {
        this.kind = 0;
        this.x = x;
        this.y = y;
        this.first = labels;
        this.second = values;
        this.third = language;
        this.fourth = function1;
    }

    public ChordPanelContent(androidx.compose.foundation.lazy.LazyItemScope itemScope, DragState dragState, int x, b0.n_2 modifier, X.b_2 content, int changed) {
        this.kind = 1;
        this.first = itemScope;
        this.second = dragState;
        this.x = x;
        this.third = modifier;
        this.fourth = content;
        this.y = changed;
    }

    @Override // d8.Function2
    public final Object invoke(Object obj, Object obj2) {
        P.p_2 composer = (P.p_2) obj;
        ((Integer) obj2).getClass();
        switch (this.kind) {
            case 0:
                TraceSections.render(this.x, this.y, (String[]) this.first, (String[]) this.second, (Language) this.third, (Function1) this.fourth, composer, P.d_2.R(1));
                return Unit.INSTANCE;
            default:
                // Kind 1 keeps the caller's changed flags in y and ORs in 1 before passing them
                // through P.d_2.R, whereas kind 0 always passes 1.
                com.bumptech.glide.c_2.a((androidx.compose.foundation.lazy.LazyItemScope) this.first, (DragState) this.second, this.x, (b0.n_2) this.third, (X.b_2) this.fourth, composer, P.d_2.R(this.y | 1));
                return Unit.INSTANCE;
        }
    }
}
