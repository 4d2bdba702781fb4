/*
 * Drives the deep-link screen by publishing one CliqueDeepLinkUiState through a read-only
 * StateFlow. On creation it checks on the IO dispatcher whether a token is stored and fills in the
 * login flag. verifyDeepLink then marks the screen as loading, runs the verification use case and
 * stores the result that each emission carries. Both coroutines change the state through atomic
 * update calls, so they can finish in either order without overwriting each other's fields.
 */
package com.garnedor.bestbudget.view.activity.cliqueDeepLink.presentation

import arrow.core.Either
import androidx.lifecycle.viewModelScope
import com.garnedor.bestbudget.base.BaseViewModel
import com.garnedor.bestbudget.view.activity.cliqueDeepLink.domain.IsUserLoggedInUseCase
import com.garnedor.bestbudget.view.activity.cliqueDeepLink.domain.VerifyCliqueUserUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

@HiltViewModel
class CliqueDeepLinkVM @Inject constructor(
    private val isUserLoggedInUseCase: IsUserLoggedInUseCase,
    private val verifyCliqueUserUseCase: VerifyCliqueUserUseCase
) : BaseViewModel() {

    /**
     * Starts with login status and result unknown (null) and no request running.
     */
    private val uiState = MutableStateFlow(CliqueDeepLinkUiState(null, null, false))
    val uiStateFlow = uiState.asStateFlow()

    init {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                // A stored non-empty access token means the user is logged in
                uiState.update {
                    it.copy(isUserLoggedIn = isUserLoggedInUseCase.profileRepository.getToken().isNotEmpty())
                }
            }
        }

    }

    fun verifyDeepLink(userId: String, token: String, cliqueId: String) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                // Loading is raised before the use case runs, so the UI can show progress until
                // the first emission arrives.
                uiState.update { it.copy(isLoading = true) }

                verifyCliqueUserUseCase(userId, token, cliqueId).collect { either ->
                    when (either) {
                        is Either.Left -> {
                            // Both error and success values are VerifyResult subtypes, so either
                            // one ends loading and replaces any earlier result.
                            uiState.update {
                                it.copy(verifyResult = either.value, isLoading = false)
                            }
                        }

                        is Either.Right -> {
                            uiState.update {
                                it.copy(verifyResult = either.value, isLoading = false)
                            }
                        }
                    }
                }
            }
        }
    }
}
