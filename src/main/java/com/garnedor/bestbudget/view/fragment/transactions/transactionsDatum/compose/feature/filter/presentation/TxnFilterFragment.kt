/*
 * Reads filter arguments into the ViewModel's state, then hosts a Compose screen that acts on
 * flags in that state. Applying builds a FilterData from the checked accounts, categories and
 * payees plus the chosen types, status and date, and stores it under "filterData" in the previous
 * back stack entry's saved state. Resetting stores null under the same key. Both then send
 * NavigateUp, whose flag pops this screen. Errors are shown once in a MessageBar and then cleared.
 */
package com.garnedor.bestbudget.view.fragment.transactions.transactionsDatum.compose.feature.filter.presentation

import android.os.Build
import android.os.Parcelable
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.findNavController
import com.garnedor.bestbudget.databinding.FragmentTxnFilterBinding
import com.garnedor.bestbudget.utils.snackbar.MessageBar
import com.garnedor.bestbudget.utils.transactions.Transaction
import com.garnedor.bestbudget.view.fragment.transactions.transactionsDatum.compose.feature.filter.domain.models.DirectionTypeDomain
import com.garnedor.bestbudget.view.fragment.transactions.transactionsDatum.compose.feature.filter.domain.models.FilterOptionTransaction
import com.garnedor.bestbudget.view.fragment.transactions.transactionsDatum.compose.feature.filter.domain.models.StatusFilterDomain
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.update

@AndroidEntryPoint
class TxnFilterFragment : Hilt_TxnFilterFragment<FragmentTxnFilterBinding, TxnFilterViewModel>(FragmentTxnFilterBinding::inflate) {

    /**
     * Scoped to this fragment, so the state written in onBeforeCreate is the state the Compose
     * content later reads.
     */
    override val viewModel: TxnFilterViewModel by viewModels()

    override fun onBeforeCreate() {
        arguments?.let { bundle ->
            val filterDataParcel = if (Build.VERSION.SDK_INT >= 33) {
                bundle.getParcelable("transactionFilter", FilterData::class.java)
            } else {
                @Suppress("DEPRECATION")
                bundle.getParcelable<Parcelable>("transactionFilter") as? FilterData
            }
            // Without this argument the ViewModel keeps its default state. Only types, date and
            // status are mapped here; the whole FilterData is also kept as filterBundle.
            filterDataParcel?.let { filterData ->
                viewModel.mutableUiState.update { filterUiState ->
                    filterUiState.copy(
                        // FilterData holds the screen's own kinds, so they are taken as they are.
                        selectedTxnTypes = filterData.directionType.toList(),
                        selectedDate = filterData.date,
                        selectedStatus = filterData.status.toList(),
                        filterBundle = filterData,
                    )
                }
            }
            // Read the same way as the filter argument; the DisabledFilterButton event is sent
            // only when this argument is present.
            val filterOptionParcel = if (Build.VERSION.SDK_INT >= 33) {
                bundle.getParcelable("DISABLE_ACCOUNT_SELECTION", FilterOptionTransaction::class.java)
            } else {
                @Suppress("DEPRECATION")
                bundle.getParcelable<Parcelable>("DISABLE_ACCOUNT_SELECTION") as? FilterOptionTransaction
            }
            filterOptionParcel?.let { filterOption ->
                viewModel.onEvent(TxnFilterUiEvent.DisabledFilterButton(filterOption))
            }
        }
    }

    override fun onBeforeViewCreated() {
        binding.filterCompose.setContent {
            val uiState by viewModel.uiState.collectAsStateWithLifecycle()

            // Accounts and categories are grouped, so their inner lists are flattened before the
            // checked ids are taken; payees are a flat list. Collecting into hash sets drops
            // duplicate ids: checked ids 3 and 3 in two groups give {3}.
            if (uiState.applyFilter) {
                // With no previous back stack entry the safe calls skip the write, but NavigateUp
                // is still sent.
                findNavController().previousBackStackEntry?.savedStateHandle?.set(
                    "filterData",
                    viewModel.uiState.value.let { state ->
                        FilterData(
                            state.accounts.flatMap { it.innerList }
                                .filter { it.isChecked }
                                .map { it.itemId }
                                .toHashSet(),
                            state.categories.flatMap { it.innerList }
                                .filter { it.isChecked }
                                .map { it.itemId }
                                .toHashSet(),
                            state.payees.filter { it.isChecked }
                                .map { it.itemId }
                                .toHashSet(),
                            state.selectedTxnTypes.toHashSet(),
                            state.selectedStatus.toHashSet(),
                            state.selectedDate,
                        )
                    }
                )
                viewModel.onEvent(TxnFilterUiEvent.NavigateUp)
            }
            // Null tells the previous screen that no filter is set.
            if (uiState.resetFilter) {
                findNavController().previousBackStackEntry?.savedStateHandle?.set(
                    "filterData",
                    null
                )
                viewModel.onEvent(TxnFilterUiEvent.NavigateUp)
            }

            if (uiState.navigateUp) {
                // Taken once, so a later recomposition does not leave the screen below too.
                viewModel.mutableUiState.update { it.copy(navigateUp = false) }
                findNavController().navigateUp()
            }
            // Cleared right after showing, so a recomposition with the same state does not show
            // the bar again.
            uiState.error?.let { error ->
                MessageBar.create(
                    message = error,
                    anchor = binding.root,
                    isError = true
                ).show()
                viewModel.mutableUiState.update { it.copy(error = null) }
            }
            MaterialTheme {
                // Every user action goes back through viewModel::onEvent, and the screen draws
                // from the collected uiState.
                TxnFilterScreen(
                    onEvent = viewModel::onEvent,
                    uiState = uiState
                )
            }
        }
    }

    /**
     * Only delegates to the superclass.
     */
    override fun onResume() {
        super.onResume()
    }
}
