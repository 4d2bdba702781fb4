package com.garnedor.bestbudget.view.activity.auth.login

import com.garnedor.bestbudget.utils.enums.OAuthException

/**
 * OAuthErrorAction is a single class that services three () -> Unit callbacks
 * for Google sign-in OAuth errors. Each case is identified by [routeIndex]:
 *
 * routeIndex | Error                       | isRegisterUser, replaceSession, removeInvite
 * -----------|-----------------------------|---------------------------------------------
 * 0          | ActiveSessionException      | false, true, false
 * 1          | NoAccountFoundException     | true, false, false
 * else       | ExpiredOrPendingInvitation  | false, false, true
 */
class OAuthErrorAction(
    private val activity: LoginActivity,
    private val oAuthError: OAuthException,
    private val routeIndex: Int
) : () -> Unit {

    /**
     * routeIndex must match the subtype of oAuthError; otherwise the cast throws
     * ClassCastException.
     */
    override fun invoke() {
        when (routeIndex) {
            0 -> {
                activity.viewModel.run {
                    // Exactly one of the three flags is true on each route. Handler indices 3, 6
                    // and 7 all go to processOAuthResult.
                    handleGoogleSignIn(
                        (oAuthError as OAuthException.ActiveSessionException).token, false, true,
                        false, LoginResultHandler(activity, 3)
                    )
                }
            }

            1 -> {
                activity.viewModel.run {
                    handleGoogleSignIn(
                        (oAuthError as OAuthException.NoAccountFoundException).token, true,
                        false, false, LoginResultHandler(activity, 6)
                    )
                }
            }

            else -> {
                activity.viewModel.run {
                    handleGoogleSignIn(
                        (oAuthError as OAuthException.ExpiredOrPendingInvitation).token, false,
                        false, true, LoginResultHandler(activity, 7)
                    )
                }
            }
        }
    }
}
