/*
 * Routes a click on the accounts screen to an add screen chosen by the type given at construction:
 * 0 opens the add-goal screen, 1 the new-debt screen, and any other value the add-loan screen.
 */
package com.garnedor.bestbudget.view.fragment.accounts.accounts

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import com.garnedor.bestbudget.R

class AccountsClickListener(
    private val fragment: AccountsFragment,
    private val type: Int
) : View.OnClickListener {

    companion object {
        private const val TYPE_GOAL: Int = 0
        private const val TYPE_DEBT: Int = 1
    }

    override fun onClick(v: View) {
        when (type) {
            TYPE_GOAL -> fragment.findNavController().navigate(R.id.addGoalFragment)
            // The debt screen gets a fragmentName argument that holds the localized total-debts
            // string.
            TYPE_DEBT -> fragment.findNavController()
                .navigate(R.id.newDebtFragment, Bundle().apply {
                    putString(
                        "fragmentName",
                        fragment.getString(R.string.total_debts)
                    )
                })
            else -> fragment.findNavController().navigate(R.id.addLoanFragment)
        }
    }

}
