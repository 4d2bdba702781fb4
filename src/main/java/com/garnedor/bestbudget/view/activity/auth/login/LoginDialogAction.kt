package com.garnedor.bestbudget.view.activity.auth.login

import androidx.lifecycle.lifecycleScope
import com.garnedor.bestbudget.dialog.CustomDialog
import kotlinx.coroutines.launch

/**
 * LoginDialogAction is a single class that services two () -> Any? callbacks
 * within the login module. Each case is identified by [actionIndex]:
 *
 * - actionIndex 0 — builds the CustomDialog shown for an active session.
 *
 * - otherwise — starts Google sign-in and returns Unit.
 */


class LoginDialogAction( private val activity: LoginActivity,
                         private val actionIndex: Int): () -> Any?{
    /**
     * The return type is Any?, so one class serves both a callback that builds a dialog and one
     * that returns nothing useful.
     */
    override fun invoke(): Any? {
        when (actionIndex) {
            0 -> {
               return CustomDialog.create(
                    context = activity.context,
                    bindingFactory = ActiveSessionDialogInflater
                )
            }

            else -> {
                // launch returns immediately, so Unit is returned before Google sign-in finishes.
                activity.lifecycleScope.launch { activity.loginWithGoogle() }
                return Unit
            }
        }
    }
}
