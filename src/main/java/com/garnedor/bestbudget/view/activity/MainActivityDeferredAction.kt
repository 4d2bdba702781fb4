/*
 * Wraps MainActivity work as a no-argument function returning Any?. Type 0 returns the dialog
 * built by CustomDialog.create from DialogGenericAlertBinding. The other branch returns Unit after
 * its side effects. MainActivityClickListener passes type 1 when asking the view model to log the
 * user out.
 */
package com.garnedor.bestbudget.view.activity

import android.content.Intent
import com.garnedor.bestbudget.databinding.DialogGenericAlertBinding
import com.garnedor.bestbudget.dialog.CustomDialog
import com.garnedor.bestbudget.view.activity.auth.login.LoginActivity

// Type 0 creates the deleted-budget dialog; any other type returns to the login screen.
class MainActivityDeferredAction(
    activity: MainActivity,
    type: Int
) : () -> Any? {

    private val type = type
    private val activity = activity

    override fun invoke(): Any? = when (type) {
        0 -> {
            with(activity) {
                CustomDialog.create(activity.context, DialogGenericAlertBinding::inflate)
            }
        }

        else -> {
            with(activity) {
                deletedBudgetDialog.dismiss()
                val intent = Intent(
                    this, LoginActivity::class.java
                ).apply { setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP) }
                startActivity(intent)
                finish()
            }
        }
    }
}
