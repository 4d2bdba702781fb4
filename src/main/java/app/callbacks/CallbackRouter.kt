package app.callbacks

import com.garnedor.bestbudget.R
import com.garnedor.bestbudget.view.fragment.transactions.transactionHome.TransactionsFragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

/**
 * R8-merged callbacks; kind selects the body. Kind 14 names the tabs of the transactions screen in
 * the pager's order: Income, Expense, Transfer.
 */
class CallbackRouter(private val owner: Any, private val kind: Int) : TabLayoutMediator.TabConfigurationStrategy {
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        when (kind) {
            14 -> {
                val fragment = owner as TransactionsFragment
                tab.text = fragment.getString(
                    when (position) {
                        0 -> R.string.income
                        1 -> R.string.expenses
                        else -> R.string.transfer
                    }
                )
            }
        }
    }
}
