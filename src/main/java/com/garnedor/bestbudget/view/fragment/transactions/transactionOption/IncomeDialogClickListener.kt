/*
 * Click listener for a confirmation CustomDialog on the income screen. It always dismisses the
 * dialog first. Branch 0 then calls the view model's deleteTransaction, passing an
 * IncomeFragmentSupplier with branch 4. Any other branch calls fragment.saveTransaction().
 */
package com.garnedor.bestbudget.view.fragment.transactions.transactionOption

import android.view.View
import com.garnedor.bestbudget.dialog.CustomDialog

class IncomeDialogClickListener( private val dialog: CustomDialog<*>, private val fragment: IncomeFragment, private val branch: Int) : View.OnClickListener {
    override fun onClick(it: View?) {
        when (branch) {
            0 -> {
                dialog.dismiss()
                fragment.viewModel.deleteTransaction(IncomeFragmentSupplier(fragment,4))
            }

            else -> {
                dialog.dismiss()
                fragment.saveTransaction()
            }
        }
    }
}
