/*
 * Hosts the delete-account Compose screen inside a view-binding fragment and turns one-shot flags
 * in the view model's state into side effects. State flows from the view model's uiState into
 * DeleteAccountScreen, which sends user events back through onEvent. A logout flag opens the login
 * screen and finishes the activity, and navigateUp pops the back stack. An error is shown as a
 * toast and then cleared by writing to the view model's mutable state.
 */
package com.garnedor.bestbudget.view.fragment.profile.compose.features.deleteAccount.presentation

import android.content.Intent

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.findNavController

import com.garnedor.bestbudget.databinding.FragmentDeleteAccountBinding
import com.garnedor.bestbudget.utils.Inset
import com.garnedor.bestbudget.view.activity.auth.login.LoginActivity
import com.garnedor.bestbudget.view.fragment.profile.compose.features.deleteAccount.DeleteAccountVM

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.coroutines.flow.update

@AndroidEntryPoint
class DeleteAccountFragment :
    Hilt_DeleteAccountFragment<FragmentDeleteAccountBinding, DeleteAccountVM>(FragmentDeleteAccountBinding::inflate) {
    override val viewModel: DeleteAccountVM by viewModels()

    override fun onBeforeViewCreated() {
        Inset.applyPaddingInsets(8, binding.root)

        binding.composeView.setContent {
            val state by viewModel.uiState.collectAsStateWithLifecycle()
            // Keyed on logout, so it reruns only when the flag changes; the first run, with false,
            // does nothing.
            LaunchedEffect(state.logout) {
                if (state.logout) {
                    showToast("Your account has been deleted successfully.")
                    startActivity(Intent(requireActivity(), LoginActivity::class.java))
                    activity?.finish()
                }
            }
            LaunchedEffect(state.navigateUp) {
                if (state.navigateUp)
                    this@DeleteAccountFragment.findNavController().navigateUp()
            }

            // Show the error once, then clear it from the state
            LaunchedEffect(state.error) {
                state.error?.let {
                    showToast(it)
                }
                // Clearing sets the key back to null, which reruns the effect once. That run
                // writes an equal state, which a StateFlow does not emit, so no loop follows.
                viewModel.mutableUiState.update { it.copy(error = null) }
            }

            MaterialTheme {
                DeleteAccountScreen(
                    onEvent = viewModel::onEvent,
                    uiState = state,
                )
            }
        }
    }

    override fun onResume() {
        super.onResume()
        (binding.composeView).disposeComposition()
    }

}
