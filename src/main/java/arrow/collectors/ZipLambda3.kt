package arrow.collectors

import kotlin.Pair
import kotlin.coroutines.Continuation

private class ZipLambda3 {
  /**
   * The pair nests to the left, so the first accumulator sits at pair.first.first.
   */
  public operator fun invoke(pair: Pair<Pair<Any?, Any?>, Any?>, value: Any?, cont: Continuation<Any?>): Any? {
    val first : Any? = pair.first.first
    // The combining step is unavailable, so this always fails.
    throw NullPointerException()
  }
}
