/*
 * Runs action on a new AwaitAllScope inside coroutineScope, returning its result once all children
 * finish.
 */
package arrow.fx.coroutines.await

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

@ExperimentalAwaitAllApi
public suspend inline fun <T: Any?> CoroutineScope.awaitAll(crossinline action: AwaitAllScope.() -> T): T = coroutineScope {
    val scope = AwaitAllScope(this)
    scope.action()
}
