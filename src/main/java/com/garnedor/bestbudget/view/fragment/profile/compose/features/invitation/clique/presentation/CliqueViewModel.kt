/*
 * Drives the clique screen through one StateFlow of CliqueUiState that the view observes.
 * getCliqueDetails and the Refresh event both collect the use case's ApiState flow on the IO
 * dispatcher, first setting isLoading or isRefreshing. handleState folds each emission into the
 * state and clears both flags on success or error. The other events either set one-shot flags,
 * which the caller must clear with resetState after acting on them, or dismiss the getting-started
 * intro locally.
 */
package com.garnedor.bestbudget.view.fragment.profile.compose.features.invitation.clique.presentation

import androidx.lifecycle.viewModelScope
import com.garnedor.bestbudget.base.BaseViewModel
import com.garnedor.bestbudget.data.model.ApiState
import com.garnedor.bestbudget.view.fragment.profile.compose.features.invitation.clique.domain.CliqueDomain
import com.garnedor.bestbudget.view.fragment.profile.compose.features.invitation.clique.domain.GetCliqueDetailsUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

@HiltViewModel
class CliqueViewModel @Inject constructor(
    private val getCliqueDetailsUseCase: GetCliqueDetailsUseCase
) : BaseViewModel() {

    /**
     * Initial state before any fetch: an empty list, no pending requests and no spinners.
     */
    private val uiStateFlow = MutableStateFlow(
        CliqueUiState(
            clique = CliqueDomain(
                emptyList(),
                null,
                null
            ),
            openUserDetails = null,
            inviteMember = false,
            navigateUp = false,
            isLoading = false,
            isRefreshing = false
        )
    )
    val uiState = uiStateFlow.asStateFlow()

    /**
     * Clears only the one-shot request flags. Call it after acting on them, or a re-collected
     * state would repeat the same request.
     */
    fun resetState() {
        uiStateFlow.update { it.copy(openUserDetails = null, inviteMember = false, navigateUp = false) }
    }

    /** The screen's events: the intro is dismissed here only; the others are one-shot requests the fragment serves, or a reload. */
    fun onEvent(event: CliqueUiEvents) {
        when (event) {
            CliqueUiEvents.GetStarted -> uiStateFlow.update { it.copy(clique = it.clique.copy(showGettingStarted = false)) }
            CliqueUiEvents.InviteMember -> uiStateFlow.update { it.copy(inviteMember = true) }
            CliqueUiEvents.NavigateUp -> uiStateFlow.update { it.copy(navigateUp = true) }
            is CliqueUiEvents.OpenUserDetails -> uiStateFlow.update { it.copy(openUserDetails = event.role) }
            // Runs the same fetch as getCliqueDetails but sets isRefreshing instead of isLoading,
            // so the screen can show a refresh apart from a first load.
            CliqueUiEvents.Refresh -> viewModelScope.launch {
                withContext(Dispatchers.IO) {
                    uiStateFlow.update { it.copy(isRefreshing = true) }
                    getCliqueDetailsUseCase.getCliqueDetails().collect { handleState(it) }
                }
            }
        }
    }

    fun getCliqueDetails() {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                uiStateFlow.update { it.copy(isLoading = true) }

                getCliqueDetailsUseCase.getCliqueDetails().collect {
                    handleState(it)
                }
            }
        }
    }

    /**
     * Ignores any ApiState other than Success and Error, so other emissions leave the flags as
     * they were.
     */
    private suspend fun handleState(state: ApiState<*>) {
         if (state is ApiState.Success<*>) {
            val cliqueDetails = state.data as CliqueDomain

            uiStateFlow.update {
                // For example, after GetStarted sets false, a fetch returning true still leaves it
                // false. A local null takes the fetched value, and a local true stays true.
                it.copy(
                    // A locally held false wins over the fetched value
                    clique = cliqueDetails.copy(
                        showGettingStarted =
                        if (it.clique.showGettingStarted == null)
                            cliqueDetails.showGettingStarted
                        else if (it.clique.showGettingStarted == false)
                            false
                        else it.clique.showGettingStarted),
                    isLoading = false,
                    isRefreshing = false
                )
            }
        }

        if (state is ApiState.Error) {
            val message = state.message
            uiStateFlow.update { it.copy(isLoading = false, isRefreshing = false) }
            // This runs inside the IO context, so it switches to the main dispatcher before
            // posting the message.
            withContext(Dispatchers.Main) {
                postMessage(message)
            }
        }
    }
}
