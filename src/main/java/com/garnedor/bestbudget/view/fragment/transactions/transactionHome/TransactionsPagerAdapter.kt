/*
 * Supplies the three form pages to the pager and builds a new fragment each time one is requested.
 * The tab selection in TransactionsFragment and TransactionsPageChangeCallback both rely on the
 * order income, expense, transfer. Positions beyond 2 throw.
 */
package com.garnedor.bestbudget.view.fragment.transactions.transactionHome

import androidx.viewpager2.adapter.FragmentStateAdapter
import com.garnedor.bestbudget.base.BaseFragment
import com.garnedor.bestbudget.view.fragment.transactions.transactionOption.ExpenseFragment
import com.garnedor.bestbudget.view.fragment.transactions.transactionOption.IncomeFragment
import com.garnedor.bestbudget.view.fragment.transactions.transactionOption.TransferFragment

class TransactionsPagerAdapter(fragment: BaseFragment<*, *>) :
    FragmentStateAdapter(fragment) {
    override fun getItemCount(): Int = 3

    override fun createFragment(position: Int): BaseFragment<*, *> = when (position) {
        0 -> IncomeFragment()
        1 -> ExpenseFragment()
        2 -> TransferFragment()
        else -> throw IllegalArgumentException("Invalid tab position")
    }
}
