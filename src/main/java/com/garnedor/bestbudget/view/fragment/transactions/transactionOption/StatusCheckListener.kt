/*
 * Reacts to the status checkbox of a transaction form. A checked box means Cleared, shown in
 * positive500, and an unchecked one means Pending, shown in tertiary500. The chosen word goes both
 * to a label of the fragment and to the status of the view model's request. fragmentType picks
 * which fragment class the listener casts to and which bound view holds the status. In edit mode,
 * the transaction being edited first decides whether the status may change at all.
 */
package com.garnedor.bestbudget.view.fragment.transactions.transactionOption

import android.widget.CompoundButton
import com.garnedor.bestbudget.R
import com.garnedor.bestbudget.base.BaseFragment

// fragmentType: 0 = expense, 1 = income, anything else = transfer
class StatusCheckListener(
    private val fragment: BaseFragment<*, *>,
    private val fragmentType: Int
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        when(fragmentType) {
            0 -> {
                fragment as ExpenseFragment
                // In edit mode nothing changes when no transaction is being edited. The let lambda
                // yields Unit for any present transaction, so the elvis return fires only when
                // editingTransaction is null.
                if (fragment.viewModel.isEditMode) {
                    // Reconciled and scheduled transactions keep their status
                    fragment.viewModel.editingTransaction?.let { transaction ->
                        if (transaction.status == "Reconciled" || transaction.status == "Scheduled") {
                            // Returning here leaves the label text, its color and the request
                            // status untouched.
                            return@onCheckedChanged
                        }
                    } ?: return
                    // Past that check, edit mode does the same as a new form: true gives Cleared
                    // and false gives Pending.
                    val status = if (isChecked) "Cleared" else "Pending"
                    fragment.binding.statusText.text = status
                    fragment.viewModel.expenseRequest?.status = status
                    // The color follows the same flag, so a given status word always gets the same
                    // color.
                    fragment.binding.statusText
                        .setTextColor(fragment.attachedContext.getColor(if (isChecked) R.color.positive500 else R.color.tertiary500))

                } else if (isChecked) {
                    fragment.binding.statusText.text = "Cleared"
                    fragment.viewModel.expenseRequest?.status = "Cleared"
                    fragment.binding.statusText
                        .setTextColor(fragment.attachedContext.getColor(R.color.positive500))
                } else {
                    fragment.binding.statusText.text = "Pending"
                    // When the view model's request is null, only the label and its color change.
                    fragment.viewModel.expenseRequest?.status = "Pending"
                    fragment.binding.statusText
                        .setTextColor(fragment.attachedContext.getColor(R.color.tertiary500))
                }
            }
            1 -> {
                fragment as IncomeFragment
                if (fragment.viewModel.isEditMode) {
                    fragment.viewModel.editingTransaction?.let { transaction ->
                        if (transaction.status == "Reconciled" || transaction.status == "Scheduled") {
                            return@onCheckedChanged
                        }
                    } ?: return
                    val status = if (isChecked) "Cleared" else "Pending"
                    // On the income form the status is shown in the view bound as dateText.
                    fragment.binding.dateText.text = status
                    fragment.viewModel.incomeRequest?.status = status
                    fragment.binding.dateText
                        .setTextColor(fragment.attachedContext.getColor(if (isChecked) R.color.positive500 else R.color.tertiary500))

                } else if (isChecked) {
                    fragment.binding.dateText.text = "Cleared"
                    fragment.viewModel.incomeRequest?.status = "Cleared"
                    fragment.binding.dateText
                        .setTextColor(fragment.attachedContext.getColor(R.color.positive500))
                } else {
                    fragment.binding.dateText.text = "Pending"
                    fragment.viewModel.incomeRequest?.status = "Pending"
                    fragment.binding.dateText
                        .setTextColor(fragment.attachedContext.getColor(R.color.tertiary500))
                }
            }
            else -> {
                // Any fragmentType other than 0 or 1 reaches this branch and must come with a
                // TransferFragment.
                fragment as TransferFragment
                if (fragment.viewModel.isEditMode) {
                    fragment.viewModel.editingTransaction?.let { transaction ->
                        if (transaction.status == "Reconciled" || transaction.status == "Scheduled") {
                            return@onCheckedChanged
                        }
                    } ?: return
                    val status = if (isChecked) "Cleared" else "Pending"
                    // On the transfer form the status is shown in the view bound as repeatLabel.
                    fragment.binding.repeatLabel.text = status
                    fragment.viewModel.transferRequest?.status = status
                    fragment.binding.repeatLabel
                        .setTextColor(fragment.attachedContext.getColor(if (isChecked) R.color.positive500 else R.color.tertiary500))

                } else if (isChecked) {
                    fragment.binding.repeatLabel.text = "Cleared"
                    fragment.viewModel.transferRequest?.status = "Cleared"
                    fragment.binding.repeatLabel
                        .setTextColor(fragment.attachedContext.getColor(R.color.positive500))
                } else {
                    fragment.binding.repeatLabel.text = "Pending"
                    fragment.viewModel.transferRequest?.status = "Pending"
                    fragment.binding.repeatLabel
                        .setTextColor(fragment.attachedContext.getColor(R.color.tertiary500))
                }
            }
        }
    }
}
