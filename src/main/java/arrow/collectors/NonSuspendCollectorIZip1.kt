/*
 * Pairs two values into a Pair, first then second, without any checks.
 */
package arrow.collectors

import kotlin.Pair

private class NonSuspendCollectorIZip1 : Function2<Any?, Any?, Pair<Any?, Any?>> {
  public override operator fun invoke(first: Any?, second: Any?): Pair<Any?, Any?> { return Pair(first, second); }
}
