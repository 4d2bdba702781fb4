package com.garnedor.bestbudget.view.fragment.report.spendingAnalysis

import androidx.fragment.app.activityViewModels
import com.garnedor.bestbudget.base.BaseFragment
import com.garnedor.bestbudget.databinding.FragmentSpendingAnalysisBinding
import com.garnedor.bestbudget.view.fragment.report.ReportViewModel
import com.razerdp.widget.animatedpieview.data.IPieInfo
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SpendingAnalysisFragment :
    BaseFragment<FragmentSpendingAnalysisBinding, ReportViewModel>(FragmentSpendingAnalysisBinding::inflate) {

    /**
     * Activity-scoped, so the same ReportViewModel is shared across report screens.
     */
    private val viewModelLazy: ReportViewModel by activityViewModels()

    //currentChart's items
    var pieInfo: IPieInfo? = null
    var pieColors: IntArray? = null

    override fun onBeforeViewCreated() {}

    override fun observeViewModel() {
        super.observeViewModel()
        // spendAnalysis is observed directly against the view lifecycle, with no asLiveData
        // conversion.
        viewModel.spendAnalysis.observe(viewLifecycleOwner) {
            when (it) {
                is UiState.Empty -> uiStateEmpty()
                is UiState.Error -> uiStateError(it.exception)
                is UiState.Success -> uiStateSuccess(it.data)
                is UiState.Loading -> uiStateLoading()
            }
        }
    }

    override fun getViewModel() = viewModelLazy

    override fun onResume() {
        super.onResume()
        viewModel
    }

    override fun onViewBound() {
        // The indexes 0 and 1 let one listener class tell these two clicks apart.
        binding.menuIcon.setOnClickListener(SpendingAnalysisClickListener(this, 0))
        binding.backIcon.setOnClickListener(SpendingAnalysisClickListener(this, 1))
        binding.swipeRefresh.setOnRefreshListener(SpendingAnalysisListener(this))
    }


}
