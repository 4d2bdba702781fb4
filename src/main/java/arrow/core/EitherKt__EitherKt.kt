/*
 * Declares an empty internal class with no members or behavior.
 */
package arrow.core

internal class EitherKt__EitherKt
