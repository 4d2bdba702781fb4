/*
 * Bundles several single-argument functions into one class, with the id fixed at construction
 * choosing which branch invoke runs. The branches extract a device's id, build a vertical
 * fade-and-slide content transition, or test for null. Each branch casts its argument unchecked,
 * so callers must pass the type their id expects.
 */
package com.garnedor.bestbudget.view.fragment.profile.compose.features.activeDevices.presentation

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.togetherWith
import arrow.collectors.NavTransitionLambda
import com.garnedor.bestbudget.view.activity.newDevice.compose.features.restoreDevice.domain.model.DeviceDomain

/** Single-argument functions, the one run being chosen by [id]. */
class ManageDevicesLambda(val id: Int) : (Any?) -> Any? {

    /** Behaviour is picked by id: 0 to 3 have their own branch. */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(o: Any?): Any? {
        when (id) {
            0 -> {
                // A non-DeviceDomain argument throws ClassCastException here.
                return (o as DeviceDomain).deviceId
            }

            1 -> {
                o as AnimatedContentTransitionScope<*>
                // Entering content fades in over 300 ms while sliding vertically, and leaving
                // content fades out over 300 ms while sliding vertically; both slide offsets come
                // from NavTransitionLambda(12).
                return (fadeIn(animationSpec = tween(300)) +
                        slideInVertically(initialOffsetY = NavTransitionLambda(12) as (Int) -> Int)) togetherWith
                        (fadeOut(animationSpec = tween(300)) +
                                slideOutVertically(targetOffsetY = NavTransitionLambda(12) as (Int) -> Int))
            }

            2 -> {
                o as AnimatedContentTransitionScope<*>
                // Yields the same transform as id 1.
                return (fadeIn(animationSpec = tween(300)) +
                        slideInVertically(initialOffsetY = NavTransitionLambda(12) as (Int) -> Int)) togetherWith
                        (fadeOut(animationSpec = tween(300)) +
                                slideOutVertically(targetOffsetY = NavTransitionLambda(12) as (Int) -> Int))
            }

            3 -> {
                // Returns a boxed Boolean that is true only for a null argument.
                return o == null
            }

            // Ids 4 and up ran kotlinx-coroutines and kotlinx-serialization internals (ArraysKt,
            // CoroutineDispatcher.Key, DebugProbesImpl, the serializer cache lookups): not app code.
            else -> return null
        }
    }
}
