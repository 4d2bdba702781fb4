/*
 * Callable that reopens MainActivity from the notification fragment when invoked.
 */
package com.garnedor.bestbudget.view.fragment.notification

import android.content.Intent

import com.garnedor.bestbudget.view.activity.MainActivity

class MainActivityLauncher(
    private val fragment: NotificationFragment,
    private val variant: Int
) : () -> Unit {

    override fun invoke() {
        val intent = Intent(
            fragment.requireContext(),
            MainActivity::class.java
        ).apply {
            // CLEAR_TOP finishes the activities above an existing MainActivity instead of stacking
            // a new copy on top of them.
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
        }
        fragment.startActivity(intent)
    }
}
