/*
 * Turns a value observed by a fragment into a UI reaction chosen by kind. Kind 0 toggles the
 * loading indicator. Kind 1 shows a toast. Kinds 2 and 3 show an error or plain MessageBar
 * anchored on the fragment's root view. Kind 4 shows a snackbar through the host activity. Kind 5
 * shows an info dialog, and any other kind shows an error dialog. Kind 5 and the fallback kind
 * clear their view model message after every event, whether or not the value was null.
 */
package com.garnedor.bestbudget.base

import com.garnedor.bestbudget.R
import com.garnedor.bestbudget.utils.snackbar.MessageBar
import com.google.android.material.bottomnavigation.BottomNavigationView

class FragmentEventCallback(
    private val fragment: BaseFragment<*, *>,
    private val kind: Int
) : (Any?) -> kotlin.Unit {

    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val isLoading = value as Boolean?
                if (isLoading == null) return
                if (isLoading) {
                    val item = fragment.viewModel.loadingMessage.value
                    // When a loading message is set, the loading helper's dialog is shown
                    // directly. Otherwise loading.show() is used.
                    if (item != null) {
                        checkNotNull(fragment.viewModel.loadingMessage.value)
                        fragment.loading.dialog?.show()
                    } else {
                        fragment.loading.show()
                    }
                } else {
                    fragment.loading.dismiss()
                }
            }

            1 -> {
                // Kinds 1 to 3 cast without a null check, so a null or non-String value throws
                // here.
                fragment.showToast(value as String)
            }

            2 -> {
                MessageBar.create(
                    value as String,
                    anchor = fragment.binding.root,
                    isError = true,
                ).show()
            }

            3 -> {
                MessageBar.create(
                    message = value as String,
                    anchor = fragment.binding.root
                ).show()
            }

            4 -> {
                if (value != null) {
                    try {
                        // A host that is not a BaseActivity fails this cast, and one without a
                        // container view fails the call. The catch below absorbs both, so no
                        // snackbar is shown and nothing crashes.
                        val activity = fragment.requireActivity() as BaseActivity<*, *>
                        activity.showSnackbar(activity.findViewById<BottomNavigationView>(R.id.container)!!, msg = value as String)

                    } catch (e: Exception) { e.printStackTrace()}
                }
            }

            5 -> {
                // The info dialog's dismiss action is empty, so closing it only hides the dialog.
                if (value != null)
                    fragment.showInfoDialog(
                        message = value as String,
                        title = null,
                        subtitle = null,
                        buttonText = fragment.getString(R.string.ok),
                        onDismiss = {

                        }
                    )
                // This runs even for a null value, so every event resets the info message.
                fragment.viewModel.setInfoMessage(null)
            }

            else -> {
                if (value != null) {
                    fragment.showDialog(
                        title = "Error",
                        message = value as String,
                        buttonText = fragment.getString(R.string.cancel),
                        subtitle = null,
                        onConfirm = null,
                    )
                }
                // The error dialog has no confirm action and a cancel-labelled button. The error
                // message is cleared after every event.
                fragment.viewModel.setErrorMessage(null)
            }
        }
    }

}
