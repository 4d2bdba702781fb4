package com.garnedor.bestbudget.view.fragment.accounts.addEditAccount

import android.app.Activity
import android.view.View
import com.garnedor.bestbudget.utils.snackbar.MessageBar

/**
 * The messages show on the activity's content, as the form is gone by then (popped 100 ms
 * before). Kinds 0 and 1 re-run validation without messages. Kind 2 announces an added account, and any
 * other kind a changed one.
 */
class AccountMessageRunnable(
    val fragment: AddAccountFragment,
    val kind: Int,
) : Runnable {

    override fun run() {
        when (kind) {
            0 -> fragment.validateForm(false)

            1 -> fragment.validateForm(false)

            2 -> {
                val message =
                    "Account \u201c${fragment.viewModel.accountName}\u201d Added Successfully"
                MessageBar.create(message,
                    fragment.viewModel.accountName,
                    (fragment.attachedContext as Activity).findViewById<View>(android.R.id.content)!!).show()
            }
            else -> {
                // If editingAccount is null, the template prints the text "null" as the name.
                val message =
                    "Account \u201c${fragment.viewModel.editingAccount?.accountName}\u201d Changed Successfully"
                MessageBar.create(message,
                    fragment.viewModel.editingAccount?.accountName,
                    (fragment.attachedContext as Activity).findViewById<View>(android.R.id.content)!!).show()
            }
        }
    }

}
