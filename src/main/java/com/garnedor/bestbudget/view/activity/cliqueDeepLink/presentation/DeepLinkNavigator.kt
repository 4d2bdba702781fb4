/*
 * Moves the user on from the deep-link screen. When invoked, it reads the current login flag from
 * the Compose state and starts either the main screen or the login screen as a fresh task, then
 * finishes the deep-link activity. The state is read on each call rather than at construction, so
 * the target reflects the latest value the view model has published.
 */
package com.garnedor.bestbudget.view.activity.cliqueDeepLink.presentation

import android.content.Intent
import androidx.compose.runtime.State
import com.garnedor.bestbudget.view.activity.MainActivity
import com.garnedor.bestbudget.view.activity.auth.login.LoginActivity

/**
 * As a () -> Unit, an instance can be handed to UI code directly as a callback.
 */
class DeepLinkNavigator(private val activity: CliqueDeepLinkActivity, private val state: State<CliqueDeepLinkUiState>, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when(kind) {
            0 ->
                if(state.value.isUserLoggedIn == true) {
                    Intent(activity, MainActivity::class.java).apply {
                        // NEW_TASK with CLEAR_TASK clears the existing task, so Back from the
                        // target cannot return to this screen.
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                        activity.startActivity(this)
                    }.also { activity.finish() }
                } else {
                    Intent(activity, LoginActivity::class.java).apply {
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                        activity.startActivity(this)
                    }.also { activity.finish() }
                }
            else ->
                if(state.value.isUserLoggedIn == true) {
                    Intent(activity, MainActivity::class.java).apply {
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                        activity.startActivity(this)
                    }.also { activity.finish() }
                } else {
                    Intent(activity, LoginActivity::class.java).apply {
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                        activity.startActivity(this)
                    }.also { activity.finish() }
                }
        }
    }
}
