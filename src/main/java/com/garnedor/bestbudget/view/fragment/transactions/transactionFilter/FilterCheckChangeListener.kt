/*
 * Turns each check box toggle on the filter sheet into a change of the shared filter. Cases 0, 10
 * and the fallback add or remove a transaction status in viewModel.filterRequest, and cases 7 to 9
 * do the same for a direction type; these edits do nothing while filterRequest is null. Cases 1 to
 * 6 form three pairs that exclude each other: hiddenCheck with categoryCheck, reportCheck with
 * tagCheck, and closedCheck with accountCheck. Checking one box clears its partner and pushes a
 * true or false choice into the account, payee or category list.
 */
package com.garnedor.bestbudget.view.fragment.transactions.transactionFilter

import android.widget.CompoundButton
import com.garnedor.bestbudget.utils.transactions.Transaction.Direction.INFLOW
import com.garnedor.bestbudget.utils.transactions.Transaction.Direction.OUTFLOW
import com.garnedor.bestbudget.utils.transactions.Transaction.Direction.TRANSFER
import com.garnedor.bestbudget.utils.transactions.Transaction.Status.CLEARED
import com.garnedor.bestbudget.utils.transactions.Transaction.Status.PENDING
import com.garnedor.bestbudget.utils.transactions.Transaction.Status.RECONCILED

// caseId selects which check box of the filter sheet this listener serves
class FilterCheckChangeListener(
  val filter: TransactionFilter,
  val caseId: Int,
) : CompoundButton.OnCheckedChangeListener {

  override fun onCheckedChanged(bottom: CompoundButton, v: Boolean) {
    when (caseId) {
      0 -> {
        if (v) filter.viewModel.filterRequest?.addStatus(RECONCILED)
        else filter.viewModel.filterRequest?.removeStatus(RECONCILED)
      }

      1 -> {
        // Because `and` binds tighter than `&&`, updateAccountSelectAll() runs only when this box
        // is being cleared while categoryCheck is also clear. A true result checks hiddenCheck
        // again, while a false or null result leaves both boxes clear.
        if (!v and !filter.binding.categoryCheck.isChecked && filter.updateAccountSelectAll() == true)
          filter.binding.hiddenCheck.isChecked = true
        else if (v) filter.apply {
          // If categoryCheck carries the case 2 listener, clearing it re-enters onCheckedChanged
          // with v false. Since hiddenCheck is already checked by then, that call changes nothing.
          binding.categoryCheck.isChecked = false
          applyAccountsFilter(true)
        }
      }

      2 -> {
        if (!v and !filter.binding.hiddenCheck.isChecked && filter.updateAccountSelectAll() == false)
          filter.binding.categoryCheck.isChecked = true
        else if (v) filter.apply {
          binding.hiddenCheck.isChecked = false
          applyAccountsFilter(false)
        }
      }

      3 -> {
        // This follows the same pattern as case 1 for the payee pair: only when reportCheck is
        // cleared with tagCheck also clear does a true updatePayeeSelectAll() result check
        // reportCheck again.
        if (!v and !filter.binding.tagCheck.isChecked && filter.updatePayeeSelectAll() == true)
          filter.binding.reportCheck.isChecked = true
        else if (v) filter.apply {
          binding.tagCheck.isChecked = false
          // The payee choice goes through the adapter's changeHandler, so nothing happens until
          // payees have loaded and payeeFilterAdapter is set.
          payeeFilterAdapter?.changeHandler?.invoke(true)
        }
      }

      4 -> {
        if (!v and !filter.binding.reportCheck.isChecked && filter.updatePayeeSelectAll() == false)
          filter.binding.tagCheck.isChecked = true
        else if (v) filter.apply {
          binding.reportCheck.isChecked = false
          payeeFilterAdapter?.changeHandler?.invoke(false)
        }
      }

      5 -> {
        if (!v and !filter.binding.accountCheck.isChecked && filter.updateCategorySelectAll() == true)
          filter.binding.closedCheck.isChecked = true
        else if (v) filter.apply {
          binding.accountCheck.isChecked = false
          applyCategoriesFilter(true)
        }
      }

      6 -> {
        if (!v and !filter.binding.closedCheck.isChecked && filter.updateCategorySelectAll() == false)
          filter.binding.accountCheck.isChecked = true
        else if (v) filter.apply {
          binding.closedCheck.isChecked = false
          applyCategoriesFilter(false)
        }
      }

      7 -> {
        if (v) filter.viewModel.filterRequest?.addDirectionType(INFLOW)
        else filter.viewModel.filterRequest?.removeDirectionType(INFLOW)
      }

      8 -> {
        if (v) filter.viewModel.filterRequest?.addDirectionType(OUTFLOW)
        else filter.viewModel.filterRequest?.removeDirectionType(OUTFLOW)
      }

      9 -> {
        if (v) filter.viewModel.filterRequest?.addDirectionType(TRANSFER)
        else filter.viewModel.filterRequest?.removeDirectionType(TRANSFER)
      }

      10 -> {
        if (v) filter.viewModel.filterRequest?.addStatus(CLEARED)
        else filter.viewModel.filterRequest?.removeStatus(CLEARED)
      }

      else -> {
        // Every caseId other than 0 to 10, including negative ones, toggles PENDING.
        if (v) filter.viewModel.filterRequest?.addStatus(PENDING)
        else filter.viewModel.filterRequest?.removeStatus(PENDING)
      }
    }
  }
}
