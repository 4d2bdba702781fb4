package com.garnedor.bestbudget.view.activity.auth.signup

import androidx.lifecycle.lifecycleScope
import com.garnedor.bestbudget.databinding.DialogSignupSuccessBinding
import com.garnedor.bestbudget.dialog.CustomDialog
import kotlinx.coroutines.launch

// kind 0 builds the sign-up success dialog; any other kind starts the Google login
class SignUpDeferredAction(val activity: SignUpActivity, val kind: Int) : () -> Any? {
    /**
     * Kind 0 returns the dialog without showing it; any other kind drops the launched job and
     * returns Unit.
     */
    override operator fun invoke(): Any? = when (kind) {
        0 -> CustomDialog.create(activity.context, DialogSignupSuccessBinding::inflate)
        else -> {
            activity.lifecycleScope.launch { activity.loginWithGoogle() }
            Unit
        }
    }
}
