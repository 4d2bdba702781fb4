/*
 * Exposes a collector's accumulate as a two-argument function, passing the accumulator and value
 * through unchanged.
 */
package arrow.collectors

private class NonSuspendCollectorIMapNonSuspend2(private val  receiver: NonSuspendCollectorI<Any?, Any?, Any?>) : Function2<Any?, Any?, Unit> {
  public override operator fun invoke(accumulator: Any?, value: Any?): Unit { return receiver.accumulate(accumulator, value); }
}
