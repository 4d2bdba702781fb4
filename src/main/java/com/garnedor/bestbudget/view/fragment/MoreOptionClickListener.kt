package com.garnedor.bestbudget.view.fragment

import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.garnedor.bestbudget.R
import com.garnedor.bestbudget.data.model.request.AddTransactionReq
import com.garnedor.bestbudget.view.fragment.transactions.transactionHome.TransactionsViewModel
import com.garnedor.bestbudget.view.fragment.transactions.transactionOption.TransferFragment

class MoreOptionClickListener(
    private val fragment: MoreFragment,
    private val type: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // Any type other than TRANSFER, not just STATEMENT, opens the statement screen.
        when (type) {
            TRANSFER -> {
                // The form opens on its own, without the add screen's pager: the pickers answer to the transfer form,
                // and its transferRequest starts here, as the add screen starts it.
                fragment.activityViewModels<TransactionsViewModel>().value.apply {
                    formFragmentClass = TransferFragment::class
                    transferRequest = AddTransactionReq().apply { directionType = "Transfer" }
                }
                // Navigation is requested before the sheet is dismissed.
                fragment.findNavController().navigate(R.id.transferFragment)
                fragment.dismiss()
            }

            else -> {
                fragment.findNavController().navigate(R.id.accountStatement)
                fragment.dismiss()
            }
        }
    }

    companion object {
        const val TRANSFER = 0
        const val STATEMENT = 1
    }
}
