/*
 * Runs one of several two-argument steps picked by a fixed id, casting the untyped arguments to
 * what that step expects, so a mismatched id and argument pair can fail with ClassCastException.
 * Ids 0 and 1 mutate their first argument and return Unit, 3 and 4 fold coroutine context
 * elements, 5 to 9 forward to library helpers, and every other id takes a KClass and a list of
 * KTypes.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package arrow.collectors

import java.util.concurrent.atomic.AtomicInteger
import kotlin.Pair
import kotlin.coroutines.CombinedContext
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.reflect.KClass
import kotlin.reflect.KType
import kotlinx.coroutines.CoroutineContextKt
import kotlinx.coroutines.debug.internal.ConcurrentWeakMap
import kotlinx.coroutines.flow.internal.SafeCollector
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializersKt
import kotlinx.serialization.builtins.BuiltinSerializersKt
import kotlinx.serialization.modules.SerializersModuleKt

// Binary operation selected by [id].
public class CollectorOperation(
  public val id: Int,
) : Function2<Any?,Any?,Any?> {
  public override operator fun invoke(first: Any?, second: Any?): Any? {
    when (id) {
      0 -> {
        (first as AtomicInteger).incrementAndGet()
        return Unit
      }
      1 -> {
        // Destructuring requires second to be a Pair; a key already in the map has its value
        // replaced.
        val (key, value) = second as Pair<*, *>
        (first as MutableMap<Any?, Any?>).put(key, value)
        return Unit
      }
      2 -> {
        return Unit
      }
      3 -> {
        val acc = first as String
        val element = second as CoroutineContext.Element
        // Builds a comma-separated list: folding A and then B from an empty string gives A, then
        // A, B.
        return if (acc.length == 0) element.toString() else acc + ", " + element
      }
      4 -> {
        val acc = first as CoroutineContext
        val element = second as CoroutineContext.Element
        // Removing the element's key first makes the new element replace an existing one with the
        // same key instead of sitting beside it.
        val removed = acc.minusKey(element.key)
        if (removed === EmptyCoroutineContext) {
          return element
        }
        // Keep the interceptor last so it is found quickly.
        val interceptor = removed[ContinuationInterceptor]
        if (interceptor == null) {
          return CombinedContext(removed, element)
        }
        val left = removed.minusKey(ContinuationInterceptor)
        // Example: acc [Job, Interceptor] plus element Name gives left = Job and the result ((Job,
        // Name), Interceptor).
        return if (left === EmptyCoroutineContext) {
          CombinedContext(element, interceptor)
        } else {
          CombinedContext(CombinedContext(left, element), interceptor)
        }
      }
      5 -> {
        return CoroutineContextKt.c(first as Boolean, second as CoroutineContext.Element)
      }
      6 -> {
        return CoroutineContextKt.b(first as CoroutineContext, second as CoroutineContext.Element)
      }
      7 -> {
        return ConcurrentWeakMap.a(first, second)
      }
      8 -> {
        return ConcurrentWeakMap.b(first, second)
      }
      9 -> {
        return SafeCollector.a(first as Int, second as CoroutineContext.Element)
      }
      10 -> {
        val clazz = first as KClass<Any>
        val types = second as List<KType>
        val serializers = SerializersKt.f(SerializersModuleKt.a, types, true)!!
        return SerializersKt.a(clazz, serializers, kotlinx.serialization.c_2(types, 0))
      }
      else -> {
        // Reached by every id other than 0 to 10, negatives included; a null lookup result is
        // returned as null.
        val clazz = first as KClass<Any>
        val types = second as List<KType>
        val serializers = SerializersKt.f(SerializersModuleKt.a, types, true)!!
        val serializer: KSerializer<Any>? = SerializersKt.a(clazz, serializers, kotlinx.serialization.c_2(types, 1))
        return if (serializer != null) BuiltinSerializersKt.a(serializer) else null
      }
    }
  }
}
