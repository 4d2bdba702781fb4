/*
 * Adds an Int to an AtomicInteger with a compare-and-set retry loop; because the operation is
 * Int::plus, a sum past Int.MAX_VALUE wraps around.
 */
package arrow.collectors

import java.util.concurrent.atomic.AtomicInteger

public class AtomicIntegerAdder : Function2<AtomicInteger,Int,Unit> {
  public val operation: Function2<Int,Int,Int> = Int::plus

  public override operator fun invoke(current: AtomicInteger, value: Int): Unit {
    // Retry until the update is applied atomically.
    var expected = current.get()
    while (current.compareAndSet(expected, operation(expected, value)).not()) {
      expected = current.get()
    }
  }
}
