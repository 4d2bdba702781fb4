package arrow.optics.typeclasses

import arrow.optics.PTraversal

/**
 * A [PTraversal] that focuses on elements of a [Map] whose index satisfies the given
 * [predicate].
 */
public class FilterIndexMapTraversal<I : Any?, A> constructor(
  public val predicate: (I) -> Boolean
) : PTraversal<Map<I, A>, Map<I, A>, A, A>
