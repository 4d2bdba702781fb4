package com.garnedor.bestbudget.view.fragment.report.spendingAnalysis

import android.view.View
import androidx.navigation.fragment.findNavController

class SpendingAnalysisClickListener(
    private val fragment: SpendingAnalysisFragment,
    private val mode: Int,
) : View.OnClickListener {
    /**
     * Mode 0 opens the filter. Any other mode sets the current screen first and then navigates up.
     */
    override fun onClick(view: View) {
        when (mode) {
            0 -> {
                fragment.viewModel.setShowFilter(true)
            }
            else -> {
                fragment.viewModel.currentScreen.postValue(SpendingAnalysisFragment::class.java)
                fragment.findNavController().navigateUp()
            }
        }
    }
}
