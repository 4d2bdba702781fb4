/*
 * Wraps a Ref holding an immutable map as a MemoizationCache.
 */
package arrow.core

@JvmInline
public value class AtomicMemoizationCache<K : Any, V>(private val cache: Ref<Map<K, V>>) : MemoizationCache<K, V>
