/*
 * Routes taps on the rearrange screen: action 0 saves any changed order before leaving, and every
 * other action value just navigates up.
 */
package com.garnedor.bestbudget.view.fragment.accounts.rearrangeAccount

import android.view.View

class RearrangeClickListener(
    private val fragment: RearrangeFragment,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                val action = {
                    fragment.navigateUp()
                }
                fragment.viewModel.reorderRequest.let {
                    // Empty ID lists mean nothing moved, so it leaves at once; otherwise
                    // navigateUp runs only after the reorder request succeeds.
                    if (it.budgetAccountIds.isEmpty() && it.nonBudgetAccountIds.isEmpty() && it.mortgageAccountIds.isEmpty()) {
                        action()
                    } else {
                        fragment.viewModel.reArrangeAccounts(action)
                    }
                }
            }

            else -> {
                fragment.navigateUp()
            }
        }
    }
}
