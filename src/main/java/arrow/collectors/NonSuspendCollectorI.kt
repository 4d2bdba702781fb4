/*
 * Declares a three-step collector contract: create an accumulator, feed each value into it, then
 * derive the result.
 */
package arrow.collectors

public interface NonSuspendCollectorI<InternalAccumulator, Value, Result> : CollectorI<InternalAccumulator, Value, Result> {

  public fun createAccumulator(): InternalAccumulator

  public fun accumulate(accumulator: InternalAccumulator, value: Value): Unit

  public fun prepareValue(accumulator: InternalAccumulator): Result
}
