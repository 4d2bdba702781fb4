/*
 * Keeps transferRequest.mortgageType in step with a radio group: checking incomeRadio stores the
 * income string, and checking expenseRadio stores the expenses string. Any other id, or a null
 * transferRequest, changes nothing.
 */
package com.garnedor.bestbudget.view.fragment.transactions.transactionOption

import android.widget.RadioGroup
import com.garnedor.bestbudget.R

class TransferMortgageCheckListener(val fragment: TransferFragment) :
    RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(p0: RadioGroup?, checkedId: Int) {
        when (checkedId) {
            fragment.binding.incomeRadio.id -> {
                fragment.viewModel.transferRequest?.mortgageType =
                    fragment.getString(R.string.income)
            }

            fragment.binding.expenseRadio.id -> {
                fragment.viewModel.transferRequest?.mortgageType =
                    fragment.getString(R.string.expenses)
            }
        }
    }
}
