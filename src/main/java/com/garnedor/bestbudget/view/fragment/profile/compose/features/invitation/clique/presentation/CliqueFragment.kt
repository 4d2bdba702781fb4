/*
 * Hosts a Compose screen inside a view-binding fragment and drives it from the view model's UI
 * state. Each recomposition reads the state, turns the navigateUp, inviteMember and
 * openUserDetails values into Navigation calls, and calls resetState after each one. It then shows
 * either a Loader or CliqueScreen, whose events go back through onEvent. On every resume the
 * composition is disposed and the clique details are requested again.
 */
package com.garnedor.bestbudget.view.fragment.profile.compose.features.invitation.clique.presentation

import android.os.Bundle
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.findNavController
import com.garnedor.bestbudget.R
import com.garnedor.bestbudget.core.ui.components.Loader
import com.garnedor.bestbudget.databinding.FragmentCliqueBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class CliqueFragment :
    Hilt_CliqueFragment<FragmentCliqueBinding, CliqueViewModel>(FragmentCliqueBinding::inflate) {
    override val viewModel: CliqueViewModel by viewModels()

    override fun onBeforeViewCreated() {
        binding.composeView.apply {
            setContent {
                val state by viewModel.uiState.collectAsStateWithLifecycle()

                // State is read on every recomposition, so a navigation value left set would
                // navigate again on the next pass; each branch ends with resetState for that
                // reason.
                if (state.navigateUp) {
                    findNavController().navigateUp()
                    viewModel.resetState()
                }

                if (state.inviteMember) {
                    val bundle = Bundle().apply {
                        putParcelable(
                            "userRole",
                            viewModel.uiState.value.clique.organizer
                        )
                    }
                    findNavController().navigate(
                        R.id.action_cliqueFragment_to_addMemberFragment,
                        bundle
                    )
                    viewModel.resetState()
                }

                state.openUserDetails?.let { user ->
                    val bundle = Bundle().apply {
                        putParcelable("userDetails", user)
                        // If the organizer or its groupId is null, a null string is stored under
                        // "groupId".
                        putString("groupId", viewModel.uiState.value.clique.organizer?.groupId)
                    }
                    findNavController().navigate(
                        R.id.action_cliqueFragment_to_userDetailsFragment,
                        bundle
                    )
                    viewModel.resetState()
                }

                MaterialTheme {
                    if (state.isLoading) {
                        Loader()
                    } else {
                        CliqueScreen(
                            members = state.clique.members,
                            isRefreshing = state.isRefreshing,
                            organizer = state.clique.organizer,
                            joined = state.clique.showGettingStarted,
                            onEvent = viewModel::onEvent
                        )
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Discards the existing composition on each resume before the details are fetched again.
        binding.composeView.disposeComposition()
        viewModel.getCliqueDetails()
    }
}
