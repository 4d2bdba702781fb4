package arrow.optics.typeclasses

import arrow.core.Either
import arrow.core.NonEmptyList

/** Focuses on the first element of a [NonEmptyList], or gives the list back when it is null. */
internal object IndexNonEmptyListGetter : (NonEmptyList<Any?>) -> Either<NonEmptyList<Any?>, Any?> {
  public override fun invoke(source: NonEmptyList<Any?>): Either<NonEmptyList<Any?>, Any?> {
    val first = source.all.getOrNull(0)
    // A null first element also yields Left, so Right never holds null.
    return if (first != null) Either.Right(first) else Either.Left(source)
  }
}
