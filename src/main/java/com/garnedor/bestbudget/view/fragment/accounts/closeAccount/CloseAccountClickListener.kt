/*
 * Maps each button to a behaviour by action code: 0 closes the account, 1 toggles the transfer
 * list, 2 opens the add-account screen, and 3 or any other code navigates back.
 */
package com.garnedor.bestbudget.view.fragment.accounts.closeAccount

import android.view.View
import androidx.navigation.fragment.findNavController
import com.garnedor.bestbudget.R
import com.garnedor.bestbudget.data.model.request.CloseAccountReq

class CloseAccountClickListener(
    private val action: Int,
    private val account: CloseAccount
): View.OnClickListener {
    override fun onClick(view: View) {
        when(action) {
            0 -> {
                // A transfer target is required only when the type is exactly "Positive" and the
                // balance is non-zero; in every other case accountIdToAdd may be null.
                if (account.balanceType == "Positive" && account.transferAccountId == null && account.accountBalance != 0F) {
                    account.showToast("Please select Account to transfer!")
                } else {
                    // On success the view model runs CloseAccountRetryAction, which leaves this
                    // screen.
                    account.viewModel.closeAccount(
                        request = CloseAccountReq(
                            accountId = account.accountId.toString(),
                            accountIdToAdd = account.transferAccountId
                        ),
                        onDone = CloseAccountRetryAction(account)
                    )
                }
            }
            1 -> {
                account.toggleParentRv()
            }
            2 -> {
                account.findNavController().navigate(R.id.action_closeAccount_to_addAccount, null, null, null)
            }
            else -> {
                account.findNavController().navigateUp()
            }
        }
    }

}
