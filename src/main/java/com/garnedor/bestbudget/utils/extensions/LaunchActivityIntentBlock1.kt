package com.garnedor.bestbudget.utils.extensions

import android.content.Intent

/**
 * No-op callback for places that need an (Intent) -> Unit block.
 */
class LaunchActivityIntentBlock1 : (Intent) -> Unit {
    override fun invoke(intent: Intent) {
        // Empty block - no action performed
    }
}
