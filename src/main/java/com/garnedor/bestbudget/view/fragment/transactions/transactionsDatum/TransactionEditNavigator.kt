/*
 * Runnable that opens the transaction edit screen from a TransactionsDatum fragment through that
 * fragment's NavController. It builds a Bundle with the transaction as a Parcelable and fixed edit
 * flags. The mode only decides whether the view model's selected account is added, so run must
 * execute while the fragment is still attached to a navigation host.
 */
package com.garnedor.bestbudget.view.fragment.transactions.transactionsDatum

import android.os.Bundle
import androidx.navigation.fragment.findNavController
import com.garnedor.bestbudget.R
import com.garnedor.bestbudget.data.model.response.Transactions

class TransactionEditNavigator(
    private val datum: TransactionsDatum,
    private val transaction: Transactions,
    private val mode: Int,
) : Runnable {

    override fun run() {
        when(mode)
        {
            // Mode 0 also passes the selected account along
            0->
            {
                datum.findNavController().navigate(
                    R.id.iEditTransaction,
                    Bundle().apply {
                        putParcelable("transactionParcel", transaction)
                        putBoolean("isEditMode", true)
                        putBoolean("isPreviousFragmentAccountsFrag", true)
                        // The view model's selectedAccount can be null, and it is stored under
                        // accountParcel as it stands.
                        putParcelable("accountParcel", datum.viewModel.selectedAccount)
                    })
            }
            else->
            {
                // Any mode other than 0, including negative values, takes this branch: the keys
                // and flags are the same, but no accountParcel is put in the Bundle.
                datum.findNavController().navigate(
                    R.id.iEditTransaction,
                    Bundle().apply {
                        putParcelable("transactionParcel", transaction)
                        putBoolean("isEditMode", true)
                        putBoolean("isPreviousFragmentAccountsFrag", true)
                    })
            }
        }
    }
}
