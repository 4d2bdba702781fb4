/*
 * Wires the reconcile switch to the screen: checked filters the view model by status and hides the
 * reconciled hint, unchecked shows the hint, and either way the popup closes.
 */
package com.garnedor.bestbudget.view.fragment.transactions.transactionsDatum

import android.view.View
import android.widget.CompoundButton
import android.widget.PopupWindow

class ReconcileSwitchListener(val owner:TransactionsDatum,val popup:PopupWindow) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(p0: CompoundButton?, p1: Boolean) {
        owner.viewModel.filterByStatus(p1)
        val binding = owner.binding
        binding.tvShowReconciled.visibility = if (p1)
            View.GONE
        else View.VISIBLE
        popup.dismiss()
    }
}
