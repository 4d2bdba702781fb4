/*
 * Seeds the view model from a report filter and filter type passed as fragment arguments, then
 * shows a Compose filter screen driven by the view model's uiState. When applyFilter is set, the
 * checked account, category and group ids are packed into a ReportsFilterData and stored in the
 * previous back stack entry's saved state under "reportsFilter". When resetFilter is set, null is
 * stored under that key instead. Both paths send NavigateUp, and the navigateUp flag then pops
 * this screen. Errors are shown once in a MessageBar and then cleared from state.
 */
package com.garnedor.bestbudget.view.fragment.report.features.filter.presentation

import android.os.Build
import android.os.Parcelable
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.LaunchedEffect
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.findNavController
import com.garnedor.bestbudget.base.BaseFragment
import com.garnedor.bestbudget.databinding.FragmentReportFilterBinding
import com.garnedor.bestbudget.utils.snackbar.MessageBar
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.update

@AndroidEntryPoint
class ReportFilterFragment :
    Hilt_ReportFilterFragment<FragmentReportFilterBinding, ReportFilterViewModel>(
        FragmentReportFilterBinding::inflate
    ) {

    /**
     * Missing arguments or missing keys leave the view model state untouched.
     */
    override fun onBeforeCreate() {
        arguments?.let {
            // From API 33 the typed getParcelable is used; older releases use the untyped overload
            // with a safe cast, which yields null for a value of any other type.
            val filter = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable("filterBundle", ReportsFilterData::class.java)
            } else {
                it.getParcelable<Parcelable>("filterBundle") as? ReportsFilterData
            }

            // Both selectedDate and filterBundle come from the passed filter, so the screen opens
            // on that filter's date.
            filter?.also { data ->
                viewModel.mutableState.update {
                    it.copy(
                        selectedDate = data.date,
                        filterBundle = data
                    )
                }
            }

            val type = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable("filterType", ReportFilterType::class.java)
            } else {
                it.getParcelable<Parcelable>("filterType") as? ReportFilterType
            }
            // The type goes through onEvent rather than a direct state update, so the view model's
            // own handling of that event applies.
            type?.also { selectedType ->
                viewModel.onEvent(ReportFilterUiEvent.OnFilterTypeChange(selectedType))
            }
        }
    }

    override fun onBeforeViewCreated() {
        viewModel.getFilters()

        binding.composeView.setContent {
            val uiState = viewModel.uiState.collectAsStateWithLifecycle()
            // The result goes to the report's entry (the one below this screen), which observes it.
            val previousSavedStateHandle =
                findNavController().previousBackStackEntry?.savedStateHandle

            // Publish the checked accounts, categories and groups as the filter result
            if (uiState.value.applyFilter) {
                // Accounts and categories are grouped, so flatMap flattens each innerList before
                // the checked ids are kept. For example, two account groups with checked items 3
                // and 5 give accounts {3, 5}. Category groups are a flat list, and selectedGroupId
                // is always null here.
                previousSavedStateHandle?.set("reportsFilter",
                    ReportsFilterData(
                        accounts = viewModel.uiState.value.accounts.flatMap { it.innerList }
                            .filter { it.isChecked }.map { it.itemId }.toHashSet(),
                        categories = viewModel.uiState.value.categories.flatMap { it.innerList }
                            .filter { it.isChecked }.map { it.itemId }.toHashSet(),
                        catGroups = viewModel.uiState.value.categoryGroup.filter { it.isChecked }
                            .map { it.itemId }.toHashSet(),
                        selectedGroupId = null,
                        date = viewModel.uiState.value.selectedDate
                    )
                )
                // Apply and reset both end with NavigateUp; the actual pop happens in the
                // LaunchedEffect below.
                viewModel.onEvent(ReportFilterUiEvent.NavigateUp)
            }

            if (uiState.value.resetFilter) {
                // Stores null under the same key in place of a filter.
                previousSavedStateHandle?.set("reportsFilter", null)
                viewModel.onEvent(ReportFilterUiEvent.NavigateUp)
            }

            // Keyed on the flag, the effect restarts only when navigateUp changes, and it pops
            // only when the flag is true.
            LaunchedEffect(uiState.value.navigateUp) {
                if (uiState.value.navigateUp) findNavController().navigateUp()
            }

            val error = uiState.value.error
            if (error != null) {
                MessageBar.create(
                    message = error,
                    anchor = binding.root,
                    isError = true,
                ).show()
                // Clearing the error right after showing it keeps the next recomposition from
                // showing the same message again.
                viewModel.mutableState.update {
                    it.copy(
                        error = null
                    )
                }
            }

            MaterialTheme {
                ReportFilterScreen(viewModel::onEvent, uiState.value)
            }
        }
    }

    override val viewModel: ReportFilterViewModel by viewModels()

    override fun onResume() {
        super.onResume()

        // Discards the current composition each time the fragment resumes.
        binding.composeView.disposeComposition()
    }
}
