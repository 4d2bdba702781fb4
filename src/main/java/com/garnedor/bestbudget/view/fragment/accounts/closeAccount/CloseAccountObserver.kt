/*
 * Receives the result of the transfer-option lookup and updates the close-account screen. With
 * action 0 it treats the value as an error text, shows it and hides the transfer row. Otherwise it
 * fills three lists, one per option group, and hides any group that is empty. Picking an item
 * writes its id into CloseAccount.transferAccountId, shows its name and collapses the list.
 */
package com.garnedor.bestbudget.view.fragment.accounts.closeAccount

import android.util.Log
import com.garnedor.bestbudget.data.model.response.AccountTransferOption
import com.garnedor.bestbudget.utils.extensions.hide
import com.garnedor.bestbudget.utils.extensions.show
import com.garnedor.bestbudget.view.fragment.accounts.adapter.TransferAcAdapter

/**
 * Handles one of two results, chosen by action: 0 delivers an error message, any other value
 * delivers the transfer options.
 */
class CloseAccountObserver(
    private val action: Int,
    private val account: CloseAccount
): (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when(action) {
            0 -> {
                // The cast throws if the value is not a String; getTransferOptions passes its
                // error message here.
                account.showToast(value as String)
                account.binding.apply {
                    close.hide()
                    errorContainer.show()
                    transferToContainer.hide()
                    hintText.text = value
                }
            }
            else -> {
                // The cast assumes the success payload is an AccountTransferOption.
                val accountOptions = value as AccountTransferOption
                val binding = account.binding
                Log.d("TRANS NB", accountOptions.nonBudget.isEmpty().toString())
                if (accountOptions.budget.isEmpty()) {
                    binding.budgetContainer.hide()
                } else {
                    // Each item click stores the chosen id for the delete click and shows the name
                    // in balanceTitle. It then flips parentRvVisible, closing the list that was
                    // opened.
                    binding.accountList.adapter = TransferAcAdapter(accountOptions.budget) {item ,_->
                        account.transferAccountId = item.accountId
                        account.binding.balanceTitle.text = item.accountName
                        account.toggleParentRv()
                    }
                }

                if (accountOptions.nonBudget.isEmpty()) {
                    binding.nonBudgetContainer.hide()
                } else {
                    binding.categoryList.adapter = TransferAcAdapter(accountOptions.nonBudget) {item ,_->
                        account.transferAccountId = item.accountId
                        account.binding.balanceTitle.text = item.accountName
                        account.toggleParentRv()
                    }
                }

                if (accountOptions.mortgage.isEmpty()) {
                    binding.mortgageContainer.hide()
                } else {
                    binding.transactionList.adapter = TransferAcAdapter(accountOptions.mortgage) {item ,_->
                        account.transferAccountId = item.accountId
                        account.binding.balanceTitle.text = item.accountName
                        account.toggleParentRv()
                    }
                }
            }
        }
    }

}
