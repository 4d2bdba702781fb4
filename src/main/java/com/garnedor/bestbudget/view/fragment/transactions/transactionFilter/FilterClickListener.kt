/*
 * Handles the filter sheet's buttons. Cases 0 and 1 open date pickers whose results arrive in
 * FilterDataCallback cases 2 and 1. Case 3 copies the selections into viewModel.filterRequest,
 * posts it on the default EventBus and navigates up, and the fallback posts a fresh request
 * instead. Flags are written to the previous entry's savedStateHandle before navigateUp, so they
 * are present when that screen resumes.
 */
package com.garnedor.bestbudget.view.fragment.transactions.transactionFilter

import android.view.View
import androidx.navigation.fragment.findNavController
import com.garnedor.bestbudget.data.model.request.FilterTransactionReq
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import org.greenrobot.eventbus.EventBus

// caseId selects which button of the filter sheet this listener serves
class FilterClickListener(
  val filter: TransactionFilter,
  val caseId: Int,
) : View.OnClickListener {

  override fun onClick(view: View) {
    when (caseId) {
      0 -> filter.showDatePicker(
        false,
        FilterDataCallback(filter, 2),
      )

      // isNullOrEmpty also treats a null filterRequest as having no start date, so the second
      // picker stays closed until a start date exists.
      1 -> if (filter.viewModel.filterRequest?.getStartDate().isNullOrEmpty()) {
        filter.showToast("Please Select a start date first!")
      } else filter.showDatePicker(
        true,
        FilterDataCallback(filter, 1),
      )

      2 -> {
        filter.findNavController().previousBackStackEntry?.savedStateHandle?.set(
          "RefreshData",
          true,
        )
        filter.findNavController().navigateUp()
        (filter.dialog as BottomSheetDialog?)?.behavior?.setState(BottomSheetBehavior.STATE_HIDDEN)
      }

      3 -> {
        // Flattens the per-group id lists, so {Budget=[a, b], Mortgage=[c]} gives [a, b, c]; a
        // null map gives an empty list.
        val accountIds =
          filter.viewModel.selectedAccounts?.flatMapTo(mutableListOf()) { it.value } ?: listOf()
        if (filter.binding.weekRadio.isChecked) {
          // Each failed check shows a toast and returns before any view model state changes.
          if (filter.viewModel.filterRequest?.getStartDate().isNullOrEmpty()) {
            filter.showToast("Please Select Start Date!")
            return
          }
          if (filter.viewModel.filterRequest?.getEndDate().isNullOrEmpty()) {
            filter.showToast("Please Select End Date!")
            return
          }
        }
        filter.viewModel.selectedIndex = filter.binding.sortGroup.checkedRadioButtonId

        // A fresh set drops ids left from an earlier apply, and because it is a HashSet it holds
        // each account id only once.
        filter.viewModel.filterRequest?.accountId = hashSetOf()
        filter.viewModel.filterRequest?.accountId?.addAll(accountIds)
        filter.viewModel.filterRequest?.categoryId = hashSetOf()
        filter.viewModel.selectedCategories?.forEach(TransactionFilterAction(filter, 0)::invoke)
        EventBus.getDefault().post(filter.viewModel.filterRequest)
        filter.findNavController().previousBackStackEntry?.savedStateHandle?.set(
          "RefreshData",
          true,
        )
        filter.findNavController().previousBackStackEntry?.savedStateHandle?.set(
          "isFilterApplied",
          true,
        )
        filter.findNavController().navigateUp()
        (filter.dialog as BottomSheetDialog?)?.behavior?.setState(BottomSheetBehavior.STATE_HIDDEN)
      }

      else -> {
        // Replacing the request before resetFilter means the post below sends a new, empty
        // request. Unlike case 3, this path sets no RefreshData flag and does not hide the sheet.
        filter.viewModel.filterRequest = FilterTransactionReq()
        filter.viewModel.resetFilter()
        EventBus.getDefault().post(filter.viewModel.filterRequest)
        filter.findNavController().previousBackStackEntry?.savedStateHandle?.set(
          "isFilterApplied",
          false,
        )
        filter.findNavController().navigateUp()
      }
    }
  }
}
