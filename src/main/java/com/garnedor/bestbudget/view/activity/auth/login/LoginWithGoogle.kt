/*
 * Runs Google sign-in as a suspend extension of LoginActivity. A failed token request shows its
 * message in a snackbar on Main, using "" when the message is null, and stops there. A token
 * instead shows loading and goes to handleGoogleSignIn with three false flags; its callback result
 * is cast and passed to processOAuthResult.
 */
package com.garnedor.bestbudget.view.activity.auth.login

import arrow.core.Either
import com.garnedor.bestbudget.data.model.response.UserDataModel
import com.garnedor.bestbudget.utils.enums.OAuthException
import com.garnedor.bestbudget.view.activity.auth.GoogleAuthUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

internal suspend fun LoginActivity.loginWithGoogle() {
    when (val googleTokenResult = GoogleAuthUtils.doGoogleSignIn(this@loginWithGoogle)) {
        is Either.Left -> {
            withContext(Dispatchers.Main) {
                showSnackbar(googleTokenResult.value.message ?: "")
            }
            return
        }
        is Either.Right -> {
            val idToken = googleTokenResult.value
            coroutineScope { showLoading() }
            coroutineScope {
                viewModel.handleGoogleSignIn(idToken, false, false, false) { processOAuthResult(it as Either<OAuthException, UserDataModel>) }
            }
        }
    }
}
