/*
 * Wraps a Compose Composer and forwards each call to it. O and P_3 are copies taken by sync, not
 * live reads like Compose's getInserting and getCompoundKeyHash, so they match the composer only
 * after a call that syncs.
 */
package P;

import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Applier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionContext;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ControlledComposition;
import androidx.compose.runtime.MovableContent;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.RecomposeScope;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.tooling.CompositionData;

/**
 * Thin class for Compose's Composer under its obfuscated name: it is a Composer itself (each call
 * goes on to the composer Compose handed over) and also answers to the short names the app's
 * composables use. O (inserting) and P_3 (compound key hash) are fields there, so they are
 * refreshed after every call that can change them.
 */
public class p_2 implements Composer {
    public final Composer composer;
    /** Whether the composer is inserting new content (getInserting). */
    public boolean O;
    /** The compound key hash of the current group (getCompoundKeyHash). */
    public int P_3;

    public p_2(Composer composer) {
        this.composer = composer;
        sync();
    }

    /** The composer as a p_2, wrapping it when Compose handed over its own. */
    public static p_2 of(Object composer) {
        if (composer instanceof p_2) {
            return (p_2) composer;
        }
        // A raw Composer gets a new wrapper on every call, so two calls with the same composer
        // give two objects whose fields are synced separately.
        return new runtime.Composer((Composer) composer);
    }

    /**
     * Reads both values again from the wrapped composer. Calls that do not end here, such as
     * rememberedValue, startDefaults or apply, leave O and P_3 as they were.
     */
    private void sync() {
        this.O = composer.getInserting();
        this.P_3 = composer.getCompoundKeyHash();
    }

    // Short names.

    /** startReplaceableGroup. */
    public final void T(int key) {
        composer.startReplaceableGroup(key);
        sync();
    }

    /** startReplaceGroup. */
    public final void S(int key) {
        composer.startReplaceGroup(key);
        sync();
    }

    /** Ends the current replace group (end(false)). */
    public final void q(boolean isNode) {
        if (isNode) {
            composer.endNode();
        } else {
            composer.endReplaceableGroup();
        }
        sync();
    }

    /** startRestartGroup. */
    public final p_2 U(int key) {
        composer.startRestartGroup(key);
        sync();
        return this;
    }

    /** endRestartGroup: the scope to hand the recomposition lambda, or null. */
    public final o0_2 s() {
        ScopeUpdateScope scope = composer.endRestartGroup();
        sync();
        // Compose hands back the scope for the caller to register a block. Here the o0_2 registers
        // its own block at once, and that block runs whatever the o0_2's d holds at recomposition.
        return scope == null ? null : new o0_2(scope);
    }

    /** rememberedValue. */
    public final Object I() {
        return composer.rememberedValue();
    }

    /** updateRememberedValue. */
    public final void c0(Object value) {
        composer.updateRememberedValue(value);
    }

    /** getCurrentCompositionLocalMap. */
    public final j0_2 m() {
        // Unlike Compose, which returns the map itself, each call wraps the current map in a new
        // j0_2, and d_2.O unwraps it again before giving it to the node.
        return new j0_2(composer.getCurrentCompositionLocalMap());
    }

    /** createNode. */
    public final void l(Function0 factory) {
        composer.createNode(factory);
        sync();
    }

    /** useNode. */
    public final void f0() {
        composer.useNode();
        sync();
    }

    /** startReusableNode. */
    public final void W() {
        composer.startReusableNode();
        sync();
    }

    /** getSkipping. */
    public final boolean z() {
        return composer.getSkipping();
    }

    /** skipToGroupEnd. */
    public final void N() {
        composer.skipToGroupEnd();
        sync();
    }

    /** consume; Material 3's Typography comes back as M.K0_2 and its ColorScheme as M.l_2, the types the app reads them as. */
    public final Object k(CompositionLocal local) {
        Object value = composer.consume(local);
        if (value instanceof androidx.compose.material3.Typography) {
            return new M.K0_2((androidx.compose.material3.Typography) value);
        }
        if (value instanceof androidx.compose.material3.ColorScheme) {
            return new M.l_2((androidx.compose.material3.ColorScheme) value);
        }
        return value;
    }

    /** changed(Object). */
    public final boolean f(Object value) {
        return composer.changed(value);
    }

    /** changedInstance. */
    public final boolean h(Object value) {
        return composer.changedInstance(value);
    }

    /** changed(int). */
    public final boolean d(int value) {
        return composer.changed(value);
    }

    /** changed(float). */
    public final boolean c(float value) {
        return composer.changed(value);
    }

    // Composer.

    @Override
    public Applier<?> getApplier() {
        return composer.getApplier();
    }

    @Override
    public boolean getInserting() {
        return composer.getInserting();
    }

    @Override
    public boolean getSkipping() {
        return composer.getSkipping();
    }

    @Override
    public boolean getDefaultsInvalid() {
        return composer.getDefaultsInvalid();
    }

    @Override
    public RecomposeScope getRecomposeScope() {
        return composer.getRecomposeScope();
    }

    @Override
    public Object getRecomposeScopeIdentity() {
        return composer.getRecomposeScopeIdentity();
    }

    @Override
    public int getCompoundKeyHash() {
        return composer.getCompoundKeyHash();
    }

    @Override
    public void startReplaceableGroup(int key) {
        composer.startReplaceableGroup(key);
        sync();
    }

    @Override
    public void endReplaceableGroup() {
        composer.endReplaceableGroup();
        sync();
    }

    @Override
    public void startReplaceGroup(int key) {
        composer.startReplaceGroup(key);
        sync();
    }

    @Override
    public void endReplaceGroup() {
        composer.endReplaceGroup();
        sync();
    }

    @Override
    public void startMovableGroup(int key, Object dataKey) {
        composer.startMovableGroup(key, dataKey);
        sync();
    }

    @Override
    public void endMovableGroup() {
        composer.endMovableGroup();
        sync();
    }

    @Override
    public void startDefaults() {
        composer.startDefaults();
    }

    @Override
    public void endDefaults() {
        composer.endDefaults();
    }

    @Override
    public Composer startRestartGroup(int key) {
        composer.startRestartGroup(key);
        sync();
        // Returns the wrapper rather than the inner composer's answer, so calls chained on the
        // result still go through sync.
        return this;
    }

    @Override
    public ScopeUpdateScope endRestartGroup() {
        ScopeUpdateScope scope = composer.endRestartGroup();
        sync();
        return scope;
    }

    @Override
    public void insertMovableContent(MovableContent<?> value, Object parameter) {
        composer.insertMovableContent(value, parameter);
    }

    @Override
    public void insertMovableContentReferences(List references) {
        composer.insertMovableContentReferences(references);
    }

    @Override
    public void sourceInformation(String sourceInformation) {
        composer.sourceInformation(sourceInformation);
    }

    @Override
    public void sourceInformationMarkerStart(int key, String sourceInformation) {
        composer.sourceInformationMarkerStart(key, sourceInformation);
    }

    @Override
    public void sourceInformationMarkerEnd() {
        composer.sourceInformationMarkerEnd();
    }

    @Override
    public void skipToGroupEnd() {
        composer.skipToGroupEnd();
        sync();
    }

    @Override
    public void deactivateToEndGroup(boolean changed) {
        composer.deactivateToEndGroup(changed);
        sync();
    }

    @Override
    public void skipCurrentGroup() {
        composer.skipCurrentGroup();
        sync();
    }

    @Override
    public void startNode() {
        composer.startNode();
        sync();
    }

    @Override
    public void startReusableNode() {
        composer.startReusableNode();
        sync();
    }

    @Override
    public <T> void createNode(Function0<? extends T> factory) {
        composer.createNode(factory);
        sync();
    }

    @Override
    public void useNode() {
        composer.useNode();
        sync();
    }

    @Override
    public void endNode() {
        composer.endNode();
        sync();
    }

    @Override
    public void startReusableGroup(int key, Object dataKey) {
        composer.startReusableGroup(key, dataKey);
        sync();
    }

    @Override
    public void endReusableGroup() {
        composer.endReusableGroup();
        sync();
    }

    @Override
    public void disableReusing() {
        composer.disableReusing();
    }

    @Override
    public void enableReusing() {
        composer.enableReusing();
    }

    @Override
    public int getCurrentMarker() {
        return composer.getCurrentMarker();
    }

    @Override
    public void endToMarker(int marker) {
        composer.endToMarker(marker);
        sync();
    }

    @Override
    public <V, T> void apply(V value, Function2<? super T, ? super V, Unit> block) {
        composer.apply(value, block);
    }

    @Override
    public Object joinKey(Object left, Object right) {
        return composer.joinKey(left, right);
    }

    @Override
    public Object rememberedValue() {
        return composer.rememberedValue();
    }

    @Override
    public void updateRememberedValue(Object value) {
        composer.updateRememberedValue(value);
    }

    @Override
    public boolean changed(Object value) {
        return composer.changed(value);
    }

    @Override
    public boolean changed(boolean value) {
        return composer.changed(value);
    }

    @Override
    public boolean changed(char value) {
        return composer.changed(value);
    }

    @Override
    public boolean changed(byte value) {
        return composer.changed(value);
    }

    @Override
    public boolean changed(short value) {
        return composer.changed(value);
    }

    @Override
    public boolean changed(int value) {
        return composer.changed(value);
    }

    @Override
    public boolean changed(float value) {
        return composer.changed(value);
    }

    @Override
    public boolean changed(long value) {
        return composer.changed(value);
    }

    @Override
    public boolean changed(double value) {
        return composer.changed(value);
    }

    @Override
    public boolean changedInstance(Object value) {
        return composer.changedInstance(value);
    }

    @Override
    public void recordUsed(RecomposeScope scope) {
        composer.recordUsed(scope);
    }

    @Override
    public void recordSideEffect(Function0<Unit> effect) {
        composer.recordSideEffect(effect);
    }

    @Override
    public CompositionLocalMap getCurrentCompositionLocalMap() {
        return composer.getCurrentCompositionLocalMap();
    }

    @Override
    public <T> T consume(CompositionLocal<T> key) {
        return composer.consume(key);
    }

    @Override
    public void startProviders(ProvidedValue<?>[] values) {
        composer.startProviders(values);
        sync();
    }

    @Override
    public void endProviders() {
        composer.endProviders();
        sync();
    }

    @Override
    public void startProvider(ProvidedValue<?> value) {
        composer.startProvider(value);
        sync();
    }

    @Override
    public void endProvider() {
        composer.endProvider();
        sync();
    }

    @Override
    public CompositionData getCompositionData() {
        return composer.getCompositionData();
    }

    @Override
    public void collectParameterInformation() {
        composer.collectParameterInformation();
    }

    @Override
    public CompositionContext buildContext() {
        return composer.buildContext();
    }

    @Override
    public CoroutineContext getApplyCoroutineContext() {
        return composer.getApplyCoroutineContext();
    }

    @Override
    public ControlledComposition getComposition() {
        return composer.getComposition();
    }

    @Override
    public void disableSourceInformation() {
        composer.disableSourceInformation();
    }
}
