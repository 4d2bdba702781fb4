/*
 * A single class that hooks MainActivity into four callback interfaces. Task successes go to the
 * MainActivityCallback held as target. Keyboard changes toggle the bottom navigation. Activity
 * results either resync budgets or report the update flow outcome. Completed tasks save an FCM
 * token off the main thread. Only onActivityResult reads type. target must be a
 * MainActivityCallback for onSuccess and a MainActivity for the other callbacks, or the casts
 * throw.
 */
package com.garnedor.bestbudget.view.activity

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.lifecycleScope
import com.garnedor.bestbudget.R
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener
import timber.log.Timber

class MainActivityListeners(
    private val target: Any,
    private val type: Int
) : OnSuccessListener<Any?>, KeyboardVisibilityEventListener, ActivityResultCallback<ActivityResult>,
    OnCompleteListener<Any?> {

    /**
     * Throws ClassCastException if target is not a MainActivityCallback.
     */
    override fun onSuccess(result: Any?) {
        (target as MainActivityCallback).invoke(result)
    }

    override fun onVisibilityChanged(isOpen: Boolean) {
        val activity = target as MainActivity
        with(activity) {
            val destinationsWhereNavShouldBeVisible = with(navController) {
                listOf(
                    R.id.dashboardFragment,
                    R.id.accountsFragment,
                    R.id.vpFragment,
                    R.id.budgetFragment,
                )
            }

            // Hide the bottom navigation while the keyboard is open on these destinations
            if (navController.currentDestination?.id in destinationsWhereNavShouldBeVisible) {
                // On destinations outside the list, this leaves alone whatever visibility
                // NavigationVisibilityListener set.
                binding.bottomNavigationView.visibility =
                    if (isOpen) android.view.View.GONE else android.view.View.VISIBLE
            }
        }
    }

    override fun onActivityResult(result: ActivityResult) {
        val activity = target as MainActivity
        when (type) {
            // Type 2 ignores the result code and always resyncs budgets. Every other type treats
            // the result as the outcome of the Play update flow.
            2 -> {
                activity.viewModel.syncBudgets()
            }

            else -> {
                with(activity) {
                    // A code other than RESULT_OK, such as RESULT_CANCELED, is only logged.
                    if (result.resultCode == android.app.Activity.RESULT_OK) {
                        showToast("App update flow completed successfully. For FLEXIBLE updates, installation might be pending.")
                    } else {
                        Timber.e("Update flow failed or cancelled. Result code: ${result.resultCode}")
                    }
                }
            }
        }
    }

    override fun onComplete(task: Task<Any?>) {
        val activity = target as MainActivity
        with(activity) {
            // Nothing happens unless the task succeeded.
            if (task.isSuccessful) {
                // Dispatchers.IO keeps the repository write off the main thread. Because the
                // coroutine is launched in the activity's lifecycleScope, it is cancelled when the
                // activity is destroyed.
                lifecycleScope.launch(Dispatchers.IO) {
                    // The cast requires the completed task to produce the token as a String.
                    viewModel.profileRepository.upsertFcmToken(task.result as String)
                }
            }
        }
    }

}
