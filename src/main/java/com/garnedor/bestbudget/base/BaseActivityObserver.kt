/*
 * Turns one observed value into a UI reaction on the given activity, and the integer kind picks
 * the reaction. Kind 0 toggles the loading indicator, 1 shows a toast, 2 and 3 show error and
 * success message bars, and any other kind shows an error with a cancel action. The value arrives
 * untyped, and each branch casts it to the type its kind expects, so callers must pair each kind
 * with a value of that type.
 */
package com.garnedor.bestbudget.base

import android.util.Log
import com.garnedor.bestbudget.R
import com.garnedor.bestbudget.utils.snackbar.MessageBar

@Suppress("UNCHECKED_CAST")
class BaseActivityObserver(private val activity: BaseActivity<*, *>, private val kind: Int) :
    (Any?) -> Unit {
    /**
     * with(activity) resolves viewModel, loading, binding and the show helpers on the activity.
     */
    override fun invoke(p1: Any?): Unit = with(activity) {
        when (kind) {
            0 -> {
                // A null Boolean leaves the loading state unchanged.
                val event = p1 as Boolean?
                event?.let {
                    if (event) {
                        // When a loading message is set, the loading object's dialog is shown
                        // directly instead of calling loading.show().
                        if (viewModel.loadingMessage.value != null) {
                            viewModel.loadingMessage.value!!
                            loading.dialog?.show()
                        } else {
                            loading.show()
                        }
                    } else {
                        loading.dismiss()
                    }

                }
            }
            1 -> {
                val message = p1 as String
                showToast(message)
            }
            2 -> {
                val error = p1 as String
                // Empty errors and this exact text are dropped without logging or showing
                // anything.
                if (error.isNotEmpty() && error != "budgetId is required") {
                    Log.d("MORE ERROR", error)
                    MessageBar.create(error, anchor = binding.root, isError = true).show()

                }
            }
            3 -> {
                val success = p1 as String?
                success?.let {
                    MessageBar.create(it, null, binding.root)
                        .show()
                }
            }
            else -> {
                val snackMessage = p1 as String?
                snackMessage?.let {
                    val cancel = getString(R.string.cancel)
                    showError(
                        message = it,
                        actionText = cancel
                    )
                }
            }

        }
    }
}
