/*
 * Implements Raise so that raise and b() both always throw NullPointerException.
 */
package arrow.core.raise

public class SingletonRaise<E> : Raise<E> {
  override fun raise(error: E): Nothing = throw NullPointerException()

  override fun b(): Any? = throw NullPointerException()
}
