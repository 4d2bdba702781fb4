package arrow.optics.typeclasses

import arrow.optics.PTraversal

/**
 * A [PTraversal] that focuses on elements of a [List] whose index satisfies the given
 * [predicate].
 */
public class FilterIndexListTraversal<I : Any?, A> constructor(
  public val predicate: (I) -> Boolean
) : PTraversal<List<A>, List<A>, A, A>
