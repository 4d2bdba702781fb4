/*
 * Runs the bank-linking flow with Plaid Link and reports the outcome to the caller as an activity
 * result. After asking the view model to start adding an account, the activity watches its UI
 * state. Once launchPlaidFlow is set and a link token configuration exists, it opens Plaid Link
 * and writes the returned result back into that same state. That result then decides what the
 * screen shows and when the activity finishes.
 */
package com.garnedor.bestbudget.view.fragment.accounts.bankIntegration.presentation

import android.os.Bundle
import androidx.activity.SystemBarStyle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.text.AnnotatedString
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.garnedor.bestbudget.R
import com.garnedor.bestbudget.core.ui.components.Loader
import com.plaid.link.FastOpenPlaidLink
import com.plaid.link.Plaid
import com.plaid.link.result.LinkExit
import com.plaid.link.result.LinkSuccess
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.update

@AndroidEntryPoint
class PlaidActivity : Hilt_PlaidActivity() {
    /**
     * Obtained through viewModels(), so the same view model and its state outlive configuration
     * changes of this activity.
     */
    private val viewModel: PlaidViewModel by viewModels()

    // Stores the Plaid Link result in the UI state once the link flow returns; a linked bank's
    // accounts are then saved.
    private val plaidLinkLauncher = registerForActivityResult(FastOpenPlaidLink()) { result ->
        viewModel.mutableUiState.update {
            it.copy(linkResult = result)
        }
        if (result is LinkSuccess) viewModel.savePlaidAccounts(result)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.enableEdgeToEdge(
            statusBarStyle = SystemBarStyle.auto(
                baseContext.getColor(R.color.transparent),
                baseContext.getColor(R.color.status_bar_scrim_dark)
            ),
            navigationBarStyle = SystemBarStyle.auto(
                baseContext.getColor(R.color.transparent),
                baseContext.getColor(R.color.transparent)
            )
        )

        viewModel.addBankAccount()

        setContent {
            val uiState by viewModel.uiState.collectAsStateWithLifecycle()
            val clipboardManager = LocalClipboardManager.current
            MaterialTheme {
                // Keyed on both values, so the check runs again whenever either one changes. A
                // LinkSuccess alone keeps the activity open until navigateUp also becomes true,
                // and then it finishes with RESULT_OK. A LinkExit finishes at once with
                // RESULT_CANCELED, and a null result does nothing.
                LaunchedEffect(uiState.navigateUp, uiState.linkResult) {
                    if (uiState.navigateUp && uiState.linkResult is LinkSuccess) {
                        setResult(RESULT_OK)
                        this@PlaidActivity.finish()
                    } else if (uiState.linkResult is LinkExit) {
                        setResult(RESULT_CANCELED)
                        this@PlaidActivity.finish()
                    }
                }
                if (uiState.isLoading) {
                    Loader()
                } else {
                    PlaidScreen(uiState.linkResult) { text ->
                        clipboardManager.setText(AnnotatedString(text))
                    }
                }
            }
            // Keyed on the flag and the configuration, so a flag that was set before the
            // configuration arrived still fires once the configuration becomes non-null.
            LaunchedEffect(
                key1 = uiState.launchPlaidFlow,
                uiState.linkTokenConfiguration
            ) {
                if (uiState.launchPlaidFlow) {
                    uiState.linkTokenConfiguration?.let {
                        plaidLinkLauncher.launch(Plaid.create(application, it))
                        // Clearing the flag stops a second launch when the effect runs again, for
                        // example for a new configuration or after recreation with the kept view
                        // model state.
                        viewModel.mutableUiState.update {
                            it.copy(launchPlaidFlow = false)
                        }
                    }
                }
            }
        }
    }
}
