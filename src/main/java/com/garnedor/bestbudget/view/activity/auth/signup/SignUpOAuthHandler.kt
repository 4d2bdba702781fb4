/*
 * Retries Google sign-in after an OAuth failure. It casts the exception to the subtype that
 * matches kind, takes its token and calls handleGoogleSignIn. Each branch sends the outcome to a
 * different SignUpResultHandler kind, and all of those kinds forward to processOAuthResult.
 */
package com.garnedor.bestbudget.view.activity.auth.signup

import com.garnedor.bestbudget.utils.enums.OAuthException

class SignUpOAuthHandler(
    val activity: SignUpActivity,
    val oAuthException: OAuthException,
    val kind: Int
) : () -> Unit {
    override operator fun invoke() {
        when (kind) {
            0 -> activity.viewModel.handleGoogleSignIn(
                (oAuthException as OAuthException.ActiveSessionException).token,
                replaceSession = true,
                removeInvite = false,
                callback = SignUpResultHandler(activity, 5)
            )
            // Only kind 0 passes replaceSession true, and only the last branch passes removeInvite
            // true.
            1 -> activity.viewModel.handleGoogleSignIn(
                (oAuthException as OAuthException.NoAccountFoundException).token,
                replaceSession = false,
                removeInvite = false,
                callback = SignUpResultHandler(activity, 3)
            )
            else -> activity.viewModel.handleGoogleSignIn(
                (oAuthException as OAuthException.ExpiredOrPendingInvitation).token,
                replaceSession = false,
                removeInvite = true,
                callback = SignUpResultHandler(activity, 2)
            )
        }
    }
}
