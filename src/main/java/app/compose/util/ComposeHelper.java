/*
 * Static helpers that each wrap a short, fixed sequence of calls: closing Compose groups and
 * nodes, restoring draw state, applying node setters, small float formulas, integer hash steps,
 * StringBuilder assembly and Bouncy Castle ASN.1 object creation. The class has no fields, so
 * nothing is kept between calls. Several helpers write into a StringBuilder or Composer supplied
 * by the caller, so their effects outlive the call.
 */
package app.compose.util;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.CompositionScopedCoroutineScopeCanceller;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.graphics.drawscope.DrawContext;
import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.unit.Dp;

import java.util.ArrayList;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.ASN1Sequence;

public abstract class ComposeHelper {
    /**
     * Restores the canvas before resetting the size, so it must be paired with an earlier canvas
     * save.
     */
    public static void restoreCanvasAndSize(DrawContext drawContext, long originalSize) {
        drawContext.getCanvas().restore();
        drawContext.setSize_uvyYCjk(originalSize);
    }

    /**
     * Closes the replace group before the node, and the returned flag lets the caller branch on
     * whether composition tracing is active.
     */
    public static boolean endReplaceGroupAndCheckTrace(Composer composer) {
        composer.endReplaceGroup();
        composer.endNode();
        return ComposerKt.isTraceInProgress();
    }

    /**
     * The content lambda runs with the changed flags boxed as an Integer, and it must finish
     * emitting before the node is closed.
     */
    public static boolean invokeAndCheckTrace(Composer composer, int changed, Function2 content) {
        content.invoke(composer, Integer.valueOf(changed));
        composer.endNode();
        return ComposerKt.isTraceInProgress();
    }

    /**
     * Example: value 2, scale 3, add 1 and multiply 4 give (6 + 1) * 4 = 28.
     */
    public static float multiplyAddScale(float value, float scale, float add, float multiply) {
        return (value * scale + add) * multiply;
    }

    /**
     * Example: x 10, originX 4, zoom 2 and offset 5 give 6 * 2 + 5 = 17.
     */
    public static float scaleDifferenceOffset(float x, float originX, float zoom, float currentOffsetX) {
        return (x - originX) * zoom + currentOffsetX;
    }

    /**
     * One step of a 31-style hash chain; int overflow wraps silently, which is acceptable for
     * hashing.
     */
    public static int hashCombineFloat(int hash, int prime, float value) {
        return (Float.hashCode(value) + hash) * prime;
    }

    public static int sumInts(int a, int b, int c, int d) {
        return a + b + c + d;
    }

    /**
     * Boolean.hashCode gives 1231 for true and 1237 for false, so hash 0 with prime 31 and true
     * yields 38161.
     */
    public static int hashCombineBoolean(int hash, int prime, boolean value) {
        return (Boolean.hashCode(value) + hash) * prime;
    }

    /**
     * The measured placeable is appended to the caller's list, but the returned sum adds the given
     * contribution and does not depend on the measurement.
     */
    public static int addMeasuredAndSum(Measurable measurable, long constraints, ArrayList list, int sum, int contribution) {
        list.add(measurable.measure_BRTryo0(constraints));
        return sum + contribution;
    }

    /**
     * Stores the canceller in the current remember slot and returns that same instance.
     */
    public static CompositionScopedCoroutineScopeCanceller rememberCoroutineScopeCanceller(CoroutineScope scope, Composer composer) {
        CompositionScopedCoroutineScopeCanceller canceller = new CompositionScopedCoroutineScopeCanceller(scope);
        composer.updateRememberedValue(canceller);
        return canceller;
    }

    /**
     * The argument named suffix goes first: value 5 with suffix "n=" gives "n=5". A null suffix
     * throws NullPointerException in the StringBuilder constructor.
     */
    public static String concatIntString(int value, String suffix) {
        return new StringBuilder(suffix).append(value).toString();
    }

    public static String concatIntStrings(int value, String prefix, String suffix) {
        return new StringBuilder(prefix).append(value).append(suffix).toString();
    }

    /**
     * Appends into the caller's builder, so the caller's builder keeps the added text after this
     * returns.
     */
    public static String concatLongStrings(long value, String middle, StringBuilder prefix) {
        prefix.append(value);
        prefix.append(middle);
        return prefix.toString();
    }

    public static String concatStringIntChar(String prefix, int value, char suffix) {
        return new StringBuilder(prefix).append(value).append(suffix).toString();
    }

    public static String concatMixed(String prefix, int value, String label, int total, String suffix) {
        return new StringBuilder(prefix).append(value).append(label).append(total).append(suffix).toString();
    }

    public static String concatStringLong(String prefix, long value) {
        return new StringBuilder(prefix).append(value).toString();
    }

    public static String appendFloatChar(StringBuilder prefix, float value, char suffix) {
        prefix.append(value);
        prefix.append(suffix);
        return prefix.toString();
    }

    public static String appendIntChar(StringBuilder prefix, int value, char suffix) {
        prefix.append(value);
        prefix.append(suffix);
        return prefix.toString();
    }

    public static String appendBooleanChar(StringBuilder prefix, boolean value, char suffix) {
        prefix.append(value);
        prefix.append(suffix);
        return prefix.toString();
    }

    public static String appendBooleanString(StringBuilder prefix, boolean value, String suffix) {
        prefix.append(value);
        prefix.append(suffix);
        return prefix.toString();
    }

    /**
     * Appends the sequence's element count, not its contents.
     */
    public static String appendSequenceSize(ASN1Sequence sequence, StringBuilder prefix) {
        prefix.append(sequence.size());
        return prefix.toString();
    }

    /**
     * Returns the builder unfinished so the caller can keep appending.
     */
    public static StringBuilder builderWithIntStrings(int value, String prefix, String suffix) {
        return new StringBuilder(prefix).append(value).append(suffix);
    }

    /**
     * A null argument is appended as the text "null", whereas builderWithThreeStrings throws on a
     * null first argument.
     */
    public static StringBuilder builderWithStrings(String a, String b) {
        return new StringBuilder().append(a).append(b);
    }

    public static StringBuilder builderWithThreeStrings(String a, String b, String c) {
        return new StringBuilder(a).append(b).append(c);
    }

    /**
     * The measure policy is written through composer and the locals through localsComposer. The
     * composite-key-hash setter is returned for the caller to apply next.
     */
    public static Function2 setMeasurePolicyAndLocals(ComposeUiNode.Companion companion, Composer composer, MeasurePolicy measurePolicy, Composer localsComposer, CompositionLocalMap compositionLocalMap) {
        Updater.set_impl_2(composer, measurePolicy, companion.getSetMeasurePolicy());
        Updater.set_impl_2(localsComposer, compositionLocalMap, companion.getSetResolvedCompositionLocals());
        return companion.getSetCompositeKeyHash();
    }

    /**
     * The constructor rejects malformed identifier strings with IllegalArgumentException.
     */
    public static ASN1ObjectIdentifier createIdentifier(String identifier) {
        return new ASN1ObjectIdentifier(identifier).K();
    }

    public static ASN1ObjectIdentifier createChildIdentifier(ASN1ObjectIdentifier firstBase, String firstBranch, ASN1ObjectIdentifier secondBase, String secondBranch) {
        new ASN1ObjectIdentifier(firstBranch, firstBase);
        return new ASN1ObjectIdentifier(secondBranch, secondBase);
    }

    /**
     * Formats the value as a Dp string into the caller's builder and then appends the suffix,
     * returning nothing.
     */
    public static void appendDp(float value, StringBuilder builder, String suffix) {
        builder.append(Dp.toString_impl(value));
        builder.append(suffix);
    }

    /**
     * Records the boxed key as the remembered value, then queues block to be applied to the
     * current node with index as its value.
     */
    public static void rememberAndApply(int key, Composer composer, int index, Function2 block) {
        composer.updateRememberedValue(key);
        composer.apply(index, block);
    }

    public static void addEncodable(int initialCapacity, ASN1Encodable object) {
        new ASN1EncodableVector(initialCapacity).a(object);
    }
}
