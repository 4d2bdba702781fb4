/*
 * Handles a click on the income-versus-expense screen by branching on the action fixed at
 * construction, working through the fragment's shared ReportViewModel and its NavController.
 */
package com.garnedor.bestbudget.view.fragment.report.incomeVsExpense

import android.view.View
import androidx.navigation.fragment.findNavController
import com.garnedor.bestbudget.view.fragment.report.spendingAnalysis.SpendingAnalysisFragment

// action 0 opens the report filter, any other value goes back to the spending analysis screen
class FragmentClickListener(
    private val fragment: IncomeVsExpenseFragment,
    private val action: Int,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                fragment.viewModel.setShowFilter(true)
            }

            else -> {
                // The screen is recorded in the view model before navigateUp leaves this fragment.
                fragment.viewModel.currentScreen.postValue(SpendingAnalysisFragment::class.java)
                fragment.findNavController().navigateUp()
            }
        }
    }
}
