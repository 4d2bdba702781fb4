package com.garnedor.bestbudget.view.fragment.payees.addEditPayee

import android.widget.RadioGroup
import com.garnedor.bestbudget.R

class PayeeTypeChangeListener(val payee: AddEditPayee) : RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        // Stores the text of R.string.inflow or R.string.outflow. Any other checked id stores an
        // empty string. otherRadio is Outflow, as the screen restores it.
        payee.viewModel.directionType = when (checkedId) {
            payee.binding.typeRadio.id -> payee.getString(R.string.inflow)
            payee.binding.otherRadio.id -> payee.getString(R.string.outflow)
            else -> ""
        }
    }
}
