package com.garnedor.bestbudget.view.fragment.transactions.transactionOption

import android.view.View
import androidx.navigation.fragment.findNavController

/**
 * R8-merged click listener of the transaction pickers; kind selects the body. Kind 3 is the
 * account picker's back arrow: it leaves the picker without choosing.
 */
class TransactionOptionClickListener(private val fragment: AccountSelection, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            3 -> fragment.findNavController().popBackStack()
        }
    }
}
