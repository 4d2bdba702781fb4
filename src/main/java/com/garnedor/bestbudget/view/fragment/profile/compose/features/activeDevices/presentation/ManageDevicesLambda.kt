package com.garnedor.bestbudget.view.fragment.profile.compose.features.activeDevices.presentation

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.togetherWith
import arrow.collectors.d
import com.garnedor.bestbudget.view.activity.newDevice.compose.features.restoreDevice.domain.model.DeviceDomain
import kotlin.collections.ArraysKt
import kotlin.coroutines.CoroutineContext
import kotlin.reflect.KClass
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.ExecutorCoroutineDispatcher
import kotlinx.coroutines.debug.internal.DebugProbesImpl
import kotlinx.serialization.KSerializer
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.SerializersCacheKt
import kotlinx.serialization.SerializersKt
import kotlinx.serialization.builtins.BuiltinSerializersKt
import kotlinx.serialization.internal.PlatformKt

/** Single-argument functions, the one run being chosen by [id]. */
class ManageDevicesLambda(val id: Int) : (Any?) -> Any? {

    /**
     * Behaviour is picked by id: 0 to 8 have their own branch, and any other id takes the last
     * one.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(o: Any?): Any? {
        var serializer: KSerializer<*>? = null
        when (id) {
            // o must be a DeviceDomain, or the cast throws ClassCastException.
            0 -> {
                return (o as DeviceDomain).deviceId
            }

            // Cases 1 and 2 build the same transition: a 300 ms fade plus a vertical slide,
            // entering and leaving together.
            1 -> {
                o as AnimatedContentTransitionScope<*>
                return (fadeIn(animationSpec = tween(300)) +
                        slideInVertically(initialOffsetY = d(12) as (Int) -> Int)) togetherWith
                        (fadeOut(animationSpec = tween(300)) +
                                slideOutVertically(targetOffsetY = d(12) as (Int) -> Int))
            }

            2 -> {
                o as AnimatedContentTransitionScope<*>
                return (fadeIn(animationSpec = tween(300)) +
                        slideInVertically(initialOffsetY = d(12) as (Int) -> Int)) togetherWith
                        (fadeOut(animationSpec = tween(300)) +
                                slideOutVertically(targetOffsetY = d(12) as (Int) -> Int))
            }

            // Returns true only for null input.
            3 -> {
                return o == null
            }

            // Never returns normally, because NullPointerException is thrown after the call.
            4 -> {
                ArraysKt.i(null, o)
                throw NullPointerException()
            }

            5 -> {
                return CoroutineDispatcher.Key.a(o as CoroutineContext.Element)
            }

            6 -> {
                return (null as ExecutorCoroutineDispatcher.Key?)!!.a(o as CoroutineContext.Element)
            }

            7 -> {
                return DebugProbesImpl.b(o as DebugProbesImpl.CoroutineOwner<*>)
            }

            // A serializer from SerializersKt.d is used first. Without one, PolymorphicSerializer
            // is built only when PlatformKt.c holds, and otherwise null is returned.
            8 -> {
                val kClass = o as KClass<Any>
                val cache = SerializersCacheKt.a
                val found: KSerializer<*>? = SerializersKt.d(kClass)
                if (found == null) {
                    if (PlatformKt.c(kClass)) {
                        serializer = PolymorphicSerializer(kClass)
                    }
                } else {
                    serializer = found
                }
                return serializer
            }

            else -> {
                // This uses the same lookup as case 8, but a found serializer is passed through
                // BuiltinSerializersKt.a. When none is found, null is returned.
                val kClass = o as KClass<Any>
                val cache = SerializersCacheKt.a
                var found: KSerializer<*>? = SerializersKt.d(kClass)
                if (found == null) {
                    found = if (PlatformKt.c(kClass)) {
                        PolymorphicSerializer(kClass)
                    } else {
                        null
                    }
                }
                return if (found != null) BuiltinSerializersKt.a(found) else serializer
            }
        }
    }
}
