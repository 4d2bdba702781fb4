package com.garnedor.bestbudget.view.activity.auth.login

import com.garnedor.bestbudget.utils.snackbar.MessageBar
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener

/**
 * LoginTaskListener implements both OnSuccessListener and OnFailureListener for the
 * Firebase Messaging task started when the OTP is submitted. On success [target] is the
 * [LoginResultHandler] to call; on failure it is the [LoginActivity].
 */
class LoginTaskListener(
    private val target: Any
) : OnSuccessListener<Void>, OnFailureListener {

    /**
     * result is null for a Void task. target must be a LoginResultHandler.
     */
    override fun onSuccess(result: Void?) {
        (target as LoginResultHandler).invoke(result)
    }

    override fun onFailure(e: Exception) {
        val activity = target as LoginActivity
        // Closes the loading shown when the OTP was submitted; the exception itself is not shown
        // to the user.
        activity.loading.dismiss()
        MessageBar.create(
            message = "There was an error while logging in",
            anchor = activity.binding.root,
            isError = true
        ).show()
    }
}
