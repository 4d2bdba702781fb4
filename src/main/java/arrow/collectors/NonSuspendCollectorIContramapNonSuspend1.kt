/*
 * Exposes a collector's createAccumulator as a no-argument function, forwarding each call
 * unchanged.
 */
package arrow.collectors

private class NonSuspendCollectorIContramapNonSuspend1(private val  receiver: NonSuspendCollectorI<Any?, Any?, Nothing?>) : Function0<Any?> {
  public override operator fun invoke(): Any? { return receiver.createAccumulator(); }
}
