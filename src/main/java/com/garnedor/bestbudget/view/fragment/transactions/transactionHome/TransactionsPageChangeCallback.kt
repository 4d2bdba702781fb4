/*
 * On each page change, hides the soft keyboard using the root view's window token and records in
 * the shared view model which form fragment class the selected page shows. Positions follow
 * TransactionsPagerAdapter's order, so both must change together. Any other position leaves
 * formFragmentClass unchanged.
 */
package com.garnedor.bestbudget.view.fragment.transactions.transactionHome

import android.content.Context
import android.view.inputmethod.InputMethodManager
import androidx.viewpager2.widget.ViewPager2
import com.garnedor.bestbudget.view.fragment.transactions.transactionOption.ExpenseFragment
import com.garnedor.bestbudget.view.fragment.transactions.transactionOption.IncomeFragment
import com.garnedor.bestbudget.view.fragment.transactions.transactionOption.TransferFragment

class TransactionsPageChangeCallback(private val fragment: TransactionsFragment) :
    ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        val inputMethodManager = fragment.binding.root.let {
            // If the service is null, the keyboard is simply not hidden.
            it.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        }
        inputMethodManager?.hideSoftInputFromWindow(fragment.binding.root.windowToken, 0)
        when (position) {
            0 -> fragment.viewModel.formFragmentClass = IncomeFragment::class
            1 -> fragment.viewModel.formFragmentClass = ExpenseFragment::class
             2-> fragment.viewModel.formFragmentClass = TransferFragment::class
        }
    }
}
