/*
 * Gives code a CoroutineScope that forwards everything to the wrapped scope, so coroutines started
 * through it use that scope's context and job. It also keeps an atomically held list of callbacks,
 * which starts empty. The inner Await type implements Deferred, but every one of its members
 * throws NullPointerException. Any state query, cancel, join or await on an Await instance
 * therefore fails at once.
 */
package arrow.fx.coroutines.await

import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ChildHandle
import kotlinx.coroutines.ChildJob
import kotlinx.coroutines.CompletionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.selects.SelectClause0
import kotlinx.coroutines.selects.SelectClause1

public class AwaitAllScope(private val scope: CoroutineScope) : CoroutineScope by scope {

    /**
     * The list is immutable and held in an AtomicReference, so changing it means swapping in a
     * whole new list rather than mutating it in place.
     */
    private val callbacks: AtomicReference<List<() -> Unit>> = AtomicReference(emptyList())

    /**
     * The opt-ins are needed because Deferred brings in internal and experimental Job members such
     * as attachChild and ChildJob, which this class must override.
     */
    @OptIn(InternalCoroutinesApi::class, ExperimentalCoroutinesApi::class)
    public inner class Await<T> : Deferred<T> {
        // Even reading the context key throws, so placing an Await into a CoroutineContext fails.
        override val key: CoroutineContext.Key<*>
            get() = throw NullPointerException()

        override val isActive: Boolean
            get() = throw NullPointerException()

        override val isCompleted: Boolean
            get() = throw NullPointerException()

        override val isCancelled: Boolean
            get() = throw NullPointerException()

        override val children: Sequence<Job>
            get() = throw NullPointerException()

        override val onJoin: SelectClause0
            get() = throw NullPointerException()

        override val onAwait: SelectClause1<T>
            get() = throw NullPointerException()

        override val parent: Job?
            get() = throw NullPointerException()

        override fun getCancellationException(): CancellationException = throw NullPointerException()

        override fun start(): Boolean = throw NullPointerException()

        override fun cancel(cause: CancellationException?): Unit = throw NullPointerException()

        override fun attachChild(child: ChildJob): ChildHandle = throw NullPointerException()

        override suspend fun join(): Unit = throw NullPointerException()

        override fun invokeOnCompletion(handler: CompletionHandler): DisposableHandle =
            throw NullPointerException()

        override fun invokeOnCompletion(
            onCancelling: Boolean,
            invokeImmediately: Boolean,
            handler: CompletionHandler
        ): DisposableHandle = throw NullPointerException()

        // await throws immediately instead of suspending, so no value of T is ever produced.
        override suspend fun await(): T = throw NullPointerException()

        override fun getCompleted(): T = throw NullPointerException()

        override fun getCompletionExceptionOrNull(): Throwable? = throw NullPointerException()
    }
}
