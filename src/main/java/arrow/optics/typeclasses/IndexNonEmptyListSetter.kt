/*
 * Replaces index 0 of a NonEmptyList by mapping its elements and converting the result back.
 */
package arrow.optics.typeclasses

import arrow.core.NonEmptyList
import arrow.core.toNonEmptyListOrNull

/**
 * Replaces the first element of a [NonEmptyList] with the given value.
 */
internal object IndexNonEmptyListSetter : (NonEmptyList<Any?>, Any?) -> NonEmptyList<Any?> {
  public override fun invoke(s: NonEmptyList<Any?>, value: Any?): NonEmptyList<Any?> {
    val newList = s.all.mapIndexed { index, a -> if (index == 0) value else a }
    // mapIndexed keeps the size, so the result is never empty and the throw is not reached.
    val nonEmpty =
      newList.toNonEmptyListOrNull()
        ?: throw IndexOutOfBoundsException("Empty list doesn't contain element at index 0.")
    return nonEmpty
  }
}
