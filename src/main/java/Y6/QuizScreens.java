/*
 * Draws the screens of a chord quiz from a QuizController's UI state, using Jetpack Compose layout
 * pieces. QuizScreen picks one view in a fixed order: a spinner while loading with no questions,
 * an error column with a button whose lambda was built with action 0, the results page from
 * QuizResults, or the current question laid out by QuizOptions, which places each answer through
 * QuizOption. Each method ORs per-parameter bit groups into a dirty value, and when the masked
 * value matches a fixed pattern and composer.z() is true it runs only composer.N() in place of its
 * body. User actions are QuizActionLambda objects carrying the controller and an action number, or
 * an OptionActionLambda that also carries the option index. On each path out, every method stores
 * an object holding its own arguments in the d field of whatever composer.s() returns, when that
 * is non-null.
 */
package Y6;

import C.D_2;
import C.O_2;

import M.J0_2;
import M.K0_2;
import M.L0_2;
import M.L_2;
import M.q0_2;

import P.A0_2;
import P.R0_2;
import P.j0_2;
import P.k0_2;
import P.o0_2;

import Q6.f_2;

import composeadapters.BorderModifierNodeElement;
import composeadapters.FillElement;

import com.google.android.gms.internal.measurement.N_2;

import h0.H_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;
import u0.G_2;
import u0.T_2;

import y.S_2;
import y.f0_2;
import y.h0_2;
import y.z_2;

/**
 * Holds no instance state: every member is static, and the four color fields are set once in the
 * static block before any screen method reads them.
 */
public abstract class QuizScreens {
    // Background colors picked by the current question's color index.
    public static final List colors;
    /**
     * Text and icon color used for most labels, the loading spinners, the Play icons and the tints
     * of the progress bar on the trophy card.
     */
    public static final long white;
    /**
     * Used only for the "No question available" message in QuizScreen.
     */
    public static final long grey;
    /**
     * Top gradient color that QuizScreen falls back to when the current question has no color
     * index or its index lies outside colors.
     */
    public static final long gold;

    static {
        // Five slots, so a question's color index is usable only from 0 to 4; any other value
        // leaves QuizScreen on the gold fallback.
        h0.q_2[] colorArray = new h0.q_2[5];
        long color1 = h0.m_2.c(4280225843L);
        colorArray[0] = new h0.q_2(color1);
        long color2 = h0.m_2.c(4279508813L);
        colorArray[1] = new h0.q_2(color2);
        long color3 = h0.m_2.c(4279189574L);
        colorArray[2] = new h0.q_2(color3);
        long color4 = h0.m_2.c(4282221957L);
        colorArray[3] = new h0.q_2(color4);
        long color5 = h0.m_2.c(4279189576L);
        colorArray[4] = new h0.q_2(color5);
        // The list keeps the array's order, so colors.get(i) returns the wrapper stored at
        // colorArray[i], and QuizScreen reads its a field to get the raw long back.
        colors = CollectionsKt.listOf(colorArray);
        white = h0.m_2.c(4293656575L);
        grey = h0.m_2.c(4289986559L);
        gold = h0.m_2.c(4279374354L);
    }

    /**
     * Entry screen of the quiz. It reads a state snapshot from state.getUiState() through P.d_2.t
     * and draws a full-size box whose background is a gradient list running from the question's
     * color to h0.q_2.b. Inside the box the first matching case wins: loading with no questions,
     * loadError with no questions, showScoreboard, and finally the question area. That area shows
     * a spinner again when loading is true, the options when a current chord exists, or a grey
     * message otherwise.
     */
    public static final void QuizScreen(QuizController state, d8.a_2 onBack, P.p_2 composer, int changed) {
        // Both arguments are checked before any composer call, so a null one throws before any
        // part of the layout is started.
        Intrinsics.checkNotNullParameter(state, "state");
        Intrinsics.checkNotNullParameter(onBack, "onBack");
        composer.U(745735466);
        // Bits 1 to 3 hold the state group: 4 when composer.f(state) returns true, 2 otherwise,
        // ORed onto whatever the caller passed. Unlike the onBack group below, this test runs even
        // when the caller already filled the group.
        int stateFlags = changed | (composer.f(state) ? 4 : 2);
        // The onBack group (mask 0x30) is tested with composer.h only when the caller left it
        // empty; otherwise the caller's bits stand. Example: changed 0, f true and h false give 4
        // | 16 = 20.
        int dirty = (changed & 0x30) == 0 ? stateFlags | (composer.h(onBack) ? 32 : 16) : stateFlags;
        // 0x13 keeps bits 0, 1 and 4, and 18 needs bits 1 and 4 set with bit 0 clear. With the
        // example value 20, 20 & 0x13 = 16, so the body runs; with 2 | 16 = 18 and z() true, only
        // N() runs and nothing below is rebuilt.
        if ((dirty & 0x13) == 18 && composer.z()) {
            composer.N();
        } else {
            // The returned holder is read again through getValue() in each branch below, so each
            // test sees the holder's value at the moment that branch reads it.
            R0_2 uiState$delegate = P.d_2.t(state.getUiState(), composer);
            ChordQuizUiState uiState = (ChordQuizUiState) uiState$delegate.getValue();
            List questionColorIndices = uiState.questionColorIndices;
            int size = ((Collection) questionColorIndices).size();
            Integer colorIndex = null;
            int currentIndex = uiState.currentIndex;
            // Guards against an index outside questionColorIndices, for example currentIndex 5
            // with five entries, or -1. colorIndex then stays null and gold is kept.
            if (currentIndex >= 0 && currentIndex < size) {
                colorIndex = (Integer) questionColorIndices.get(currentIndex);
            }
            long topColor = gold;
            if (colorIndex != null) {
                Collection colorCollection = (Collection) colors;
                Intrinsics.checkNotNullParameter(colorCollection, "<this>");
                // Builds the index range from 0 to colors.size() - 1, which is 0 to 4 with five
                // colors.
                j8.b_2 indexRange = new j8.d_2(0, colorCollection.size() - 1, 1);
                int colorIndexValue = colorIndex;
                // Only an index inside the range replaces gold. Example: index 2 selects
                // colors.get(2), while index 7 or -1 keeps gold.
                if (colorIndexValue >= 0 && colorIndexValue <= indexRange.A) {
                    topColor = ((h0.q_2) colors.get(colorIndexValue)).a;
                }
            }
            b0.k baseModifier = b0.k.a;
            FillElement fillMaxSize = androidx.compose.foundation.layout.b_2.b;
            h0.q_2[] gradientColors = new h0.q_2[2];
            gradientColors[0] = new h0.q_2(topColor);
            long bottomColor = h0.q_2.b;
            gradientColors[1] = new h0.q_2(bottomColor);
            // The background fills the whole box and takes the gradient list in the order built
            // above, with topColor first and h0.q_2.b second.
            b0.n_2 backgroundModifier = androidx.compose.foundation.a_2.a(fillMaxSize, f_2.t(CollectionsKt.listOf(gradientColors)));
            composer.T(733328855);
            // Every layout node in this file follows the same steps: get a measure policy, read
            // composer.P_3 and composer.m(), wrap the modifier with T_2.h, call W(), then call
            // l(constructor) when composer.O is true or f0() otherwise, and push the policy, local
            // map and key hash through P.d_2.O. The closing A5.o_2.t and q(false) calls further
            // down pair with these openings, so adding or removing a node means changing its
            // closing calls as well.
            G_2 boxPolicy = C.n_2.b(b0.b_2.z, false, composer);
            composer.T(-1323940314);
            int compositeKeyHash = composer.P_3;
            j0_2 localMap = composer.m();
            w0.j.y_3.getClass();
            w0.n_2 constructor = w0.i_2.b;
            X.b_2 boxContent = T_2.h(backgroundModifier);
            composer.W();
            if (composer.O) {
                composer.l(constructor);
            } else {
                composer.f0();
            }
            w0.h_2 setMeasurePolicy = w0.i_2.e;
            P.d_2.O(composer, setMeasurePolicy, boxPolicy);
            w0.h_2 setLocalMap = w0.i_2.d;
            P.d_2.O(composer, setLocalMap, localMap);
            w0.h_2 setCompositeKeyHash = w0.i_2.f;
            // The key-hash setter runs only when composer.O is true or the value from composer.I()
            // differs from the hash read above. When the two are equal, the call is left out.
            if (composer.O || !Intrinsics.areEqual(composer.I(), compositeKeyHash)) {
                A5.o_2.q(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash);
            }
            A5.o_2.r(0, boxContent, new A0_2(composer), composer, 2058660585);
            // A loading state that already has questions does not stop at this branch. It goes on
            // to the later tests and can reach the question area, which draws its own spinner.
            boolean loading = ((ChordQuizUiState) uiState$delegate.getValue()).loading;
            b0.f_2 centerAlignment = b0.b_2.A;
            // Example: loading true with three questions skips this spinner and fails the error
            // test because questions is not empty. Unless showScoreboard is set, it then reaches
            // the spinner inside the question area.
            if (loading && ((ChordQuizUiState) uiState$delegate.getValue()).questions.isEmpty()) {
                composer.S(1523406101);
                composer.T(733328855);
                G_2 loadingPolicy = C.n_2.b(centerAlignment, false, composer);
                composer.T(-1323940314);
                int loadingKeyHash = composer.P_3;
                j0_2 loadingLocalMap = composer.m();
                X.b_2 loadingContent = T_2.h(fillMaxSize);
                composer.W();
                if (composer.O) {
                    composer.l(constructor);
                } else {
                    composer.f0();
                }
                P.d_2.O(composer, setMeasurePolicy, loadingPolicy);
                P.d_2.O(composer, setLocalMap, loadingLocalMap);
                if (composer.O || !Intrinsics.areEqual(composer.I(), loadingKeyHash)) {
                    A5.o_2.q(loadingKeyHash, composer, loadingKeyHash, setCompositeKeyHash);
                }
                A5.o_2.r(0, loadingContent, new A0_2(composer), composer, 2058660585);
                // A spinner drawn in white, with the other numeric arguments left at zero.
                q0_2.a(null, white, 0.0F, 0L, 0, composer, 48);
                A5.o_2.t(composer, false, true, false, false);
                composer.q(false);
            } else {
                String loadError = ((ChordQuizUiState) uiState$delegate.getValue()).loadError;
                Object empty = P.l_2.a;
                // An error is shown only while questions is empty. A loadError that arrives after
                // questions were loaded leaves the screen on the scoreboard or the question view.
                if (loadError != null && ((ChordQuizUiState) uiState$delegate.getValue()).questions.isEmpty()) {
                    composer.S(1523750914);
                    // The error column fills the screen with padding 24 around its content.
                    b0.n_2 errorModifier = androidx.compose.foundation.layout.a_2.c(fillMaxSize, 24);
                    C.c_2 centerArrangement = C.i_2.d;
                    b0.d_2 horizontalAlignment = b0.b_2.F;
                    composer.T(-483455358);
                    G_2 columnPolicy = C.r.a(centerArrangement, horizontalAlignment, composer);
                    composer.T(-1323940314);
                    int columnKeyHash = composer.P_3;
                    j0_2 columnLocalMap = composer.m();
                    X.b_2 columnContent = T_2.h(errorModifier);
                    composer.W();
                    if (composer.O) {
                        composer.l(constructor);
                    } else {
                        composer.f0();
                    }
                    P.d_2.O(composer, setMeasurePolicy, columnPolicy);
                    P.d_2.O(composer, setLocalMap, columnLocalMap);
                    if (composer.O || !Intrinsics.areEqual(composer.I(), columnKeyHash)) {
                        A5.o_2.q(columnKeyHash, composer, columnKeyHash, setCompositeKeyHash);
                    }
                    A5.o_2.r(0, columnContent, new A0_2(composer), composer, 2058660585);
                    String errorText = ((ChordQuizUiState) uiState$delegate.getValue()).loadError;
                    // loadError is read again here, and a null at this point becomes an empty
                    // string instead of being passed to the text call.
                    String message = errorText == null ? "" : errorText;
                    E0.w_2 bodyMedium = ((K0_2) composer.k(L0_2.a)).k;
                    P0.g_2 textAlign = new P0.g_2(3);
                    J0_2.b(message, null, white, 0L, 0L, textAlign, 0L, 0, false, 0, 0, bodyMedium, composer, 384, 0,
                            65018);
                    // A spacer of 16 sits between the message and the retry button.
                    no.nordicsemi.android.support.v18.scanner.c_2.e(composer,
                            androidx.compose.foundation.layout.b_2.c(baseModifier, 16));
                    composer.S(-1550780000);
                    // stateChanged is 1 only when dirty & 0xe equals 4, which is the value the
                    // state group gets when composer.f(state) returned true.
                    int stateChanged = (dirty & 0xe) != 4 ? 0 : 1;
                    Object cachedRetry = composer.I();
                    // The object from composer.I() is reused unless stateChanged is set or that
                    // object equals P.l_2.a. In either of those cases a new QuizActionLambda is
                    // built and passed to composer.c0. The button therefore receives the same
                    // lambda on later passes while state stays unchanged.
                    if (stateChanged != 0 || cachedRetry == empty) {
                        // The action number 0 selects what this lambda does on the controller. The
                        // file uses 1 for the trophy card, 2 for the next-question button and 3
                        // for the finish button.
                        cachedRetry = new QuizActionLambda(state, 0);
                        composer.c0(cachedRetry);
                    }
                    d8.a_2 onRetry = (d8.a_2) cachedRetry;
                    composer.q(false);
                    M.p_2.i(onRetry, null, false, null, null, null, null, QuizComposableSingletons.errorButtonContent,
                            composer, 805306368, 510);
                    A5.o_2.t(composer, false, true, false, false);
                    composer.q(false);
                } else if (((ChordQuizUiState) uiState$delegate.getValue()).showScoreboard) {
                    composer.S(1524581931);
                    // dirty & 0x7e passes the state and onBack groups (bits 1 to 6) through
                    // unchanged and drops bit 0, so QuizResults gets the flags this call already
                    // computed.
                    QuizResults(state, onBack, composer, dirty & 0x7e);
                    composer.q(false);
                } else {
                    // Read once before the branch. When loading is false, a null result leads to
                    // the "No question available" text.
                    chords.ChordQuestion current = state.getCurrentChord();
                    composer.S(1525046559);
                    composer.T(733328855);
                    G_2 messagePolicy = C.n_2.b(centerAlignment, false, composer);
                    composer.T(-1323940314);
                    int messageKeyHash = composer.P_3;
                    j0_2 messageLocalMap = composer.m();
                    X.b_2 messageContent = T_2.h(fillMaxSize);
                    composer.W();
                    if (composer.O) {
                        composer.l(constructor);
                    } else {
                        composer.f0();
                    }
                    P.d_2.O(composer, setMeasurePolicy, messagePolicy);
                    P.d_2.O(composer, setLocalMap, messageLocalMap);
                    if (composer.O || !Intrinsics.areEqual(composer.I(), messageKeyHash)) {
                        A5.o_2.q(messageKeyHash, composer, messageKeyHash, setCompositeKeyHash);
                    }
                    A5.o_2.r(0, messageContent, new A0_2(composer), composer, 2058660585);
                    // When loading is true but questions already exist, only the spinner is drawn
                    // in place of the options.
                    if (((ChordQuizUiState) uiState$delegate.getValue()).loading) {
                        composer.S(-828713964);
                        q0_2.a(null, white, 0.0F, 0L, 0, composer, 48);
                        composer.q(false);
                    } else if (current != null) {
                        // The question: its options, and once answered the button to the next one.
                        composer.S(-828650112);
                        composer.T(-483455358);
                        // The question column is padded by 24 inside the full-size box, the same
                        // as the error column.
                        G_2 questionPolicy = C.r.a(C.i_2.d, b0.b_2.F, composer);
                        composer.T(-1323940314);
                        int questionKeyHash = composer.P_3;
                        j0_2 questionLocalMap = composer.m();
                        X.b_2 questionContent = T_2.h(androidx.compose.foundation.layout.a_2.c(fillMaxSize, 24));
                        composer.W();
                        if (composer.O) {
                            composer.l(constructor);
                        } else {
                            composer.f0();
                        }
                        P.d_2.O(composer, setMeasurePolicy, questionPolicy);
                        P.d_2.O(composer, setLocalMap, questionLocalMap);
                        if (composer.O || !Intrinsics.areEqual(composer.I(), questionKeyHash)) {
                            A5.o_2.q(questionKeyHash, composer, questionKeyHash, setCompositeKeyHash);
                        }
                        A5.o_2.r(0, questionContent, new A0_2(composer), composer, 2058660585);
                        // Passes changed 0, so QuizOptions computes both of its parameter groups
                        // itself.
                        QuizOptions(current.options, state, composer, 0);
                        composer.S(-828640001);
                        // The next button appears only after an answer. Its QuizActionLambda with
                        // action 2 is built on every pass, not read back from composer.I() like
                        // the retry lambda.
                        if (((ChordQuizUiState) uiState$delegate.getValue()).hasAnswered) {
                            no.nordicsemi.android.support.v18.scanner.c_2.e(composer,
                                    androidx.compose.foundation.layout.b_2.c(baseModifier, 16));
                            M.p_2.i(new QuizActionLambda(state, 2), null, false, null, null, null, null,
                                    QuizComposableSingletons.nextButtonContent, composer, 805306368, 510);
                        }
                        composer.q(false);
                        A5.o_2.t(composer, false, true, false, false);
                        composer.q(false);
                    } else {
                        composer.S(-828604596);
                        E0.w_2 messageStyle = ((K0_2) composer.k(L0_2.a)).k;
                        J0_2.b("No question available", null, grey, 0L, 0L, null, 0L, 0, false, 0, 0, messageStyle,
                                composer, 390, 0, 65530);
                        composer.q(false);
                    }
                    A5.o_2.t(composer, false, true, false, false);
                    composer.q(false);
                }
            }
            // Closes the outer background box opened before the branch. Every branch above has
            // already closed its own nodes by this point.
            A5.o_2.t(composer, false, true, false, false);
        }
        // Runs whether or not the body was skipped. The stored ComposableLambda keeps state,
        // onBack and the caller's changed value, not dirty, with tag 0.
        o0_2 scope = composer.s();
        if (scope != null) {
            scope.d = new ComposableLambda(state, onBack, changed, 0);
        }
    }

    /**
     * Draws one answer tile: a rounded, bordered, clickable box that carries a test tag built from
     * index. It holds a row with the label from controller.formatChord and, once the question is
     * answered, a Play icon. The index is what isSkipped, isKeyValid and the click lambda receive,
     * so callers must pass the option's position in the options list.
     */
    public static final void QuizOption(Z6.Chord chord, int index, QuizController controller, b0.n_2 modifier,
                                        P.p_2 composer, int changed) {
        composer.U(-700329042);
        int dirty;
        // The four parameter groups use the masks 0x6, 0x30, 0x180 and 0xc00, and each one is
        // tested only when the caller left it zero. Example: QuizOptions passing 0x30 fills the
        // index group, so composer.d(index) is not called.
        if ((changed & 6) == 0) {
            dirty = (composer.f(chord) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.d(index) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            // Bit 0x200 chooses the test for the controller: composer.h when it is set, composer.f
            // when it is clear. A true result adds 256, otherwise 128 is added.
            dirty |= ((changed & 0x200) == 0 ? composer.f(controller) : composer.h(controller)) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.f(modifier) ? 2048 : 1024;
        }
        // 0x493 keeps bit 0 plus the low bit of each group, and 1170 = 1024 + 128 + 16 + 2
        // requires every group to hold its smaller value with bit 0 clear. Example: chord 2, index
        // 16, controller 128 and modifier 1024 sum to 1170, and with z() true the body is skipped.
        if ((dirty & 0x493) == 1170 && composer.z()) {
            composer.N();
        } else {
            // Each tile reads the state holder itself. Both the hasAnswered value below and the
            // click lambda take it from this holder.
            R0_2 uiState$delegate = P.d_2.t(controller.getUiState(), composer);
            // Both lookups take the option's index, not the chord, so the tile colors follow the
            // tile's position in the options list.
            boolean isSkipped = controller.isSkipped(index);
            boolean isKeyValid = controller.isKeyValid(index);
            boolean hasAnswered = ((ChordQuizUiState) uiState$delegate.getValue()).hasAnswered;
            controller.getCurrentChord();
            long backgroundColor;
            // isSkipped is tested first, so a skipped option never shows the valid colors, even
            // when isKeyValid also returns true.
            if (isSkipped) {
                backgroundColor = h0.q_2.b(h0.m_2.c(4282894972L), 0.35F);
            } else {
                // A valid option's fill is h0.q_2.e passed through h0.q_2.b with 0.35F, and any
                // other option uses h0.q_2.g unchanged.
                backgroundColor = isKeyValid ? h0.q_2.b(h0.q_2.e, 0.35F) : h0.q_2.g;
            }
            // The border follows the same order: the skipped base color unchanged, h0.q_2.e for
            // valid options, otherwise h0.q_2.c passed through h0.q_2.b with 0.5F.
            long borderColor = isSkipped ? h0.m_2.c(4282894972L) : isKeyValid ? h0.q_2.e : h0.q_2.b(h0.q_2.c, 0.5F);
            // The tag is built from the prefix and the index, so tiles 0 to 3 each get a tag a UI
            // test can find.
            String testTag = N_2.l(index, "quiz_option_");
            b0.n_2 taggedModifier = C0.j.a(modifier, false, new C0.k(testTag, 2));
            // The same 12 is the corner size for the clip, the background and the border shape,
            // and it is also passed as a padding value for the clickable area below.
            float cornerRadius = 12;
            b0.n_2 backgroundModifier = androidx.compose.foundation.a_2.b(
                    g8.a_2.p(taggedModifier, G.e_2.a(cornerRadius)), backgroundColor, h0.m_2.a);
            G.d_2 shape = G.e_2.a(cornerRadius);
            H_2 borderBrush = new H_2(borderColor);
            // The border has width 1 and uses a new rounded shape of the same 12 corner as the
            // clip.
            b0.n_2 borderedModifier = backgroundModifier.e(new BorderModifierNodeElement(1, borderBrush, shape));
            composer.S(-535237270);
            // The single | operators make every composer.f and composer.h call run even when an
            // earlier term is already true, so switching to || would change which calls are made.
            // The lambda is rebuilt when the holder test is true, when the controller group equals
            // 256, when bit 0x200 is set and h(controller) is true, or when the index group equals
            // 32.
            boolean invalid = composer.f(uiState$delegate)
                    | ((dirty & 0x380) == 256 || (dirty & 0x200) != 0 && composer.h(controller))
                    | (dirty & 0x70) == 32;
            Object cachedClick = composer.I();
            if (invalid || cachedClick == P.l_2.a) {
                // The click lambda captures controller, index and the state holder, which are the
                // same three values the invalid test above watches.
                cachedClick = new OptionActionLambda(controller, index, uiState$delegate, 0);
                composer.c0(cachedClick);
            }
            d8.a_2 onClick = (d8.a_2) cachedClick;
            composer.q(false);
            b0.n_2 optionModifier = androidx.compose.foundation.layout.a_2.e(
                    androidx.compose.foundation.a_2.e(borderedModifier, false, onClick, 7), cornerRadius, 0.0F, 2);
            b0.f_2 centerAlignment = b0.b_2.A;
            composer.T(733328855);
            G_2 boxPolicy = C.n_2.b(centerAlignment, false, composer);
            composer.T(-1323940314);
            int compositeKeyHash = composer.P_3;
            j0_2 localMap = composer.m();
            w0.j.y_3.getClass();
            w0.n_2 constructor = w0.i_2.b;
            X.b_2 boxContent = T_2.h(optionModifier);
            composer.W();
            if (composer.O) {
                composer.l(constructor);
            } else {
                composer.f0();
            }
            w0.h_2 setMeasurePolicy = w0.i_2.e;
            P.d_2.O(composer, setMeasurePolicy, boxPolicy);
            w0.h_2 setLocalMap = w0.i_2.d;
            P.d_2.O(composer, setLocalMap, localMap);
            w0.h_2 setCompositeKeyHash = w0.i_2.f;
            if (composer.O || !Intrinsics.areEqual(composer.I(), compositeKeyHash)) {
                A5.o_2.q(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash);
            }
            A5.o_2.r(0, boxContent, new A0_2(composer), composer, 2058660585);
            b0.e_2 verticalAlignment = b0.b_2.C;
            C.d_2 startArrangement = C.i_2.a;
            // Children of the row inside the tile are spaced by 8.
            C.f_2 rowArrangement = new C.f_2(8);
            composer.T(693286680);
            b0.k baseModifier = b0.k.a;
            G_2 rowPolicy = C.N_2.a(rowArrangement, verticalAlignment, composer);
            composer.T(-1323940314);
            int rowKeyHash = composer.P_3;
            j0_2 rowLocalMap = composer.m();
            X.b_2 rowContent = T_2.h(baseModifier);
            composer.W();
            if (composer.O) {
                composer.l(constructor);
            } else {
                composer.f0();
            }
            P.d_2.O(composer, setMeasurePolicy, rowPolicy);
            P.d_2.O(composer, setLocalMap, rowLocalMap);
            if (composer.O || !Intrinsics.areEqual(composer.I(), rowKeyHash)) {
                A5.o_2.q(rowKeyHash, composer, rowKeyHash, setCompositeKeyHash);
            }
            A5.o_2.r(0, rowContent, new A0_2(composer), composer, 2058660585);
            String label = controller.formatChord(chord);
            E0.w_2 bodyLarge = ((K0_2) composer.k(L0_2.a)).i;
            b0.n_2 weightModifier = O_2.a();
            P0.g_2 textAlign = new P0.g_2(3);
            long textColor = white;
            J0_2.b(label, weightModifier, textColor, 0L, 0L, textAlign, 0L, 0, false, 0, 0, bodyLarge, composer, 384, 0,
                    65016);
            composer.S(209496164);
            // Once hasAnswered is true, the Play icon appears on every tile, not only on the one
            // that was picked.
            if (hasAnswered) {
                L_2.b(p0.c_2.v(), "Play", androidx.compose.foundation.layout.b_2.f(baseModifier, 18), textColor,
                        composer, 3504, 0);
            }
            // Two closing calls, first for the row and then for the box, in the reverse of the
            // order they were opened.
            A5.o_2.t(composer, false, false, true, false);
            A5.o_2.t(composer, false, false, true, false);
            composer.q(false);
        }
        o0_2 scope = composer.s();
        if (scope != null) {
            // Stores every argument together with the caller's changed value, not dirty.
            scope.d = new QuizScreenLambda(chord, index, controller, modifier, changed);
        }
    }

    /**
     * Lays out the answer tiles according to list size. One tile goes in a centered row; two sit
     * side by side with a gap of 12; three become two side by side plus one centered below. Any
     * other size takes the default branch, which reads indices 0 to 3 into two rows of two. Each
     * tile is 52 high and receives its list position as index.
     */
    public static final void QuizOptions(List options, QuizController controller, P.p_2 composer, int changed) {
        composer.U(545302180);
        int changedFlags;
        if ((changed & 6) == 0) {
            // The options group is tested with composer.h, not composer.f, and adds 4 or 2.
            changedFlags = (composer.h(options) ? 4 : 2) | changed;
        } else {
            changedFlags = changed;
        }
        // Controller group: bit 0x40 chooses h over f, and the result adds 32 or 16.
        int dirty = (changed & 0x30) == 0
                ? changedFlags | (((changed & 0x40) == 0 ? composer.f(controller) : composer.h(controller)) ? 32 : 16)
                : changedFlags;
        // Same skip rule as QuizScreen: bits 1 and 4 set and bit 0 clear.
        if ((dirty & 0x13) == 18 && composer.z()) {
            composer.N();
        } else {
            // The result of P.d_2.t is not kept here, because each tile reads the state holder
            // itself.
            P.d_2.t(controller.getUiState(), composer);
            float gap = 12;
            float optionHeight = 52;
            int size = options.size();
            b0.e_2 verticalAlignment = b0.b_2.B;
            // Example: four chords go to the default branch, and five chords do too, where only
            // the first four are drawn.
            switch (size) {
                case 1: {
                    composer.S(1852443710);
                    FillElement fillMaxWidth = androidx.compose.foundation.layout.b_2.a;
                    C.c_2 centerArrangement = C.i_2.d;
                    composer.T(693286680);
                    G_2 rowPolicy = C.N_2.a(centerArrangement, verticalAlignment, composer);
                    composer.T(-1323940314);
                    int compositeKeyHash = composer.P_3;
                    j0_2 localMap = composer.m();
                    w0.j.y_3.getClass();
                    w0.n_2 constructor = w0.i_2.b;
                    X.b_2 rowContent = T_2.h(fillMaxWidth);
                    composer.W();
                    if (composer.O) {
                        composer.l(constructor);
                    } else {
                        composer.f0();
                    }
                    P.d_2.O(composer, w0.i_2.e, rowPolicy);
                    P.d_2.O(composer, w0.i_2.d, localMap);
                    w0.h_2 setCompositeKeyHash = w0.i_2.f;
                    if (composer.O || !Intrinsics.areEqual(composer.I(), compositeKeyHash)) {
                        A5.o_2.q(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash);
                    }
                    A5.o_2.r(0, rowContent, new A0_2(composer), composer, 2058660585);
                    // dirty << 3 & 0x380 moves this method's controller group (0x70) into
                    // QuizOption's controller slot (0x380); a 0x20 here becomes 0x100 = 256 there.
                    // 0xc30 fills the index and modifier groups, so QuizOption skips testing them
                    // for this tile.
                    QuizOption((Z6.Chord) options.get(0), 0, controller,
                            androidx.compose.foundation.layout.b_2.c(androidx.compose.foundation.layout.b_2.j(100, 200),
                                    optionHeight),
                            composer, dirty << 3 & 0x380 | 0xc30);
                    A5.o_2.t(composer, false, true, false, false);
                    composer.q(false);
                    break;
                }
                case 2: {
                    composer.S(1852923714);
                    FillElement fillMaxWidth = androidx.compose.foundation.layout.b_2.a;
                    C.d_2 startArrangement = C.i_2.a;
                    C.f_2 rowArrangement = new C.f_2(gap);
                    composer.T(693286680);
                    G_2 rowPolicy = C.N_2.a(rowArrangement, verticalAlignment, composer);
                    composer.T(-1323940314);
                    int compositeKeyHash = composer.P_3;
                    j0_2 localMap = composer.m();
                    w0.j.y_3.getClass();
                    w0.n_2 constructor = w0.i_2.b;
                    X.b_2 rowContent = T_2.h(fillMaxWidth);
                    composer.W();
                    if (composer.O) {
                        composer.l(constructor);
                    } else {
                        composer.f0();
                    }
                    P.d_2.O(composer, w0.i_2.e, rowPolicy);
                    P.d_2.O(composer, w0.i_2.d, localMap);
                    w0.h_2 setCompositeKeyHash = w0.i_2.f;
                    if (composer.O || !Intrinsics.areEqual(composer.I(), compositeKeyHash)) {
                        A5.o_2.q(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash);
                    }
                    A5.o_2.r(0, rowContent, new A0_2(composer), composer, 2058660585);
                    composer.S(518491891);
                    int optionIndex = 0;
                    // Walks the options with a running index. Only the shifted controller flags
                    // are passed, so QuizOption tests index and modifier itself.
                    for (Object option : options) {
                        int nextIndex = optionIndex + 1;
                        // optionIndex goes negative only after int overflow. In that case
                        // throwIndexOverflow() is called and the loop ends by throwing.
                        if (optionIndex < 0) {
                            CollectionsKt.throwIndexOverflow();
                            throw null;
                        }
                        QuizOption((Z6.Chord) option, optionIndex, controller,
                                androidx.compose.foundation.layout.b_2.c(O_2.a(), optionHeight), composer,
                                dirty << 3 & 0x380);
                        optionIndex = nextIndex;
                    }
                    // The second q(false) after this call pairs with the extra S(518491891) opened
                    // before the loop, which the other branches do not open.
                    A5.o_2.t(composer, false, false, true, false);
                    composer.q(false);
                    composer.q(false);
                    break;
                }
                case 3: {
                    b0.k baseModifier = b0.k.a;
                    composer.S(1853510079);
                    FillElement fillMaxWidth = androidx.compose.foundation.layout.b_2.a;
                    C.d_2 startArrangement = C.i_2.a;
                    C.f_2 rowArrangement = new C.f_2(gap);
                    composer.T(693286680);
                    G_2 rowPolicy = C.N_2.a(rowArrangement, verticalAlignment, composer);
                    composer.T(-1323940314);
                    int compositeKeyHash = composer.P_3;
                    j0_2 localMap = composer.m();
                    w0.j.y_3.getClass();
                    w0.n_2 constructor = w0.i_2.b;
                    X.b_2 rowContent = T_2.h(fillMaxWidth);
                    composer.W();
                    if (composer.O) {
                        composer.l(constructor);
                    } else {
                        composer.f0();
                    }
                    w0.h_2 setMeasurePolicy = w0.i_2.e;
                    P.d_2.O(composer, setMeasurePolicy, rowPolicy);
                    w0.h_2 setLocalMap = w0.i_2.d;
                    P.d_2.O(composer, setLocalMap, localMap);
                    w0.h_2 setCompositeKeyHash = w0.i_2.f;
                    if (composer.O || !Intrinsics.areEqual(composer.I(), compositeKeyHash)) {
                        A5.o_2.q(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash);
                    }
                    A5.o_2.r(0, rowContent, new A0_2(composer), composer, 2058660585);
                    // Positions 0 and 1 are fixed, so only the controller group plus 0x30 for the
                    // index group are passed.
                    Z6.Chord firstOption = (Z6.Chord) options.get(0);
                    b0.n_2 firstModifier = androidx.compose.foundation.layout.b_2.c(O_2.a(), optionHeight);
                    int controllerFlags = dirty << 3 & 0x380;
                    int optionFlags = controllerFlags | 0x30;
                    QuizOption(firstOption, 0, controller, firstModifier, composer, optionFlags);
                    QuizOption((Z6.Chord) options.get(1), 1, controller,
                            androidx.compose.foundation.layout.b_2.c(O_2.a(), optionHeight), composer, optionFlags);
                    A5.o_2.t(composer, false, true, false, false);
                    // A vertical spacer of 12 separates the two rows.
                    no.nordicsemi.android.support.v18.scanner.c_2.e(composer,
                            androidx.compose.foundation.layout.b_2.c(baseModifier, gap));
                    C.c_2 centerArrangement = C.i_2.d;
                    composer.T(693286680);
                    // The second row centers its single tile, like the one-option layout.
                    G_2 secondRowPolicy = C.N_2.a(centerArrangement, verticalAlignment, composer);
                    composer.T(-1323940314);
                    int secondRowKeyHash = composer.P_3;
                    j0_2 secondRowLocalMap = composer.m();
                    X.b_2 secondRowContent = T_2.h(fillMaxWidth);
                    composer.W();
                    if (composer.O) {
                        composer.l(constructor);
                    } else {
                        composer.f0();
                    }
                    P.d_2.O(composer, setMeasurePolicy, secondRowPolicy);
                    P.d_2.O(composer, setLocalMap, secondRowLocalMap);
                    if (composer.O || !Intrinsics.areEqual(composer.I(), secondRowKeyHash)) {
                        A5.o_2.q(secondRowKeyHash, composer, secondRowKeyHash, setCompositeKeyHash);
                    }
                    A5.o_2.r(0, secondRowContent, new A0_2(composer), composer, 2058660585);
                    // The third tile gets the same modifier as the one-option case and the 0xc30
                    // flags, so both its index and modifier groups are filled.
                    QuizOption((Z6.Chord) options.get(2), 2, controller,
                            androidx.compose.foundation.layout.b_2.c(androidx.compose.foundation.layout.b_2.j(100, 200),
                                    optionHeight),
                            composer, controllerFlags | 0xc30);
                    A5.o_2.t(composer, false, true, false, false);
                    composer.q(false);
                    break;
                }
                default: {
                    b0.k baseModifier = b0.k.a;
                    composer.S(1854660768);
                    FillElement fillMaxWidth = androidx.compose.foundation.layout.b_2.a;
                    C.d_2 startArrangement = C.i_2.a;
                    C.f_2 rowArrangement = new C.f_2(gap);
                    composer.T(693286680);
                    G_2 rowPolicy = C.N_2.a(rowArrangement, verticalAlignment, composer);
                    composer.T(-1323940314);
                    int compositeKeyHash = composer.P_3;
                    j0_2 localMap = composer.m();
                    w0.j.y_3.getClass();
                    w0.n_2 constructor = w0.i_2.b;
                    X.b_2 rowContent = T_2.h(fillMaxWidth);
                    composer.W();
                    if (composer.O) {
                        composer.l(constructor);
                    } else {
                        composer.f0();
                    }
                    w0.h_2 setMeasurePolicy = w0.i_2.e;
                    P.d_2.O(composer, setMeasurePolicy, rowPolicy);
                    w0.h_2 setLocalMap = w0.i_2.d;
                    P.d_2.O(composer, setLocalMap, localMap);
                    w0.h_2 setCompositeKeyHash = w0.i_2.f;
                    if (composer.O || !Intrinsics.areEqual(composer.I(), compositeKeyHash)) {
                        A5.o_2.q(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash);
                    }
                    A5.o_2.r(0, rowContent, new A0_2(composer), composer, 2058660585);
                    Z6.Chord firstOption = (Z6.Chord) options.get(0);
                    b0.n_2 firstModifier = androidx.compose.foundation.layout.b_2.c(O_2.a(), optionHeight);
                    int optionFlags = dirty << 3 & 0x380 | 0x30;
                    QuizOption(firstOption, 0, controller, firstModifier, composer, optionFlags);
                    QuizOption((Z6.Chord) options.get(1), 1, controller,
                            androidx.compose.foundation.layout.b_2.c(O_2.a(), optionHeight), composer, optionFlags);
                    A5.o_2.t(composer, false, true, false, false);
                    no.nordicsemi.android.support.v18.scanner.c_2.e(composer,
                            androidx.compose.foundation.layout.b_2.c(baseModifier, gap));
                    // Unlike the three-option case, this second row spaces its two tiles by the
                    // gap instead of centering them.
                    C.f_2 secondRowArrangement = new C.f_2(gap);
                    composer.T(693286680);
                    G_2 secondRowPolicy = C.N_2.a(secondRowArrangement, verticalAlignment, composer);
                    composer.T(-1323940314);
                    int secondRowKeyHash = composer.P_3;
                    j0_2 secondRowLocalMap = composer.m();
                    X.b_2 secondRowContent = T_2.h(fillMaxWidth);
                    composer.W();
                    if (composer.O) {
                        composer.l(constructor);
                    } else {
                        composer.f0();
                    }
                    P.d_2.O(composer, setMeasurePolicy, secondRowPolicy);
                    P.d_2.O(composer, setLocalMap, secondRowLocalMap);
                    if (composer.O || !Intrinsics.areEqual(composer.I(), secondRowKeyHash)) {
                        A5.o_2.q(secondRowKeyHash, composer, secondRowKeyHash, setCompositeKeyHash);
                    }
                    A5.o_2.r(0, secondRowContent, new A0_2(composer), composer, 2058660585);
                    // Tiles 2 and 3 reuse optionFlags, which fills the index group but not the
                    // modifier group, so their modifiers are tested on each pass.
                    QuizOption((Z6.Chord) options.get(2), 2, controller,
                            androidx.compose.foundation.layout.b_2.c(O_2.a(), optionHeight), composer, optionFlags);
                    QuizOption((Z6.Chord) options.get(3), 3, controller,
                            androidx.compose.foundation.layout.b_2.c(O_2.a(), optionHeight), composer, optionFlags);
                    A5.o_2.t(composer, false, true, false, false);
                    composer.q(false);
                    break;
                }
            }
        }
        o0_2 scope = composer.s();
        if (scope != null) {
            scope.d = new ComposableLambda(options, controller, changed);
        }
    }

    /**
     * Draws a clickable card that flips. The animated flipProgress sets a rotation of progress ×
     * 180 and a scale of 1 − sin(progress × π) × 0.3 through a layer lambda. The card holds an
     * empty headline, a Play icon of size 50 and a progress bar 72 wide whose value is always 0.2.
     * Tapping the card runs QuizActionLambda action 1 on the controller.
     */
    public static final void QuizTrophyAnimation(QuizController controller, b0.n_2 modifier, P.p_2 composer,
                                                 int changed) {
        composer.U(1540173968);
        // Both groups are always tested, even if the caller filled them: f(controller) adds 4 or
        // 2, and f(modifier) adds 32 or 16.
        int dirty = changed | (composer.f(controller) ? 4 : 2) | (composer.f(modifier) ? 32 : 16);
        if ((dirty & 0x13) == 18 && composer.z()) {
            composer.N();
        } else {
            if (((ChordQuizUiState) P.d_2.t(controller.getUiState(), composer).getValue()).hasAnswered) {
                controller.getCurrentChord();
            }
            controller.getCurrentChord();
            f0_2 tween = y.e_2.l(400, 2, z_2.a);
            S_2 unspecifiedSpec = y.h_2.a_3;
            composer.T(668842840);
            S_2 defaultSpec = y.h_2.a_3;
            composer.T(841393662);
            Object empty = P.l_2.a;
            y.l_2 animationSpec;
            // animationSpec is the tween unless the tween is the same object as y.h_2.a_3. Only in
            // that case is the spec from y.e_2.k(3, 0.01F) used, read back from composer.I() or
            // rebuilt when the threshold test or the P.l_2.a check calls for it.
            if (tween == defaultSpec) {
                Float threshold = 0.01F;
                composer.T(1157296644);
                boolean thresholdChanged = composer.f(threshold);
                Object cachedSpec = composer.I();
                if (thresholdChanged || cachedSpec == empty) {
                    cachedSpec = y.e_2.k(3, 0.01F);
                    composer.c0(cachedSpec);
                }
                composer.q(false);
                animationSpec = (y.l_2) cachedSpec;
            } else {
                animationSpec = tween;
            }
            composer.q(false);
            // The animated value starts at 0 under the label "flip", and its current value drives
            // both rotation and scale below.
            R0_2 flipProgress = y.h_2.a(0.0F, h0_2.a, animationSpec, 0.01F, "flip", composer, 24576, 0);
            composer.q(false);
            // Examples: progress 0 gives 0 degrees, 0.5 gives 90 and 1 gives 180.
            float rotation = ((Number) flipProgress.getValue()).floatValue() * 180.0F;
            // Card shrinks by up to 30% halfway through the flip.
            float scale = 1.0F - (float) Math.sin(((Number) flipProgress.getValue()).floatValue() * 3.141592653589793)
                    * 0.3F;
            // The caller's modifier gets a full-width fill and padding 12, and the result is
            // clipped to a 16 corner shape.
            b0.n_2 paddedModifier = androidx.compose.foundation.layout.a_2.e(
                    modifier.e(androidx.compose.foundation.layout.b_2.a), 0.0F, 12, 1);
            float cardCornerRadius = 16;
            b0.n_2 clippedModifier = g8.a_2.p(paddedModifier, G.e_2.a(cardCornerRadius));
            composer.T(733328855);
            b0.f_2 topStart = b0.b_2.z;
            G_2 outerPolicy = C.n_2.b(topStart, false, composer);
            composer.T(-1323940314);
            int outerKeyHash = composer.P_3;
            j0_2 outerLocalMap = composer.m();
            w0.j.y_3.getClass();
            w0.n_2 constructor = w0.i_2.b;
            X.b_2 outerContent = T_2.h(clippedModifier);
            composer.W();
            if (composer.O) {
                composer.l(constructor);
            } else {
                composer.f0();
            }
            w0.h_2 setMeasurePolicy = w0.i_2.e;
            P.d_2.O(composer, setMeasurePolicy, outerPolicy);
            w0.h_2 setLocalMap = w0.i_2.d;
            P.d_2.O(composer, setLocalMap, outerLocalMap);
            w0.h_2 setCompositeKeyHash = w0.i_2.f;
            if (composer.O || !Intrinsics.areEqual(composer.I(), outerKeyHash)) {
                A5.o_2.q(outerKeyHash, composer, outerKeyHash, setCompositeKeyHash);
            }
            A5.o_2.r(0, outerContent, new A0_2(composer), composer, 2058660585);
            G.d_2 shape = G.e_2.a(cardCornerRadius);
            b0.k baseModifier = b0.k.a;
            FillElement fillMaxSize = androidx.compose.foundation.layout.b_2.b;
            composer.S(1511531191);
            // The bitwise | again makes all three checks run. Any change in rotation or scale
            // produces a new GraphicsLayerTransformLambda.
            boolean layerInvalid = composer.c(rotation) | composer.c(scale) | composer.f(shape);
            Object cachedLayer = composer.I();
            if (layerInvalid || cachedLayer == empty) {
                cachedLayer = new GraphicsLayerTransformLambda(rotation, scale, shape);
                composer.c0(cachedLayer);
            }
            d8.c_2 layerBlock = (d8.c_2) cachedLayer;
            composer.q(false);
            // The card background is h0.q_2.c passed through h0.q_2.b with 0.2F, drawn in the same
            // shape as the clip.
            b0.n_2 cardModifier = androidx.compose.foundation.a_2.b(
                    androidx.compose.ui.graphics.a_2.a(fillMaxSize, layerBlock), h0.q_2.b(h0.q_2.c, 0.2F), shape);
            composer.T(733328855);
            G_2 cardPolicy = C.n_2.b(topStart, false, composer);
            composer.T(-1323940314);
            int cardKeyHash = composer.P_3;
            j0_2 cardLocalMap = composer.m();
            X.b_2 cardContent = T_2.h(cardModifier);
            composer.W();
            if (composer.O) {
                composer.l(constructor);
            } else {
                composer.f0();
            }
            P.d_2.O(composer, setMeasurePolicy, cardPolicy);
            P.d_2.O(composer, setLocalMap, cardLocalMap);
            if (composer.O || !Intrinsics.areEqual(composer.I(), cardKeyHash)) {
                A5.o_2.q(cardKeyHash, composer, cardKeyHash, setCompositeKeyHash);
            }
            A5.o_2.r(0, cardContent, new A0_2(composer), composer, 2058660585);
            composer.S(1514613423);
            boolean progressChanged = composer.f(flipProgress);
            Object cachedTransform = composer.I();
            if (progressChanged || cachedTransform == empty) {
                // This second layer lambda is keyed only on the holder object. It holds
                // flipProgress itself rather than a number, so it is rebuilt only when the holder
                // test is true.
                cachedTransform = new GraphicsLayerLambda(flipProgress, 1);
                composer.c0(cachedTransform);
            }
            d8.c_2 transformBlock = (d8.c_2) cachedTransform;
            composer.q(false);
            b0.n_2 contentModifier = androidx.compose.ui.graphics.a_2.a(fillMaxSize, transformBlock);
            boolean clickEnabled = true;
            composer.S(1514616103);
            // Same reuse rule as the retry button in QuizScreen: the lambda is rebuilt only when
            // dirty & 0xe equals 4 or the value from composer.I() equals P.l_2.a.
            int controllerChanged = (dirty & 0xe) != 4 ? 0 : 1;
            Object cachedClick = composer.I();
            if (controllerChanged != 0 || cachedClick == empty) {
                cachedClick = new QuizActionLambda(controller, 1);
                composer.c0(cachedClick);
            }
            d8.a_2 onClick = (d8.a_2) cachedClick;
            composer.q(false);
            // Click handling is attached on top of the transformed content, with clickEnabled set
            // to true.
            b0.n_2 clickableModifier = androidx.compose.foundation.a_2.e(contentModifier, clickEnabled, onClick, 6);
            b0.f_2 centerAlignment = b0.b_2.A;
            composer.T(733328855);
            G_2 innerPolicy = C.n_2.b(centerAlignment, false, composer);
            composer.T(-1323940314);
            int innerKeyHash = composer.P_3;
            j0_2 innerLocalMap = composer.m();
            X.b_2 innerContent = T_2.h(clickableModifier);
            composer.W();
            if (composer.O) {
                composer.l(constructor);
            } else {
                composer.f0();
            }
            P.d_2.O(composer, setMeasurePolicy, innerPolicy);
            P.d_2.O(composer, setLocalMap, innerLocalMap);
            if (composer.O || !Intrinsics.areEqual(composer.I(), innerKeyHash)) {
                A5.o_2.q(innerKeyHash, composer, innerKeyHash, setCompositeKeyHash);
            }
            A5.o_2.r(0, innerContent, new A0_2(composer), composer, 2058660585);
            b0.d_2 horizontalAlignment = b0.b_2.F;
            C.c_2 verticalArrangement = C.i_2.d;
            composer.T(-483455358);
            G_2 columnPolicy = C.r.a(verticalArrangement, horizontalAlignment, composer);
            composer.T(-1323940314);
            int columnKeyHash = composer.P_3;
            j0_2 columnLocalMap = composer.m();
            X.b_2 columnContent = T_2.h(baseModifier);
            composer.W();
            if (composer.O) {
                composer.l(constructor);
            } else {
                composer.f0();
            }
            P.d_2.O(composer, setMeasurePolicy, columnPolicy);
            P.d_2.O(composer, setLocalMap, columnLocalMap);
            if (composer.O || !Intrinsics.areEqual(composer.I(), columnKeyHash)) {
                A5.o_2.q(columnKeyHash, composer, columnKeyHash, setCompositeKeyHash);
            }
            // Starts the column's content by calling f directly and then T(2058660585), where the
            // other nodes pass the same number to A5.o_2.r.
            columnContent.f(new A0_2(composer), composer, 0);
            composer.T(2058660585);
            no.nordicsemi.android.support.v18.scanner.c_2.e(composer, C.s_2.a());
            controller.getCurrentChord();
            E0.w_2 headlineSmall = ((K0_2) composer.k(L0_2.a)).g;
            P0.g_2 textAlign = new P0.g_2(3);
            long textColor = white;
            // The headline text is an empty string.
            J0_2.b("", null, textColor, 0L, 0L, textAlign, 0L, 0, false, 0, 0, headlineSmall, composer, 384, 0, 65018);
            no.nordicsemi.android.support.v18.scanner.c_2.e(composer,
                    androidx.compose.foundation.layout.b_2.c(baseModifier, 24));
            L_2.b(p0.c_2.v(), "Play", androidx.compose.foundation.layout.b_2.f(baseModifier, 50), textColor, composer,
                    3504, 0);
            no.nordicsemi.android.support.v18.scanner.c_2.e(composer, C.s_2.a());
            controller.getCurrentChord();
            // coerceIn(0, 1, 5) clamps 0 into the range 1 to 5, which gives 1, so progress is
            // always 1 / 5.0 = 0.2F.
            float progress = RangesKt.coerceIn(0, 1, 5) / 5.0F;
            composer.S(-1488898468);
            // Because progress is always 0.2, the supplier lambda is built on the first pass and
            // then read back from composer.I().
            boolean fractionChanged = composer.c(progress);
            Object cachedProgress = composer.I();
            if (fractionChanged || cachedProgress == empty) {
                cachedProgress = (d8.a_2) () -> Float.valueOf(progress);
                composer.c0(cachedProgress);
            }
            d8.a_2 progressSupplier = (d8.a_2) cachedProgress;
            composer.q(false);
            // A bar 72 wide and 4 high, clipped with corner 2. Its two colors are white passed
            // through h0.q_2.b with 0.8F and 0.2F.
            q0_2.b(progressSupplier,
                    g8.a_2.p(androidx.compose.foundation.layout.b_2.c(androidx.compose.foundation.layout.b_2.i(72), 4),
                            G.e_2.a(2)),
                    h0.q_2.b(textColor, 0.8F), h0.q_2.b(textColor, 0.2F), composer, 3456);
            // The bottom spacer uses cardCornerRadius, 16, as its height.
            no.nordicsemi.android.support.v18.scanner.c_2.e(composer,
                    androidx.compose.foundation.layout.b_2.c(baseModifier, cardCornerRadius));
            // These closing calls pair with the column, inner box, card box and outer box opened
            // above, innermost first, and need to stay in this order.
            composer.q(false);
            composer.q(true);
            A5.o_2.t(composer, false, false, false, true);
            composer.q(false);
            composer.q(false);
            composer.S(1514674825);
            A5.o_2.t(composer, false, false, true, false);
            A5.o_2.t(composer, false, false, true, false);
            composer.q(false);
        }
        o0_2 scope = composer.s();
        if (scope != null) {
            scope.d = new app.playlist.ComposableWrapper(controller, modifier, changed, 1);
        }
    }

    /**
     * Reads the state holder and the current chord but lays out no node itself. The d field gets a
     * ComposableLambda with tag 2 on the skip path and tag 1 after the reads.
     */
    public static final void QuizActions(QuizController controller, d8.a_2 onBack, P.p_2 composer, int changed) {
        composer.U(-284965545);
        int dirty = changed | (composer.f(controller) ? 4 : 2);
        // The flag value is built inline: the onBack group is added only when the caller left 0x30
        // empty, and then the usual 0x13 == 18 test applies.
        if ((((changed & 0x30) == 0 ? dirty | (composer.h(onBack) ? 32 : 16) : dirty) & 0x13) == 18
                && composer.z()) {
            composer.N();
            o0_2 skippedScope = composer.s();
            if (skippedScope != null) {
                skippedScope.d = new ComposableLambda(controller, onBack, changed, 2);
            }
            return;
        }
        P.d_2.t(controller.getUiState(), composer);
        controller.getCurrentChord();
        o0_2 scope = composer.s();
        if (scope != null) {
            scope.d = new ComposableLambda(controller, onBack, changed, 1);
        }
    }

    /**
     * Results page: back button, title, score line, one to three trophies, a per-level breakdown
     * when difficultyStats has entries, and a finish button.
     */
    public static final void QuizResults(QuizController controller, d8.a_2 onBack, P.p_2 composer, int changed) {
        composer.U(1085365125);
        int controllerFlags = changed | (composer.f(controller) ? 4 : 2);
        // Same flag build as QuizScreen: the controller is always tested with f, and onBack is
        // tested with h only when the caller left 0x30 empty.
        int dirty = (changed & 0x30) == 0 ? controllerFlags | (composer.h(onBack) ? 32 : 16) : controllerFlags;
        if ((dirty & 0x13) == 18 && composer.z()) {
            composer.N();
        } else {
            R0_2 uiState$delegate = P.d_2.t(controller.getUiState(), composer);
            // One to three trophies depending on the share of correct answers.
            int trophyCount;
            // Together the two tests require totalAnswered to be above 0. A count of zero or less
            // gives one trophy without any division.
            if (((ChordQuizUiState) uiState$delegate.getValue()).totalAnswered != 0
                    && ((ChordQuizUiState) uiState$delegate.getValue()).totalAnswered > 0) {
                // The integer score is multiplied by 100 and then divided as a float. Examples: 9
                // of 10 is 90, over 80, so three trophies; exactly 80 is not over 80, so two; 7 of
                // 10 is 70, so two; 6 of 10 is 60, so one.
                float percent = (float) (((ChordQuizUiState) uiState$delegate.getValue()).score * 100)
                        / ((ChordQuizUiState) uiState$delegate.getValue()).totalAnswered;
                if (percent > 80.0F) {
                    trophyCount = 3;
                } else if (percent > 60.0F) {
                    trophyCount = 2;
                } else {
                    trophyCount = 1;
                }
            } else {
                trophyCount = 1;
            }
            b0.k baseModifier = b0.k.a;
            FillElement fillMaxSize = androidx.compose.foundation.layout.b_2.b;
            h0.q_2[] gradientColors = new h0.q_2[2];
            // The top of the results gradient is the base color passed through h0.q_2.b with 0.7F,
            // and the bottom is h0.q_2.b.
            long topColor = h0.q_2.b(h0.m_2.c(4282894972L), 0.7F);
            gradientColors[0] = new h0.q_2(topColor);
            long bottomColor = h0.q_2.b;
            gradientColors[1] = new h0.q_2(bottomColor);
            b0.n_2 screenModifier = b0.a_2.b(
                    androidx.compose.foundation.a_2.a(fillMaxSize, f_2.t(CollectionsKt.listOf(gradientColors))), new D_2(3, 9));
            float smallPadding = 16;
            float largeSpacing = 24;
            // The outer padding values are largeSpacing 24 and smallPadding 16, passed in that
            // order.
            b0.n_2 paddedModifier = androidx.compose.foundation.layout.a_2.d(screenModifier, largeSpacing, smallPadding);
            b0.d_2 horizontalAlignment = b0.b_2.F;
            composer.T(-483455358);
            G_2 columnPolicy = C.r.a(C.i_2.c, horizontalAlignment, composer);
            composer.T(-1323940314);
            int columnKeyHash = composer.P_3;
            j0_2 columnLocalMap = composer.m();
            w0.j.y_3.getClass();
            w0.n_2 constructor = w0.i_2.b;
            X.b_2 columnContent = T_2.h(paddedModifier);
            composer.W();
            if (composer.O) {
                composer.l(constructor);
            } else {
                composer.f0();
            }
            w0.h_2 setMeasurePolicy = w0.i_2.e;
            P.d_2.O(composer, setMeasurePolicy, columnPolicy);
            w0.h_2 setLocalMap = w0.i_2.d;
            P.d_2.O(composer, setLocalMap, columnLocalMap);
            w0.h_2 setCompositeKeyHash = w0.i_2.f;
            if (composer.O || !Intrinsics.areEqual(composer.I(), columnKeyHash)) {
                A5.o_2.q(columnKeyHash, composer, columnKeyHash, setCompositeKeyHash);
            }
            A5.o_2.r(0, columnContent, new A0_2(composer), composer, 2058660585);
            FillElement fillMaxWidth = androidx.compose.foundation.layout.b_2.a;
            b0.e_2 topBarAlignment = b0.b_2.C;
            composer.T(693286680);
            G_2 topBarPolicy = C.N_2.a(C.i_2.a, topBarAlignment, composer);
            composer.T(-1323940314);
            int topBarKeyHash = composer.P_3;
            j0_2 topBarLocalMap = composer.m();
            X.b_2 topBarContent = T_2.h(fillMaxWidth);
            composer.W();
            if (composer.O) {
                composer.l(constructor);
            } else {
                composer.f0();
            }
            P.d_2.O(composer, setMeasurePolicy, topBarPolicy);
            P.d_2.O(composer, setLocalMap, topBarLocalMap);
            if (composer.O || !Intrinsics.areEqual(composer.I(), topBarKeyHash)) {
                A5.o_2.q(topBarKeyHash, composer, topBarKeyHash, setCompositeKeyHash);
            }
            A5.o_2.r(0, topBarContent, new A0_2(composer), composer, 2058660585);
            // dirty >> 3 & 0xe moves the onBack group from 0x70 down into 0xe for the button's
            // first parameter, so 0x20 becomes 0x4. 0x30000 is then added unchanged.
            M.p_2.e(onBack, null, false, null, null, QuizComposableSingletons.backButtonContent, composer,
                    dirty >> 3 & 0xe | 0x30000);
            A5.o_2.t(composer, false, true, false, false);
            androidx.compose.runtime.CompositionLocal typography = L0_2.a;
            E0.w_2 titleMedium = ((K0_2) composer.k(typography)).f;
            float smallSpacing = 12;
            // The title gets top padding of 12 and no other padding.
            b0.n_2 titleModifier = androidx.compose.foundation.layout.a_2.f(baseModifier, 0.0F, smallSpacing, 0.0F, 0.0F,
                    13);
            long textColor = white;
            J0_2.b("Quiz Complete", titleModifier, textColor, 0L, 0L, null, 0L, 0, false, 0, 0, titleMedium, composer,
                    438, 0, 65528);
            // Example: score 7 with totalAnswered 10 gives "7 / 10 correct"; when both are zero it
            // reads "0 / 0 correct".
            String scoreText = ((ChordQuizUiState) uiState$delegate.getValue()).score + " / "
                    + ((ChordQuizUiState) uiState$delegate.getValue()).totalAnswered + " correct";
            E0.w_2 headlineSmall = ((K0_2) composer.k(typography)).g;
            J0_2.b(scoreText, androidx.compose.foundation.layout.a_2.f(baseModifier, 0.0F, smallSpacing, 0.0F, 0.0F, 13),
                    textColor, 0L, 0L, null, 0L, 0, false, 0, 0, headlineSmall, composer, 432, 0, 65528);
            b0.n_2 trophyRowModifier = androidx.compose.foundation.layout.a_2.f(baseModifier, 0.0F, largeSpacing, 0.0F,
                    0.0F, 13);
            // The 8 serves both as the spacing between trophies and as the corner size of the
            // stats panel.
            float trophySpacing = 8;
            C.f_2 trophyArrangement = new C.f_2(trophySpacing);
            composer.T(693286680);
            b0.e_2 centerVertically = b0.b_2.B;
            G_2 trophyRowPolicy = C.N_2.a(trophyArrangement, centerVertically, composer);
            composer.T(-1323940314);
            int trophyRowKeyHash = composer.P_3;
            j0_2 trophyRowLocalMap = composer.m();
            X.b_2 trophyRowContent = T_2.h(trophyRowModifier);
            composer.W();
            if (composer.O) {
                composer.l(constructor);
            } else {
                composer.f0();
            }
            P.d_2.O(composer, setMeasurePolicy, trophyRowPolicy);
            P.d_2.O(composer, setLocalMap, trophyRowLocalMap);
            if (composer.O || !Intrinsics.areEqual(composer.I(), trophyRowKeyHash)) {
                A5.o_2.q(trophyRowKeyHash, composer, trophyRowKeyHash, setCompositeKeyHash);
            }
            A5.o_2.r(0, trophyRowContent, new A0_2(composer), composer, 2058660585);
            composer.S(1405095405);
            // trophyCount is always 1, 2 or 3, so between one and three identical icons are drawn.
            for (int trophy = 0; trophy < trophyCount; trophy++) {
                // Trophy icon vector, built once and cached.
                l0.f_2 trophyIcon = o4.e_2.c;
                if (trophyIcon == null) {
                    // Builder for a 24 by 24 vector named "Filled.EmojiEvents".
                    l0.e_2 builder = new l0.e_2("Filled.EmojiEvents", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                    int defaultFillType = l0.G_2.a;
                    H_2 fill = new H_2(h0.q_2.b);
                    k0_2 path = new k0_2(2);
                    path.l(19.0F, 5.0F);
                    path.j(-2.0F);
                    path.p(3.0F);
                    path.i(7.0F);
                    path.q(2.0F);
                    path.i(5.0F);
                    path.h(3.9F, 5.0F, 3.0F, 5.9F, 3.0F, 7.0F);
                    path.q(1.0F);
                    // The l0.s_2 entries go into the same node list that the path calls fill, so
                    // their place in the outline follows the order of these statements, and moving
                    // one changes the shape.
                    ArrayList nodes = path.z;
                    nodes.add(new l0.s_2(0.0F, 2.55F, 1.92F, 4.63F, 4.39F, 4.94F));
                    nodes.add(new l0.s_2(0.63F, 1.5F, 1.98F, 2.63F, 3.61F, 2.96F));
                    path.p(19.0F);
                    path.i(7.0F);
                    path.q(2.0F);
                    path.j(10.0F);
                    path.q(-2.0F);
                    path.j(-4.0F);
                    path.q(-3.1F);
                    nodes.add(new l0.s_2(1.63F, -0.33F, 2.98F, -1.46F, 3.61F, -2.96F));
                    path.h(19.08F, 12.63F, 21.0F, 10.55F, 21.0F, 8.0F);
                    path.p(7.0F);
                    path.h(21.0F, 5.9F, 20.1F, 5.0F, 19.0F, 5.0F);
                    path.d();
                    path.l(5.0F, 8.0F);
                    path.p(7.0F);
                    path.j(2.0F);
                    path.q(3.82F);
                    path.h(5.84F, 10.4F, 5.0F, 9.3F, 5.0F, 8.0F);
                    path.d();
                    path.l(19.0F, 8.0F);
                    nodes.add(new l0.s_2(0.0F, 1.3F, -0.84F, 2.4F, -2.0F, 2.82F));
                    path.p(7.0F);
                    path.j(2.0F);
                    path.p(8.0F);
                    path.d();
                    // Adds the finished node list with its fill brush to the builder before b()
                    // produces the icon.
                    l0.e_2.a(builder, nodes, fill);
                    trophyIcon = builder.b();
                    // Stored in a static field, so later trophies and later calls skip the
                    // building above.
                    o4.e_2.c = trophyIcon;
                }
                // Each trophy is drawn at size 28 with a fixed tint color.
                L_2.b(trophyIcon, "Trophy", androidx.compose.foundation.layout.b_2.f(baseModifier, 28),
                        h0.m_2.c(4294956800L), composer, 3504, 0);
            }
            A5.o_2.t(composer, false, false, true, false);
            composer.q(false);
            composer.S(1335679126);
            // The whole stats panel, including the "By difficulty" heading, is left out when
            // difficultyStats is empty.
            boolean noStats = ((ChordQuizUiState) uiState$delegate.getValue()).difficultyStats.isEmpty();
            c5.e_2 rectangleShape = h0.m_2.a;
            if (!noStats) {
                // Stats panel: full width, 24 below the trophies, clipped to corner 8, with
                // background h0.q_2.b passed through h0.q_2.b with 0.3F and inner padding 16.
                b0.n_2 statsModifier = androidx.compose.foundation.layout.a_2.c(androidx.compose.foundation.a_2.b(
                        g8.a_2.p(androidx.compose.foundation.layout.a_2.f(androidx.compose.foundation.layout.b_2.a,
                                0.0F, largeSpacing, 0.0F, 0.0F, 13), G.e_2.a(trophySpacing)),
                        h0.q_2.b(h0.q_2.b, 0.3F), rectangleShape), smallPadding);
                composer.T(-483455358);
                G_2 statsPolicy = C.r.a(C.i_2.c, b0.b_2.E, composer);
                composer.T(-1323940314);
                int statsKeyHash = composer.P_3;
                j0_2 statsLocalMap = composer.m();
                w0.j.y_3.getClass();
                w0.n_2 statsConstructor = w0.i_2.b;
                X.b_2 statsContent = T_2.h(statsModifier);
                composer.W();
                if (composer.O) {
                    composer.l(statsConstructor);
                } else {
                    composer.f0();
                }
                P.d_2.O(composer, w0.i_2.e, statsPolicy);
                P.d_2.O(composer, w0.i_2.d, statsLocalMap);
                w0.h_2 setStatsKeyHash = w0.i_2.f;
                if (composer.O || !Intrinsics.areEqual(composer.I(), statsKeyHash)) {
                    A5.o_2.q(statsKeyHash, composer, statsKeyHash, setStatsKeyHash);
                }
                A5.o_2.r(0, statsContent, new A0_2(composer), composer, 2058660585);
                E0.w_2 labelStyle = ((K0_2) composer.k(L0_2.a)).i;
                J0_2.b("By difficulty", null, white, 0L, 0L, null, 0L, 0, false, 0, 0, labelStyle, composer, 390, 0,
                        65530);
                no.nordicsemi.android.support.v18.scanner.c_2.e(composer,
                        androidx.compose.foundation.layout.b_2.c(baseModifier, smallSpacing));
                composer.S(1405126641);
                // The keys of difficultyStats are sorted ascending before display, so the rows
                // appear in level order whatever order the map returns them in.
                Iterable levels = (Iterable) ((ChordQuizUiState) uiState$delegate.getValue()).difficultyStats.keySet();
                Intrinsics.checkNotNullParameter(levels, "<this>");
                List sortedLevels;
                if (levels instanceof Collection) {
                    Collection levelCollection = (Collection) levels;
                    // Zero or one key needs no sort and is copied into a list. Larger collections
                    // go through an array sorted with Arrays.sort in natural order. Example: keys
                    // 3, 1, 2 give rows for levels 1, 2, 3.
                    if (levelCollection.size() <= 1) {
                        sortedLevels = CollectionsKt.toList(levels);
                    } else {
                        Object[] levelArray = levelCollection.toArray(new Comparable[0]);
                        Comparable[] comparables = (Comparable[]) levelArray;
                        Intrinsics.checkNotNullParameter(comparables, "<this>");
                        if (comparables.length > 1) {
                            Arrays.sort(comparables);
                        }
                        sortedLevels = ArraysKt.asList(levelArray);
                    }
                } else {
                    // Keys that are not a Collection go through a mutable list and
                    // Collections.sort.
                    sortedLevels = CollectionsKt.toMutableList(levels);
                    if (((ArrayList) sortedLevels).size() > 1) {
                        Collections.sort(sortedLevels);
                    }
                }
                for (Number level : (List<Number>) sortedLevels) {
                    int levelValue = level.intValue();
                    // The level is boxed back into an Integer for the lookup. A missing entry
                    // falls back to a pair of zeros and shows as "0 / 0".
                    Q7.i_2 counts = (Q7.i_2) ((ChordQuizUiState) uiState$delegate.getValue()).difficultyStats.get(levelValue);
                    if (counts == null) {
                        counts = new Q7.i_2(0, 0);
                    }
                    // Field z is read as the correct count and A as the level's total, so a pair
                    // built as (3, 4) prints "3 / 4".
                    int correctCount = ((Number) counts.z).intValue();
                    int levelTotal = ((Number) counts.A).intValue();
                    b0.n_2 rowModifier = androidx.compose.foundation.layout.a_2.e(
                            androidx.compose.foundation.layout.b_2.a, 0.0F, 4, 1);
                    C.c_2 spaceBetween = C.i_2.e;
                    composer.T(693286680);
                    G_2 levelRowPolicy = C.N_2.a(spaceBetween, centerVertically, composer);
                    composer.T(-1323940314);
                    int levelKeyHash = composer.P_3;
                    j0_2 levelLocalMap = composer.m();
                    w0.j.y_3.getClass();
                    w0.n_2 levelConstructor = w0.i_2.b;
                    X.b_2 levelContent = T_2.h(rowModifier);
                    composer.W();
                    if (composer.O) {
                        composer.l(levelConstructor);
                    } else {
                        composer.f0();
                    }
                    P.d_2.O(composer, w0.i_2.e, levelRowPolicy);
                    P.d_2.O(composer, w0.i_2.d, levelLocalMap);
                    w0.h_2 setLevelKeyHash = w0.i_2.f;
                    if (composer.O || !Intrinsics.areEqual(composer.I(), levelKeyHash)) {
                        A5.o_2.q(levelKeyHash, composer, levelKeyHash, setLevelKeyHash);
                    }
                    levelContent.f(new A0_2(composer), composer, 0);
                    composer.T(2058660585);
                    // The label is built by N_2.l from the level number and the "Level " prefix.
                    String levelLabel = N_2.l(levelValue, "Level ");
                    androidx.compose.runtime.CompositionLocal levelTypography = L0_2.a;
                    E0.w_2 levelStyle = ((K0_2) composer.k(levelTypography)).k;
                    long levelTextColor = white;
                    J0_2.b(levelLabel, null, levelTextColor, 0L, 0L, null, 0L, 0, false, 0, 0, levelStyle, composer, 384,
                            0, 65530);
                    J0_2.b(correctCount + " / " + levelTotal, null, levelTextColor, 0L, 0L, null, 0L, 0, false, 0, 0,
                            ((K0_2) composer.k(levelTypography)).i, composer, 384, 0, 65530);
                    A5.o_2.t(composer, false, true, false, false);
                }
                A5.o_2.t(composer, false, false, true, false);
                composer.q(false);
            }
            // Closes the S(1335679126) group whether or not the stats panel was drawn.
            composer.q(false);
            no.nordicsemi.android.support.v18.scanner.c_2.e(composer, C.s_2.a());
            composer.S(1335730855);
            // Same reuse rule as the retry lambda in QuizScreen: the lambda is rebuilt only when
            // the controller group equals 4 or the value from composer.I() equals P.l_2.a. Action
            // 3 is used here.
            int controllerChanged = (dirty & 0xe) != 4 ? 0 : 1;
            Object cachedFinish = composer.I();
            if (controllerChanged != 0 || cachedFinish == P.l_2.a) {
                cachedFinish = new QuizActionLambda(controller, 3);
                composer.c0(cachedFinish);
            }
            d8.a_2 onFinish = (d8.a_2) cachedFinish;
            composer.q(false);
            // The finish button spans the full width at height 56, is clipped to corner 12 and has
            // background h0.q_2.d.
            M.p_2.i(onFinish,
                    androidx.compose.foundation.a_2.b(
                            g8.a_2.p(androidx.compose.foundation.layout.b_2.c(androidx.compose.foundation.layout.b_2.a,
                                    56), G.e_2.a(smallSpacing)), h0.q_2.d, rectangleShape),
                    false, null, null, null, null, QuizComposableSingletons.finishButtonContent, composer, 805306368, 508);
            A5.o_2.t(composer, false, true, false, false);
        }
        o0_2 scope = composer.s();
        if (scope != null) {
            // Stores controller, onBack and the caller's changed value, with tag 3.
            scope.d = new ComposableLambda(controller, onBack, changed, 3);
        }
    }
}
