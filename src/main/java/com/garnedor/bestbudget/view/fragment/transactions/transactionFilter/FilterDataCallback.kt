/*
 * Receives results for the filter sheet and writes them into the filter's view model, bindings and
 * adapters. Cases 1 and 2 take dates from the pickers that FilterClickListener opens, and case 0
 * takes a set of picked payee ids. Cases 3, 4 and the fallback take loaded accounts, category
 * groups and payees, build adapters seeded with selections already saved in the view model, attach
 * them to the lists and record totals. Cases 0, 3, 4 and the fallback end by calling
 * updateAccountSelectAll, updateCategorySelectAll or updatePayeeSelectAll, so the select-all state
 * follows the new data even when the value is null.
 */
package com.garnedor.bestbudget.view.fragment.transactions.transactionFilter

import androidx.core.view.isVisible
import com.garnedor.bestbudget.ApplicationData
import com.garnedor.bestbudget.data.model.response.AccountsByOrder
import com.garnedor.bestbudget.data.model.response.CategoryGroupLabel
import com.garnedor.bestbudget.data.model.response.PayeesData
import com.garnedor.bestbudget.utils.accounts.AccountCategory
import com.garnedor.bestbudget.utils.extensions.formatDate
import com.garnedor.bestbudget.utils.extensions.nullableToInt
import com.garnedor.bestbudget.view.fragment.transactions.transactionFilter.adapters.AdapterPayee
import com.garnedor.bestbudget.view.fragment.transactions.transactionFilter.adapters.account.AdapterAccounts
import com.garnedor.bestbudget.view.fragment.transactions.transactionFilter.adapters.category.AdapterCategoryGroup
import java.util.Date

// caseId selects which filter data this callback receives
class FilterDataCallback(
  val filter: TransactionFilter,
  val caseId: Int,
) : (Any?) -> Unit {

  /**
   * Each case casts value to the type its caller passes, so a caseId paired with the wrong value
   * throws ClassCastException.
   */
  override fun invoke(value: Any?) {
    when (caseId) {
      0 -> {
        // The cast checks only for HashSet, not the element type; selectedPayeeCount then holds the
        // number of selected ids.
        val ids = value as HashSet<String>
        filter.viewModel.selectedPayeeCount = ids.size
        filter.viewModel.filterRequest?.addAllPayeesIds(ids)
        filter.updatePayeeSelectAll()
      }

      1 -> {
        val date = value as Date
        filter.binding.startDateText.setText(ApplicationData.dateFormat.formatDate(date))
        filter.viewModel.filterRequest?.setEndDate(date)
        // Picking either date checks weekRadio, and that radio is what makes FilterClickListener's
        // apply step demand both dates.
        filter.binding.weekRadio.isChecked = true
      }

      2 -> {
        val date = value as Date
        // Only this case keeps the picked date in selectedDate.
        filter.viewModel.selectedDate = date
        filter.binding.endDateText.setText(ApplicationData.dateFormat.formatDate(date))
        filter.viewModel.filterRequest?.setStartDate(date)
        filter.binding.weekRadio.isChecked = true
      }

      3 -> {
        val accounts = value as AccountsByOrder?
        if (accounts != null) {
          filter.binding.apply {
            // Each container is shown only when its list has accounts.
            budgetContainer.isVisible = accounts.budgetAccounts.isNotEmpty()
            nonBudgetContainer.isVisible = accounts.investmentAndOthers.isNotEmpty()
            mortgageContainer.isVisible = accounts.mortgageAndLoans.isNotEmpty()
          }
          // Each adapter gets the saved selection stored under its group key, or null when none is
          // saved.
          filter.accountFilterAdapterBudget =
            AdapterAccounts(
              accounts.budgetAccounts,
              AccountCategory.Budget,
              filter.viewModel.selectedAccounts?.get("Budget"),
              filter,
            )
          filter.accountFilterAdapterNonBudget =
            AdapterAccounts(
              accounts.investmentAndOthers,
              AccountCategory.NonBudget,
              filter.viewModel.selectedAccounts?.get("NonBudget"),
              filter,
            )
          filter.accountFilterAdapterMortgage =
            AdapterAccounts(
              accounts.mortgageAndLoans,
              AccountCategory.Mortgage,
              filter.viewModel.selectedAccounts?.get("Mortgage"),
              filter,
            )
          // With no saved selection, applyAccountsFilter(true) runs after the three adapters exist
          // but before they are attached.
          if (filter.viewModel.selectedAccounts == null) filter.applyAccountsFilter(true)
          // The budget, investment and mortgage adapters go to typeList, memberList and tagList,
          // in that order.
          filter.binding.typeList.adapter = filter.accountFilterAdapterBudget
          filter.binding.memberList.adapter = filter.accountFilterAdapterNonBudget
          filter.binding.tagList.adapter = filter.accountFilterAdapterMortgage

          // hiddenCheck is checked when all three lists are empty, and also when accounts is null.
          if (accounts.budgetAccounts.isEmpty() and accounts.investmentAndOthers.isEmpty() and accounts.mortgageAndLoans.isEmpty()) filter.binding.hiddenCheck.isChecked =
            true

          // accountCount holds the total account count, e.g. 2 budget + 1 investment + 0 mortgage = 3.
          filter.viewModel.accountCount =
            accounts.budgetAccounts.size + accounts.investmentAndOthers.size + accounts.mortgageAndLoans.size
        }
        // A null value leaves the adapters and accountCount as they were.
        if (accounts == null) filter.binding.hiddenCheck.isChecked = true
        filter.updateAccountSelectAll()
      }

      4 -> {
        val list = value as ArrayList<CategoryGroupLabel>?
        if (list != null) {
          // categoryCount holds the category count across all groups, e.g. groups of 3 and 2 give 5.
          filter.viewModel.categoryCount = list.flatMap { it.categories }.size
          filter.groupAdapterFilter =
            AdapterCategoryGroup().apply {
              groups = list
              checkedIdsByGroup = filter.viewModel.selectedCategories
              checkCallback = filter
            }
          // A null or empty saved selection calls applyCategoriesFilter(true) on first load.
          if (filter.viewModel.selectedCategories.isNullOrEmpty()) filter.applyCategoriesFilter(true)
          filter.binding.accountList.adapter = filter.groupAdapterFilter
        }
        filter.updateCategorySelectAll()
      }

      else -> {
        // A null list sets payeeCount to 0, leaves payeeFilterAdapter null and clears sortList's
        // adapter.
        val payees = value as List<PayeesData>?

        filter.viewModel.payeeCount = payees?.size ?: 0
        // Here selectedPayeeCount comes from payeesLiveData, not from the selected ids as in case 0.
        filter.viewModel.selectedPayeeCount = filter.viewModel.payeesLiveData.value?.size.nullableToInt()
        filter.payeeFilterAdapter = payees?.let {
          // The adapter receives the current payeeIds, or an empty set when the request or its ids
          // are null.
          AdapterPayee(payees, filter.viewModel.filterRequest?.payeeIds ?: emptySet(), filter.listener)
        }
        filter.binding.sortList.adapter = filter.payeeFilterAdapter
        filter.updatePayeeSelectAll()
      }
    }
  }
}
