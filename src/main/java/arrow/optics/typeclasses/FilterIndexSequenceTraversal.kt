package arrow.optics.typeclasses

import arrow.optics.PTraversal

/**
 * A [PTraversal] that focuses on elements of a [Sequence] whose index satisfies the given
 * [predicate].
 */
public class FilterIndexSequenceTraversal<I : Any?, A> constructor(
  public val predicate: (I) -> Boolean
) : PTraversal<Sequence<A>, Sequence<A>, A, A>
