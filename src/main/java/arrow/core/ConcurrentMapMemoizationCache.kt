/*
 * Wraps a ConcurrentHashMap as a MemoizationCache; keys and values are non-null.
 */
package arrow.core

import java.util.concurrent.ConcurrentHashMap

@JvmInline
public value class ConcurrentMapMemoizationCache<K : Any, V : Any>(
  private val cache: ConcurrentHashMap<K, V>
) : MemoizationCache<K, V>
