package com.garnedor.bestbudget.view.fragment.payees.payeesHome

import android.os.Bundle
import androidx.navigation.NavDirections
import com.garnedor.bestbudget.R

/** Safe Args directions of the payees screen: adding a payee (its name first), for a form when one opened the list. */
class PayeesFragmentDirections private constructor() {
    private data class ActionPayeesFragmentToEnterPayeeNameBottomSheet(
        val isManualPayee: Boolean,
        val transactionFragmentName: String?,
    ) : NavDirections {
        override val actionId: Int = R.id.action_payeesFragment_to_addPayeeFragment
        override val arguments: Bundle
            get() = Bundle().apply {
                putBoolean("isManualPayee", isManualPayee)
                putString("transactionFragmentName", transactionFragmentName)
            }
    }

    companion object {
        fun actionPayeesFragmentToEnterPayeeNameBottomSheet(isManualPayee: Boolean, transactionFragmentName: String?): NavDirections =
            ActionPayeesFragmentToEnterPayeeNameBottomSheet(isManualPayee, transactionFragmentName)
    }
}
