/*
 * Exposes a collector's prepareValue as a one-argument function from accumulator to result.
 */
package arrow.collectors

private class NonSuspendCollectorIContramapNonSuspend3(private val  receiver: NonSuspendCollectorI<Any?, Any?, Nothing?>) : Function1<Any?, Any?> {
  public override operator fun invoke(accumulator: Any?): Any? { return receiver.prepareValue(accumulator); }
}
