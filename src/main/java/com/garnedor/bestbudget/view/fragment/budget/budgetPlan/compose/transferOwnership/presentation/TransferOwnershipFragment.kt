/*
 * Hosts the ownership-transfer Compose screen inside a view-binding fragment. The budget id from
 * the arguments goes to the view model first. The compose view then renders the view model's state
 * and sends each user event back through onEvent. The screen is left only once the state's
 * navigateUp flag turns true.
 */
package com.garnedor.bestbudget.view.fragment.budget.budgetPlan.compose.transferOwnership.presentation

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.LaunchedEffect
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.findNavController
import com.garnedor.bestbudget.databinding.FragmentAvailableDeviceBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class TransferOwnershipFragment :
    Hilt_TransferOwnershipFragment<FragmentAvailableDeviceBinding, TransferOwnerShipVM>(
        FragmentAvailableDeviceBinding::inflate
    ) {
    override val viewModel: TransferOwnerShipVM by viewModels()
    /**
     * A missing budgetId argument skips the event silently.
     */
    override fun onBeforeCreate() {
        arguments?.getString("budgetId")?.let {
            viewModel.onEvent(TransferOwnerShipUiEvent.SetBudgetId(it))
        }
    }

    override fun onBeforeViewCreated() {
        binding.composeView.setContent {
            // Collection pauses while the fragment's lifecycle is below STARTED, and the latest
            // state is picked up on return.
            val state = viewModel.uiState.collectAsStateWithLifecycle()

            MaterialTheme {
                TransferOwnerShipScreen(viewModel::onEvent, state.value)
            }
            // Run as an effect, after the screen is emitted, when the state starts reporting
            // navigateUp.
            val navigateUp = state.value.navigateUp
            LaunchedEffect(navigateUp) {
                if (navigateUp) findNavController().navigateUp()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        binding.composeView.disposeComposition()
    }

}
