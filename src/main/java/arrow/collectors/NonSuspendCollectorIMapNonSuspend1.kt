/*
 * Wraps createAccumulator as a no-argument function that simply forwards to the collector.
 */
package arrow.collectors

private class NonSuspendCollectorIMapNonSuspend1(private val  receiver: NonSuspendCollectorI<Any?, Any?, Any?>) : Function0<Any?> {
  public override operator fun invoke(): Any? { return receiver.createAccumulator(); }
}
