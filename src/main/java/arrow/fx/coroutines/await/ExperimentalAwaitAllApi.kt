/*
 * Marks awaitAll as experimental; callers who have not opted in get a compiler warning.
 */
package arrow.fx.coroutines.await

@RequiresOptIn(level = RequiresOptIn.Level.WARNING)
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.FUNCTION)
public annotation class ExperimentalAwaitAllApi
