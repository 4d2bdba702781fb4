/*
 * Marks functions whose callers must opt in, or compilation fails.
 */
package arrow.core.raise

@RequiresOptIn(level = RequiresOptIn.Level.ERROR)
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.FUNCTION)
public annotation class ExperimentalRaiseAccumulateApi
