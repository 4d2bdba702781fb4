/*
 * Top-level functions that each fold a short run of calls into one: invoking a composable lambda
 * and then taking one follow-up step, mixing a value's hash into a running hash, computing
 * centering offsets, building strings, and raising Compose's internal exceptions. None of them
 * keeps state, so each result depends only on its arguments. Every hash helper has the same form,
 * (value hash + running hash) * multiplier, so a caller can chain them field by field. JvmName
 * gives Java callers a ComposeHelpers class, and Suppress lets this file reach Compose members
 * marked internal.
 */
@file:JvmName("ComposeHelpers")
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package androidx.compose.foundation

import androidx.compose.foundation.text.input.internal.selection.TextFieldPreparedSelection
import androidx.compose.foundation.text.selection.BaseTextPreparedSelection
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.snapshots.unsupported
import androidx.compose.runtime.throwIllegalStateException
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.internal.throwIllegalStateExceptionForNullCheck
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.platform.InspectorInfo
import androidx.compose.ui.platform.ValueElementSequence
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import kotlin.jvm.internal.Intrinsics

// Shared helpers for string building, hash combining and layout arithmetic.

fun invokeAndCheckTrace(composer: Composer, changed: Int, content: Function2<Composer, Int, *>): Boolean {
    // The content runs first, so the returned flag reflects the tracing state after the content
    // has finished.
    content.invoke(composer, changed)
    return isTraceInProgress()
}

/**
 * For example, size 100, height 40 and divisor 2 give 30. Integer division truncates toward zero,
 * so size 40 with height 45 gives -2, and a divisor of zero throws ArithmeticException.
 */
fun centerOffsetY(placeable: Placeable, size: Int, divisor: Int): Int =
    (size - placeable.height) / divisor

fun concatPlus3(first: String, second: String, third: String): String = first + second + third

/**
 * The parts are appended in order and the text is thrown as an IllegalStateException, so the
 * caller's builder keeps the appended text even though the function never returns normally.
 */
fun appendAndThrowIllegalState(builder: StringBuilder, number: Int, first: String, second: String, third: String) {
    builder.append(number)
    builder.append(first)
    builder.append(second)
    builder.append(third)
    throwIllegalStateException(builder.toString())
}

/**
 * Int overflow wraps silently, which is harmless for a hash.
 */
fun hashDp(hash: Int, multiplier: Int, value: Float): Int =
    (Dp(value).hashCode() + hash) * multiplier

/**
 * The value comes first here, unlike the other hash helpers. Int.hashCode is the value itself, so
 * value 3, hash 7 and multiplier 31 give 310.
 */
fun hashInt(value: Int, hash: Int, multiplier: Int): Int =
    (value.hashCode() + hash) * multiplier

// The color is passed as its packed raw value.
fun hashColor(hash: Int, multiplier: Int, color: Long): Int =
    (Color(color.toULong()).hashCode() + hash) * multiplier

fun hashTextStyle(hash: Int, multiplier: Int, style: TextStyle): Int =
    (style.hashCode() + hash) * multiplier

fun hashString(hash: Int, multiplier: Int, value: String): Int =
    (value.hashCode() + hash) * multiplier

/**
 * The cached X is reset on the first selection's state, but the length comes from the second
 * selection's text. The two arguments need not be the same object.
 */
fun resetCachedXAndGetLength(selection: TextFieldPreparedSelection, other: TextFieldPreparedSelection): Int {
    selection.textPreparedSelectionState.resetCachedX()
    return other.text.length
}

/**
 * This is the single-selection form: the reset and the length both come from the same selection.
 */
fun resetCachedXAndGetTextLength(selection: BaseTextPreparedSelection<*>): Int {
    selection.state.resetCachedX()
    return selection.text.length
}

fun centerOffsetX(placeable: Placeable, size: Int, divisor: Int): Int =
    (size - placeable.width) / divisor

/**
 * The value is read from the head of node.nodes, so that chain must have a head.
 */
fun aggregateChildKindSet(node: LayoutNode): Int =
    node.nodes.head.aggregateChildKindSet

/**
 * List.hashCode depends on each element's hash and on their order.
 */
fun hashList(list: List<*>, hash: Int, multiplier: Int): Int =
    (list.hashCode() + hash) * multiplier

/**
 * The Dp is written to properties, but info.properties is returned, so the sequence returned may
 * differ from the one written to.
 */
fun setDpProperty(value: Float, properties: ValueElementSequence, name: String, info: InspectorInfo): ValueElementSequence {
    properties.set(name, Dp(value))
    return info.properties
}

fun setBooleanProperty(value: Boolean, properties: ValueElementSequence, name: String, info: InspectorInfo): ValueElementSequence {
    properties.set(name, value)
    return info.properties
}

/**
 * For example, prefix "size=", 3, 4 and separator "x" give "size=3x4".
 */
fun concatWithNumbers(first: Int, second: Int, prefix: String, separator: String): String =
    StringBuilder(prefix).append(first).append(separator).append(second).toString()

fun concat2(first: String, second: String): String = first + second

fun concatAppend3(first: String, second: String, third: String): String =
    StringBuilder(first).append(second).append(third).toString()

fun appendIntAndString(builder: StringBuilder, number: Int, text: String): String {
    builder.append(number)
    builder.append(text)
    return builder.toString()
}

fun appendStringAndChar(builder: StringBuilder, text: String, character: Char): String {
    builder.append(text)
    builder.append(character)
    return builder.toString()
}

fun appendTwoStrings(builder: StringBuilder, first: String, second: String): String {
    builder.append(first)
    builder.append(second)
    return builder.toString()
}

fun newBuilder(text: String): StringBuilder = StringBuilder().append(text)

/**
 * For example, "(", 1, ", ", 2 and ")" produce a builder holding "(1, 2)".
 */
fun newBuilderWithNumbers(prefix: String, first: Int, separator: String, second: Int, suffix: String): StringBuilder =
    StringBuilder(prefix).append(first).append(separator).append(second).append(suffix)

/**
 * A null value throws a NullPointerException naming expression before any builder is created.
 */
fun newEmptyBuilder(value: String?, expression: String): StringBuilder {
    Intrinsics.checkNotNullExpressionValue(value, expression)
    return StringBuilder()
}

/**
 * The returned exception lets callers write throw unsupportedOperation() to end a path. The return
 * is reached only if unsupported() comes back without throwing.
 */
fun unsupportedOperation(): KotlinNothingValueException {
    unsupported()
    return KotlinNothingValueException()
}

/**
 * The same pattern as unsupportedOperation, applied to a failed null check.
 */
fun nullCheckFailed(message: String): KotlinNothingValueException {
    throwIllegalStateExceptionForNullCheck(message)
    return KotlinNothingValueException()
}

// The color is passed as its packed raw value.
fun appendColorAndString(color: Long, text: String, builder: StringBuilder) {
    builder.append(Color(color.toULong()).toString())
    builder.append(text)
}

/**
 * The content runs before endNode, so anything it emits falls inside the node being closed.
 */
fun invokeAndEndNode(composer: Composer, changed: Int, content: Function2<Composer, Int, *>) {
    content.invoke(composer, changed)
    composer.endNode()
}

/**
 * This does the same appends as appendAndThrowIllegalState but neither throws nor returns the
 * text.
 */
fun appendNumberAndStrings(builder: StringBuilder, number: Int, first: String, second: String, third: String) {
    builder.append(number)
    builder.append(first)
    builder.append(second)
    builder.append(third)
}
