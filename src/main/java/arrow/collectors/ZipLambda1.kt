package arrow.collectors

import kotlin.Pair
import kotlin.coroutines.Continuation

private class ZipLambda1 {
  /**
   * Receives the paired accumulators and the incoming value; only the first half is read.
   */
  public operator fun invoke(pair: Pair<Any?, Any?>, value: Any?, cont: Continuation<Any?>): Any? {
    val first : Any? = pair.first
    // The combining step is unavailable, so this always fails.
    throw NullPointerException()
  }
}
