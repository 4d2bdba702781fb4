package arrow.optics.typeclasses

import arrow.optics.PTraversal

/**
 * A [PTraversal] that focuses on elements of a [Map] whose index satisfies the given
 * [predicate].
 */
public class FilterIndexMapTraversal<I : Any?, A> constructor(
  public val predicate: (I) -> Boolean
) : PTraversal<Map<I, A>, Map<I, A>, A, A> {
  /** Applies [map] to the values whose key passes [predicate]; the others stay. */
  public override fun modify(source: Map<I, A>, map: (focus: A) -> A): Map<I, A> =
    source.mapValues { (key, a) -> if (predicate(key)) map(a) else a }

  /** Folds the mapped values whose key passes [predicate], in the map's order. */
  public override fun <R> foldMap(initial: R, combine: (R, R) -> R, source: Map<I, A>, map: (focus: A) -> R): R =
    source.entries.fold(initial) { acc, (key, a) -> if (predicate(key)) combine(acc, map(a)) else acc }
}
