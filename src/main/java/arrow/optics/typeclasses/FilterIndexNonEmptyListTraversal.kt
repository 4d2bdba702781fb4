package arrow.optics.typeclasses

import arrow.core.NonEmptyList
import arrow.optics.PTraversal

/**
 * The type parameters keep the result a NonEmptyList<A>, with the element type A unchanged.
 */
public class FilterIndexNonEmptyListTraversal<I : Any?, A> constructor(
  public val predicate: (I) -> Boolean
) : PTraversal<NonEmptyList<A>, NonEmptyList<A>, A, A>
