package R7;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import androidx.compose.foundation.ClickableKt;
import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.ScrollState;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotIntStateKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

import analytics.Language;

import app.chords.ChordLabelMapper;
import app.chords.ChordTables;

import composeadapters.Calls;

import P.p_2;

/**
 * The chord progression picker of PickerDialogFragment: the key (one of the note names) and the
 * mode (major or minor) to pick from, each a row of choices starting at the dialog's indices, and
 * below them every progression pattern of that key and mode written out as chord names. Tapping a
 * progression hands its chords to onChange.
 */
public final class z_2 {
    /** Colour of the chosen key and mode (amber). */
    public static final long SELECTED_COLOR = 0xFFFFB300L << 32;
    /** Number of progression patterns per mode (see ChordTables). */
    public static final int PATTERN_COUNT = 8;
    private static final int TEXT_ONLY = 131070;
    private static final int TEXT_AND_COLOR = 131066;

    private z_2() {
    }

    public static void a(final int firstIndex, final int secondIndex, final String[] noteLabels,
            final String[] modeLabels, final Language convention, final d8.c_2 onChange, p_2 composer,
            final int changed) {
        composer.startRestartGroup(-1331540711);
        composer.startReplaceableGroup(-1331540000);
        Object keyValue = composer.rememberedValue();
        if (!(keyValue instanceof MutableIntState)) {
            keyValue = SnapshotIntStateKt.mutableIntStateOf(firstIndex);
            composer.updateRememberedValue(keyValue);
        }
        Object modeValue = composer.rememberedValue();
        if (!(modeValue instanceof MutableIntState)) {
            modeValue = SnapshotIntStateKt.mutableIntStateOf(secondIndex);
            composer.updateRememberedValue(modeValue);
        }
        composer.endReplaceableGroup();
        final MutableIntState key = (MutableIntState) keyValue;
        final MutableIntState mode = (MutableIntState) modeValue;
        final ScrollState keyScroll = ScrollKt.rememberScrollState(0, composer, 0, 1);
        Modifier padded = (Modifier) Calls.call(PaddingKt.class, "padding-3ABfNKs", Modifier.Companion, 16.0f);
        ColumnKt.Column(padded, Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), new Function3() {
            @Override
            public Object invoke(Object scope, Object columnComposer, Object columnChanged) {
                Composer inner = (Composer) columnComposer;
                p_2 c = p_2.of(inner);
                M.J0_2.b("Key", null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, c, 0, 0, TEXT_ONLY);
                Modifier keyRow = ScrollKt.horizontalScroll(SizeKt.fillMaxWidth(Modifier.Companion, 1.0f), keyScroll,
                        true, null, false);
                choiceRow(noteLabels, key, keyRow, inner);
                M.J0_2.b("Mode", null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, c, 0, 0, TEXT_ONLY);
                choiceRow(modeLabels, mode, Modifier.Companion, inner);
                M.J0_2.b("Progressions", null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, c, 0, 0, TEXT_ONLY);
                ChordLabelMapper names = new ChordLabelMapper(convention, 0);
                for (int variant = 0; variant < PATTERN_COUNT; variant++) {
                    final ArrayList chords = ChordTables.chordsFor(key.getIntValue(), mode.getIntValue(), variant);
                    StringBuilder label = new StringBuilder();
                    for (Object chord : chords) {
                        if (label.length() > 0) {
                            label.append(" - ");
                        }
                        label.append(names.invoke(chord));
                    }
                    Modifier row = clickable(SizeKt.fillMaxWidth(Modifier.Companion, 1.0f), new Function0() {
                        @Override
                        public Object invoke() {
                            onChange.invoke(chords);
                            return Unit.INSTANCE;
                        }
                    });
                    row = (Modifier) Calls.call(PaddingKt.class, "padding-3ABfNKs", row, 10.0f);
                    M.J0_2.b(label.toString(), row, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, c, 0, 0,
                            TEXT_ONLY & ~2);
                }
                return Unit.INSTANCE;
            }
        }, composer, 0, 0);
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new Function2() {
                @Override
                public Object invoke(Object next, Object ignored) {
                    a(firstIndex, secondIndex, noteLabels, modeLabels, convention, onChange, p_2.of(next),
                            RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                    return Unit.INSTANCE;
                }
            });
        }
    }

    /** A row of labels; tapping one makes it the chosen one, shown in the selected colour. */
    private static void choiceRow(final String[] labels, final MutableIntState chosen, Modifier modifier,
            Composer composer) {
        RowKt.Row(modifier, Arrangement.INSTANCE.getStart(), Alignment.Companion.getCenterVertically(), new Function3() {
            @Override
            public Object invoke(Object scope, Object rowComposer, Object rowChanged) {
                p_2 c = p_2.of(rowComposer);
                for (int n = 0; n < labels.length; n++) {
                    final int index = n;
                    Modifier item = clickable(Modifier.Companion, new Function0() {
                        @Override
                        public Object invoke() {
                            chosen.setIntValue(index);
                            return Unit.INSTANCE;
                        }
                    });
                    item = (Modifier) Calls.call(PaddingKt.class, "padding-3ABfNKs", item, 10.0f);
                    if (chosen.getIntValue() == n) {
                        M.J0_2.b(labels[n], item, SELECTED_COLOR, 0L, 0L, null, 0L, 0, false, 0, 0, null, c, 0, 0,
                                TEXT_AND_COLOR & ~2);
                    } else {
                        M.J0_2.b(labels[n], item, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, c, 0, 0, TEXT_ONLY & ~2);
                    }
                }
                return Unit.INSTANCE;
            }
        }, composer, 0, 0);
    }

    private static Modifier clickable(Modifier modifier, Function0 onClick) {
        return (Modifier) Calls.call(ClickableKt.class, "clickable-XHw0xAI", modifier, true, null, null, onClick);
    }
}
