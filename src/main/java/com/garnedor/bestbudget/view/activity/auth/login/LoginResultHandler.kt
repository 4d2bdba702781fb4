/*
 * Turns results from the login view model and Firebase tasks into changes on LoginActivity through
 * a single (Any?) -> Unit, with the handling fixed by callIndex at construction. The real type of
 * arg depends on that index, so each branch casts it and a mismatched type throws. Index 0
 * continues the OTP sign-in through loginUser and PostLoginNavigator. The OAuth indexes all go to
 * LoginActivity.processOAuthResult, and the else index forwards to a callback held in target.
 */
package com.garnedor.bestbudget.view.activity.auth.login

import android.os.Build
import androidx.lifecycle.viewModelScope
import arrow.core.Either
import com.garnedor.bestbudget.data.model.ApiState
import com.garnedor.bestbudget.data.model.response.UserDataModel
import com.garnedor.bestbudget.utils.enums.OAuthException
import com.garnedor.bestbudget.utils.enums.VerificationResult
import com.garnedor.bestbudget.utils.extensions.hide
import com.garnedor.bestbudget.utils.extensions.show
import com.garnedor.bestbudget.utils.snackbar.MessageBar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * LoginResultHandler is a single class that services the login module's one-argument
 * callbacks. Each case is identified by [callIndex]:
 *
callIndex     | Signature                    | Action
0             | (Void?) -> Unit              | loginUser with the device name
1             | (Boolean) -> Unit            | show or hide loading
2             | (VerificationResult) -> Unit | show the email verification outcome
3, 6, 7, 9    | (Either<...>) -> Unit        | processOAuthResult
4             | (String?) -> Unit            | snackbar when a message is given
5             | (String) -> Unit             | message bar after resending the verification email
else          | (String) -> Unit             | forward to an ErrorMessageHandler
 */
class LoginResultHandler(
    private val target: Any,
    private val callIndex: Int
) : (Any?) -> Unit {

    /**
     * The cast runs on every read. The else branch never reads this property, so only there may
     * target be something other than a LoginActivity.
     */
    private val activity: LoginActivity
        get() = target as LoginActivity

    override fun invoke(arg: Any?) {
        when (callIndex) {

            0 -> {
                // For example, MANUFACTURER "Google" and MODEL "Pixel 7" give "Google Pixel 7".
                // The Void? arg from the token-deletion task is ignored.
                val deviceName = "${Build.MANUFACTURER} ${Build.MODEL}"
                // loginUser runs on Dispatchers.IO in the view model's scope, so it is tied to
                // that scope rather than to the activity.
                activity.viewModel.viewModelScope.launch(Dispatchers.IO) {
                    activity.viewModel.run {
                        // Route 0 of PostLoginNavigator opens the next screen without calling
                        // hideLoading.
                        loginUser(
                            deviceName,
                            PostLoginNavigator(activity, 0)
                        )
                    }
                }
            }

            1 -> {
                val isLoading = arg as Boolean
                if (isLoading) activity.showLoading() else activity.hideLoading()
            }

            2 -> {
                when (val result = arg as VerificationResult) {
                    is VerificationResult.Success -> activity.showAlertDialog(result.message)

                    is VerificationResult.Failure.AlreadyVerified -> activity.showInfoDialog(result.message)

                    is VerificationResult.Failure.ExpiredLink -> {
                        // ExpiredLink and InvalidLink both show backButton and verificationLayout.
                        // Uninitialized and NotRegistered hide verificationLayout.
                        activity.binding.backButton.show()
                        activity.binding.verificationLayout.show()
                        activity.showInfoDialog(result.message)
                    }

                    is VerificationResult.Failure.InvalidLink -> {
                        activity.binding.verificationLayout.show()
                        activity.showInfoDialog(result.message)
                        activity.binding.backButton.show()
                    }

                    // Uninitialized is matched by equality rather than with is, so it is a single
                    // value rather than a subtype.
                    VerificationResult.Uninitialized -> activity.binding.verificationLayout.hide()
                    is VerificationResult.Failure.UnknownError -> activity.showInfoDialog(result.message)
                    is VerificationResult.Failure.ServerError -> activity.showInfoDialog(result.message)

                    is VerificationResult.Failure.NotRegistered -> {
                        activity.showInfoDialog(result.message)
                        activity.binding.verificationLayout.hide()
                    }
                }
            }

            3 -> {
                // Indexes 3, 6, 7 and 9 act the same. OAuthErrorAction passes 3, 6 or 7 for its
                // routes, so the index only tells the callers apart.
                processOAuthResult(arg as Either<OAuthException, Nothing?>)
            }

            // A null message shows nothing.
            4 -> {
                (arg as String?)?.let { activity.showSnackbar(it) }
            }

            5 -> {
                // Hiding verificationLayout first removes the resend prompt once the resend result
                // arrives.
                activity.binding.verificationLayout.hide()
                MessageBar.create(arg as String, anchor = activity.binding.root)
                    .show()
            }

            6 -> {
                processOAuthResult(arg as Either<OAuthException, Nothing?>)
            }

            7 -> {
                processOAuthResult(arg as Either<OAuthException, Nothing?>)
            }

            8 -> {
                // Error goes to an info dialog and Success to an alert dialog, the same split that
                // case 2 uses for failure and success.
                when (val state = arg as ApiState<*>) {
                    is ApiState.Error -> {
                        activity.showInfoDialog(state.message)

                    }

                    is ApiState.Success -> activity.showAlertDialog(state.message)
                }
            }

            9 -> {
                processOAuthResult(arg as Either<OAuthException, Nothing?>)
            }

            else -> {
                (target as (Any?) -> Unit).invoke(arg as String)
            }
        }
    }

    /**
     * Type arguments are erased, so this cast checks nothing at runtime. The Right value is only
     * treated as a UserDataModel when the activity reads it.
     */
    private fun processOAuthResult(either: Either<OAuthException, Nothing?>) {
        activity.processOAuthResult(either as Either<OAuthException, UserDataModel>)
    }
}
