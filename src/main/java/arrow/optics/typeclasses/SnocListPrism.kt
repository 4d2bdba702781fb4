/*
 * Splits a list into all but its last element and that element, and appends them back together.
 */
package arrow.optics.typeclasses

import arrow.core.Either
import arrow.optics.PPrism

/** A [PPrism] from a [List] to a [Pair]. */
public class SnocListPrism<A> : PPrism<List<A>, List<A>, Pair<List<A>, A>, Pair<List<A>, A>> {
  public override fun getOrModify(source: List<A>): Either<List<A>, Pair<List<A>, A>> =
    if (source.isEmpty()) Either.Left(source)
    else {
      val last = source.last()
      // [1,2,3] gives Right(([1,2], 3)), which reverseGet turns back into [1,2,3].
      Either.Right(source.dropLast(1) to last)
    }

  public override fun reverseGet(focus: Pair<List<A>, A>): List<A> =
    focus.first + focus.second
}
