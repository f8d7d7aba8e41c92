/*
 * Supplies item content for a lazy list, with two layouts picked by which constructor ran. Mode 0
 * shows one ChordRowState per item: a row whose onClick is a ChordListLoader built from the item's
 * position, the two bound states and the callback, holding a column with the title and a row of
 * name and volume pairs. Mode 1 shows one SongFile per item through SubSongItemRow and passes the
 * DragState and position on. The fields state, extra and callback change role by mode, so each
 * branch casts them to its own types.
 */
package app.chords;

import C.N_2;
import C.O_2;

import app.playlist.DragState;
import app.playlist.SubSongItemRow;

import M.J0_2;
import M.K0_2;
import M.L0_2;

import P.A0_2;
import androidx.compose.runtime.CompositionLocal;
import P.c0_2;
import P.j0_2;

import composeadapters.FillElement;

import com.zallatix.backtrackit.objects.SongFile;

import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import u0.G_2;
import u0.T_2;

public final class SongListContent extends e8.j implements d8.g_2 {
    public final List items;
    public final Object state;
    public final Object extra;
    public final d8.c_2 callback;
    public final int mode;

    /**
     * Mode 0: states and select become state and extra, the lower and upper bounds that
     * ChordListLoader reads. onDismissCallback becomes callback, which receives the loaded chord
     * list.
     */
    public SongListContent(List items, c0_2 states, c0_2 select, d8.c_2 onDismissCallback) {
        super(4);
        this.mode = 0;
        this.items = items;
        this.state = states;
        this.extra = select;
        this.callback = onDismissCallback;
    }

    /**
     * Mode 1: onResult is stored in callback and onBeginDrag in extra, and SubSongItemRow later
     * receives them in that callback-then-extra order.
     */
    public SongListContent(List itemList, DragState dragState, d8.c_2 onResult, d8.c_2 onBeginDrag) {
        super(4);
        this.mode = 1;
        this.items = itemList;
        this.state = dragState;
        this.callback = onResult;
        this.extra = onBeginDrag;
    }

    @Override
    public final Object e(Object scope, Comparable index, Object composerArg, Object changedArg) {
        Unit unit = Unit.INSTANCE;
        switch (this.mode) {
            case 0: {
                androidx.compose.foundation.lazy.LazyItemScope lazyScope = (androidx.compose.foundation.lazy.LazyItemScope) scope;
                int position = ((Number) index).intValue();
                P.p_2 composer = (P.p_2) composerArg;
                int changed = ((Number) changedArg).intValue();
                int flags;
                // The 0xe bits of changed describe the scope: when none is set, 4 or 2 is added
                // depending on composer.f(lazyScope). The 0x70 bits do the same for position,
                // adding 32 or 16.
                if ((changed & 0xe) == 0) {
                    flags = changed | (composer.f(lazyScope) ? 4 : 2);
                } else {
                    flags = changed;
                }
                if ((changed & 0x70) == 0) {
                    flags |= composer.d(position) ? 32 : 16;
                }
                // Skip test on mask 0x2db. For example, changed = 128 with composer.f and
                // composer.d both false gives flags 128 | 2 | 16 = 146, so the item is skipped
                // when composer.z() is true. changed = 0 gives 18, which never skips.
                if ((flags & 0x2db) == 146 && composer.z()) {
                    composer.N();
                } else {
                    // A position outside items makes List.get throw IndexOutOfBoundsException, and
                    // any element that is not a ChordRowState fails the cast.
                    ChordRowState row = (ChordRowState) this.items.get(position);
                    composer.S(163898066);
                    b0.k modifier = b0.k.a;
                    FillElement fill = androidx.compose.foundation.layout.b_2.a;

                    // Click handler for the whole row, remembered per position and states.
                    composer.S(-1380184390);
                    c0_2 firstState = (c0_2) this.state;
                    boolean firstChanged = composer.f(firstState);
                    c0_2 secondState = (c0_2) this.extra;
                    // The non-short-circuit | makes every composer check run on each pass. In the
                    // middle term, when the 32 bit is set, (flags & 0x30) == 32 is true. When only
                    // 16 is set, 0x10 ^ 0x30 = 32 is not above 32, so the term is false. When 64
                    // is set, for example 0x40 ^ 0x30 = 112, composer.d(position) decides.
                    boolean invalid = firstChanged | composer.f(secondState)
                            | ((flags & 0x70 ^ 0x30) > 32 && composer.d(position) || (flags & 0x30) == 32)
                            | composer.f(this.callback);
                    Object remembered = composer.I();
                    if (invalid || remembered == P.l_2.a) {
                        // A new loader is built whenever any of these checks reports a change or
                        // the slot holds P.l_2.a, so the stored loader follows changes of
                        // position, either state or the callback.
                        remembered = new ChordListLoader(position, this.callback, firstState, secondState);
                        composer.c0(remembered);
                    }
                    d8.a_2 onClick = (d8.a_2) remembered;
                    composer.q(false);

                    b0.n_2 rowModifier = androidx.compose.foundation.layout.a_2.d(
                            androidx.compose.foundation.a_2.e(fill, false, onClick, 7), 16, 12);
                    b0.e_2 centerVertically = b0.b_2.C;

                    // Outer row
                    composer.T(693286680);
                    G_2 rowPolicy = N_2.a(C.i_2.a, centerVertically, composer);
                    composer.T(-1323940314);
                    // Each layout node repeats one sequence: read composer.P_3 and the locals, and
                    // call W(). Then call l(nodeFactory) when composer.O is true or f0()
                    // otherwise, and set the policy and locals through P.d_2.O. Finally, update
                    // the key only when composer.O is true or the stored value differs from the
                    // key.
                    int rowKey = composer.P_3;
                    j0_2 rowLocals = composer.m();
                    w0.j.y_3.getClass();
                    w0.n_2 nodeFactory = w0.i_2.b;
                    X.b_2 rowContent = T_2.h(rowModifier);
                    composer.W();
                    if (composer.O) {
                        composer.l(nodeFactory);
                    } else {
                        composer.f0();
                    }
                    w0.h_2 setMeasurePolicy = w0.i_2.e;
                    P.d_2.O(composer, setMeasurePolicy, rowPolicy);
                    w0.h_2 setLocals = w0.i_2.d;
                    P.d_2.O(composer, setLocals, rowLocals);
                    w0.h_2 setKeyHash = w0.i_2.f;
                    if (composer.O || !Intrinsics.areEqual(composer.I(), rowKey)) {
                        A5.o_2.q(rowKey, composer, rowKey, setKeyHash);
                    }
                    rowContent.f(new A0_2(composer), composer, 0);
                    composer.T(2058660585);

                    // Column with the title and the detail pairs
                    b0.n_2 columnModifier = O_2.a();
                    float spacing = 4;
                    // The same 4 serves as the column spacing, the detail-row spacing and the gap
                    // between pairs, while each pair row uses 2 between its name and volume.
                    C.f_2 columnArrangement = new C.f_2(spacing);
                    composer.T(-483455358);
                    G_2 columnPolicy = C.r.a(columnArrangement, b0.b_2.E, composer);
                    composer.T(-1323940314);
                    int columnKey = composer.P_3;
                    j0_2 columnLocals = composer.m();
                    X.b_2 columnContent = T_2.h(columnModifier);
                    composer.W();
                    if (composer.O) {
                        composer.l(nodeFactory);
                    } else {
                        composer.f0();
                    }
                    P.d_2.O(composer, setMeasurePolicy, columnPolicy);
                    P.d_2.O(composer, setLocals, columnLocals);
                    if (composer.O || !Intrinsics.areEqual(composer.I(), columnKey)) {
                        A5.o_2.q(columnKey, composer, columnKey, setKeyHash);
                    }
                    A5.o_2.r(0, columnContent, new A0_2(composer), composer, 2058660585);
                    String title = row.title;
                    E0.w_2 titleStyle = ((K0_2) composer.k(L0_2.a)).l;
                    J0_2.b(title, null, K8.b_2.j(2131099677, composer), 0L, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer, 0, 0, 65530);

                    // Row of detail pairs
                    C.f_2 detailsArrangement = new C.f_2(spacing);
                    composer.T(693286680);
                    G_2 detailsPolicy = N_2.a(detailsArrangement, centerVertically, composer);
                    composer.T(-1323940314);
                    int detailsKey = composer.P_3;
                    j0_2 detailsLocals = composer.m();
                    X.b_2 detailsContent = T_2.h(modifier);
                    composer.W();
                    if (composer.O) {
                        composer.l(nodeFactory);
                    } else {
                        composer.f0();
                    }
                    P.d_2.O(composer, setMeasurePolicy, detailsPolicy);
                    P.d_2.O(composer, setLocals, detailsLocals);
                    if (composer.O || !Intrinsics.areEqual(composer.I(), detailsKey)) {
                        A5.o_2.q(detailsKey, composer, detailsKey, setKeyHash);
                    }
                    A5.o_2.r(0, detailsContent, new A0_2(composer), composer, 2058660585);
                    composer.S(-590255568);

                    Iterator iterator = row.details.iterator();
                    // pairIndex counts the pairs already drawn, so that only the first pair is
                    // drawn without the gap before it.
                    int pairIndex = 0;
                    while (iterator.hasNext()) {
                        Object next = iterator.next();
                        int nextIndex = pairIndex + 1;
                        // pairIndex turns negative only after int overflow. Then throwIndexOverflow() is
                        // called, and if it returns, throw null raises a NullPointerException.
                        if (pairIndex < 0) {
                            CollectionsKt.throwIndexOverflow();
                            throw null;
                        }
                        Q7.i_2 pair = (Q7.i_2) next;
                        // z and A are cast to String without a check, so a pair holding any other
                        // type fails with ClassCastException.
                        String name = (String) pair.z;
                        String volume = (String) pair.A;

                        // Spacer between consecutive pairs
                        composer.S(-590254008);
                        // For details [a, b, c], gaps are added before b and c only, where
                        // pairIndex is 1 and 2.
                        if (pairIndex > 0) {
                            no.nordicsemi.android.support.v18.scanner.c_2.e(composer,
                                    androidx.compose.foundation.layout.b_2.i(spacing));
                        }
                        composer.q(false);
                        C.d_2 start = C.i_2.a;
                        C.f_2 pairArrangement = new C.f_2(2);

                        composer.T(693286680);
                        G_2 pairPolicy = N_2.a(pairArrangement, centerVertically, composer);
                        composer.T(-1323940314);
                        int pairKey = composer.P_3;
                        j0_2 pairLocals = composer.m();
                        w0.j.y_3.getClass();
                        w0.n_2 pairFactory = w0.i_2.b;
                        X.b_2 pairContent = T_2.h(modifier);
                        composer.W();
                        if (composer.O) {
                            composer.l(pairFactory);
                        } else {
                            composer.f0();
                        }
                        P.d_2.O(composer, w0.i_2.e, pairPolicy);
                        P.d_2.O(composer, w0.i_2.d, pairLocals);
                        w0.h_2 pairKeySetter = w0.i_2.f;
                        if (composer.O || !Intrinsics.areEqual(composer.I(), pairKey)) {
                            A5.o_2.q(pairKey, composer, pairKey, pairKeySetter);
                        }
                        A5.o_2.r(0, pairContent, new A0_2(composer), composer, 2058660585);
                        CompositionLocal typography = L0_2.a;
                        E0.w_2 nameStyle = ((K0_2) composer.k(typography)).h;
                        CompositionLocal colors = M.n_2.a;
                        J0_2.b(name, null, ((M.l_2) composer.k(colors)).s, 0L, 0L, null, 0L, 0, false, 0, 0, nameStyle, composer, 0, 0,
                                65530);
                        E0.w_2 volumeStyle = ((K0_2) composer.k(typography)).l;
                        J0_2.b(volume, null, ((M.l_2) composer.k(colors)).s, 0L, 0L, null, 0L, 0, false, 0, 0, volumeStyle, composer, 0, 0, 65530);
                        A5.o_2.t(composer, false, true, false, false);
                        pairIndex = nextIndex;
                    }
                    // Three identical calls follow the loop, one for each of the outer row, column
                    // and details row opened above. The two q(false) calls then balance
                    // S(-590255568) and S(163898066), which had no q(false) of their own.
                    A5.o_2.t(composer, false, false, true, false);
                    A5.o_2.t(composer, false, false, true, false);
                    A5.o_2.t(composer, false, false, true, false);
                    composer.q(false);
                    composer.q(false);
                }
                return unit;
            }
            default: {
                androidx.compose.foundation.lazy.LazyItemScope lazyScope = (androidx.compose.foundation.lazy.LazyItemScope) scope;
                int position = ((Number) index).intValue();
                P.p_2 composer = (P.p_2) composerArg;
                int changed = ((Number) changedArg).intValue();
                int flags;
                if ((changed & 0xe) == 0) {
                    flags = (composer.f(lazyScope) ? 4 : 2) | changed;
                } else {
                    flags = changed;
                }
                if ((changed & 0x70) == 0) {
                    flags |= composer.d(position) ? 32 : 16;
                }
                if ((flags & 0x2db) == 146 && composer.z()) {
                    composer.N();
                } else {
                    // Mode 1 casts the item to SongFile. SubSongItemRow receives the song together
                    // with callback and extra.
                    SongFile song = (SongFile) this.items.get(position);
                    composer.S(124529059);

                    // SubSongItemRow: row content for one song
                    X.b_2 songRow = X.c_2.c(-1152428077, new SubSongItemRow(song, this.callback, (d8.c_2) this.extra), composer);
                    // The last argument repacks flags. For flags 18, 18 & 0xe = 2 and ((18 & 0x7e)
                    // << 3) & 0x380 = 128, giving 2 | 0x6000 | 128 = 24706.
                    com.bumptech.glide.c_2.a(lazyScope, (DragState) this.state, position, null, songRow, composer,
                            flags & 0xe | 0x6000 | (flags & 0x7e) << 3 & 0x380);
                    composer.q(false);
                }
                return unit;
            }
        }
    }
}
