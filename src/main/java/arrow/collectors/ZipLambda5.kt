package arrow.collectors

import kotlin.Pair
import kotlin.coroutines.Continuation

private class ZipLambda5 {
  /**
   * Three levels of left-nested pairs; the first two accumulators share the innermost pair.
   */
  public operator fun invoke(pair: Pair<Pair<Pair<Any?, Any?>, Any?>, Any?>, value: Any?, cont: Continuation<Any?>): Any? {
    val innermost : Pair<Any?, Any?> = pair.first.first
    val first : Any? = innermost.first
    val second : Any? = innermost.second
    // The combining step is unavailable, so this always fails.
    throw NullPointerException()
  }
}
