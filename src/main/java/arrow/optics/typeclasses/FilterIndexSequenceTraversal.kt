package arrow.optics.typeclasses

import arrow.optics.PTraversal

/**
 * A [PTraversal] that focuses on elements of a [Sequence] whose index satisfies the given
 * [predicate].
 */
public class FilterIndexSequenceTraversal<I : Any?, A> constructor(
  public val predicate: (I) -> Boolean
) : PTraversal<Sequence<A>, Sequence<A>, A, A> {
  /** Applies [map] to the elements whose index passes [predicate]; the others stay. */
  public override fun modify(source: Sequence<A>, map: (focus: A) -> A): Sequence<A> =
    source.mapIndexed { index, a -> if (predicate(index as I)) map(a) else a }

  /** Folds the mapped elements whose index passes [predicate], in order. */
  public override fun <R> foldMap(initial: R, combine: (R, R) -> R, source: Sequence<A>, map: (focus: A) -> R): R =
    source.foldIndexed(initial) { index, acc, a -> if (predicate(index as I)) combine(acc, map(a)) else acc }
}
