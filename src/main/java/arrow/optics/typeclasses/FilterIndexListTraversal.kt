package arrow.optics.typeclasses

import arrow.optics.PTraversal

/**
 * A [PTraversal] that focuses on elements of a [List] whose index satisfies the given
 * [predicate].
 */
public class FilterIndexListTraversal<I : Any?, A> constructor(
  public val predicate: (I) -> Boolean
) : PTraversal<List<A>, List<A>, A, A> {
  /** Applies [map] to the elements whose index passes [predicate]; the others stay. */
  public override fun modify(source: List<A>, map: (focus: A) -> A): List<A> =
    source.mapIndexed { index, a -> if (predicate(index as I)) map(a) else a }

  /** Folds the mapped elements whose index passes [predicate], in order. */
  public override fun <R> foldMap(initial: R, combine: (R, R) -> R, source: List<A>, map: (focus: A) -> R): R =
    source.foldIndexed(initial) { index, acc, a -> if (predicate(index as I)) combine(acc, map(a)) else acc }
}
