/*
 * Ties collection of a state flow to a lifecycle: a coroutine in the owner's scope starts
 * collecting each time the owner reaches STARTED and stops when it falls below.
 */
package com.garnedor.bestbudget.utils.extensions

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * Collects the flow while [lifecycleOwner] is at least STARTED; errors thrown while collecting are printed.
 */
inline fun <T> MutableStateFlow<T>.launchWhenStarted(
    lifecycleOwner: LifecycleOwner,
    crossinline action: suspend (T) -> Unit,
) {
    lifecycleOwner.lifecycleScope.launch {
        lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            // The try sits inside the repeated block, so a failure ends only the current pass, and
            // the next return to STARTED collects again.
            try {
                collect {
                    action(it)
                }
            } catch (t: Throwable) {
                t.printStackTrace()
            }
        }
    }
}
