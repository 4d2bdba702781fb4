/*
 * Drives bank linking through Plaid in two steps: addBankAccount fetches a link token and signals
 * the screen to launch the flow, and savePlaidAccounts stores the accounts from a successful link.
 * Both collect their use-case flows on the IO dispatcher inside viewModelScope, so the work is
 * cancelled when the ViewModel is cleared. Every result is written into one MutableStateFlow of
 * PlaidUiState, which observers read through the read-only uiState.
 */
package com.garnedor.bestbudget.view.fragment.accounts.bankIntegration.presentation

import android.util.Log
import androidx.lifecycle.viewModelScope
import com.garnedor.bestbudget.base.BaseViewModel
import com.garnedor.bestbudget.data.model.ApiState
import com.garnedor.bestbudget.view.fragment.accounts.bankIntegration.domain.usecases.GetLinkTokenUseCase
import com.garnedor.bestbudget.view.fragment.accounts.bankIntegration.domain.usecases.SavePlaidAccountsUseCase
import com.plaid.link.result.LinkSuccess
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

@HiltViewModel
class PlaidViewModel @Inject constructor(
    private val getLinkTokenUseCase: GetLinkTokenUseCase,
    private val savePlaidAccountsUseCase: SavePlaidAccountsUseCase
): BaseViewModel() {


    /**
     * isLoading starts true and is cleared by savePlaidAccounts or when fetching the link token
     * fails.
     */
    val mutableUiState = MutableStateFlow(
        PlaidUiState(
            linkResult = null,
            linkTokenConfiguration = null,
            error = null,
            launchPlaidFlow = false,
            isLoading = true,
            navigateUp = false
        )
    )
    /**
     * Read-only view of the same flow, so each update to mutableUiState shows up here.
     */
    val uiState: StateFlow<PlaidUiState> = mutableUiState.asStateFlow()

    fun addBankAccount() {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                // Exceptions thrown while fetching the token are logged and reported through error,
                // which also ends the loading state.
                try {
                    // Collection runs for every emission of the token flow, so each Success
                    // repeats the two updates below; states other than Success and Error are
                    // ignored.
                    getLinkTokenUseCase().collect { linkTokenState ->
                        when (linkTokenState) {
                            is ApiState.Success -> {
                                val linkToken = linkTokenState.data

                                mutableUiState.update { it.copy(linkTokenConfiguration = linkToken) }
                                // Set after the configuration, so an observer reacting to
                                // launchPlaidFlow finds linkTokenConfiguration already filled;
                                // isLoading stays true here.
                                mutableUiState.update { it.copy(launchPlaidFlow = true) }
                            }

                            is ApiState.Error -> {
                                mutableUiState.update { it.copy(error = linkTokenState.message, isLoading = false) }
                            }
                        }
                    }
                } catch (ex: Exception) {
                    Log.d("Plaid Error", "${ex.message}")
                    // ex.message can be null, and then toString supplies the class name, so error
                    // is never null on this path.
                    mutableUiState.update { it.copy(error = ex.message ?: ex.toString(), isLoading = false) }
                }
            }
        }
    }

    fun savePlaidAccounts(linkSuccess: LinkSuccess) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                savePlaidAccountsUseCase(linkSuccess).collect { saveState ->
                    if (saveState is ApiState.Success) {
                        // navigateUp tells the screen to leave once the accounts are saved; each
                        // further Success sets the same values again.
                        mutableUiState.update { it.copy(isLoading = false, navigateUp = true) }
                    }

                    if (saveState is ApiState.Error) {
                        mutableUiState.update { it.copy(error = saveState.message, isLoading = false) }
                    }
                }
            }
        }
    }


}
