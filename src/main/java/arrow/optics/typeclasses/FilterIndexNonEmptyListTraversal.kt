package arrow.optics.typeclasses

import arrow.core.NonEmptyList
import arrow.optics.PTraversal

/**
 * The type parameters keep the result a NonEmptyList<A>, with the element type A unchanged.
 */
public class FilterIndexNonEmptyListTraversal<I : Any?, A> constructor(
  public val predicate: (I) -> Boolean
) : PTraversal<NonEmptyList<A>, NonEmptyList<A>, A, A> {
  /** Applies [map] to the elements whose index passes [predicate]; the others stay. */
  public override fun modify(source: NonEmptyList<A>, map: (focus: A) -> A): NonEmptyList<A> =
    source.mapIndexed { index, a -> if (predicate(index as I)) map(a) else a }

  /** Folds the mapped elements whose index passes [predicate], in order. */
  public override fun <R> foldMap(initial: R, combine: (R, R) -> R, source: NonEmptyList<A>, map: (focus: A) -> R): R =
    source.foldIndexed(initial) { index, acc, a -> if (predicate(index as I)) combine(acc, map(a)) else acc }
}
