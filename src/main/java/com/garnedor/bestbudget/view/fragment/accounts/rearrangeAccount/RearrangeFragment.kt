/*
 * Screen for reordering accounts within the budget, non-budget and mortgage groups before saving
 * that order. Loading asks the view model for accounts grouped by status, and two observers,
 * RearrangeStateObserver 0 and 1, react to the empty state and to the ordered accounts.
 * moveAccount calls setBusy on the save button, reorders the given list in place and overwrites
 * one id list in the view model's reorderRequest. clearGroupBusy then enables the button again,
 * and RearrangeClickListener handles the save click.
 */
package com.garnedor.bestbudget.view.fragment.accounts.rearrangeAccount

import android.util.Log
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.garnedor.bestbudget.data.model.response.UserAccounts
import com.garnedor.bestbudget.databinding.FragmentRearrangeBinding
import com.garnedor.bestbudget.utils.Inset
import com.garnedor.bestbudget.utils.accounts.AccountCategory
import com.garnedor.bestbudget.utils.extensions.setBusy
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@AndroidEntryPoint
class RearrangeFragment :
    Hilt_RearrangeFragment<FragmentRearrangeBinding, RearrangeVM>(FragmentRearrangeBinding::inflate) {

    override val viewModel: RearrangeVM by viewModels()

    override fun loadInitialData() {
        super.loadInitialData()
        // This only starts the request; results reach the screen through the LiveData observed in
        // observeViewModel.
        viewModel.getAccountsByStatus()
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // The empty state shows or hides the three groups; the accounts fill each group's list.
        viewModel.emptyState.observe(viewLifecycleOwner, RearrangeStateObserver(this, 0))
        viewModel.accountsByOrder.observe(viewLifecycleOwner, RearrangeStateObserver(this, 1))
    }

    override fun onBeforeCreate() {
        arguments?.let {
            val accountId = it.getString("accountId")
            val accountName = it.getString("accountName")
            val accountBalance = it.getFloat("accountBalance")
        }
    }

    override fun onBeforeViewCreated() {
        Inset.applyPaddingInsets(5, binding.root)
    }

    override fun onViewBound() {
        binding.backButton.setOnClickListener {
            // The view model comes from viewModels(), so it is scoped to this fragment; popping
            // the fragment drops any order built up in reorderRequest that was never saved.
            findNavController().popBackStack()
        }

        binding.saveButton.setOnClickListener(RearrangeClickListener(this, 0))
    }

    // Moves the account to its new position and stores the resulting id order for the category.
    fun moveAccount(category: AccountCategory, reorderedList: ArrayList<UserAccounts>, fromPosition: Int?, toPosition: Int?) {
        binding.saveButton.setBusy()

        // Running on Main keeps the list edits, the view model writes and the binding access on
        // one thread.
        lifecycleScope.launch(Dispatchers.Main) {
            // Null or equal positions skip the reorder but still reach the re-enable step below.
            // Example: moving from 2 to 0 turns [A, B, C] into [C, A, B].
            if (fromPosition != null && toPosition != null && fromPosition != toPosition) {
                val movedAccount = reorderedList[fromPosition]
                reorderedList.removeAt(fromPosition)
                reorderedList.add(toPosition, movedAccount)

                val accountIds = arrayListOf<String>()

                reorderedList.forEach {
                    // Accounts with a null id are skipped, so the stored id list can be shorter
                    // than the displayed list.
                    it.accountId?.let { id -> accountIds.add(id) }

                    it.accountName?.let { name -> Log.d("ORDER", name) }
                }

                when (category) {
                    AccountCategory.Budget -> {
                        val budgetAccountIds = viewModel.reorderRequest.budgetAccountIds
                        // Clearing before addAll replaces the group's order instead of appending,
                        // so after several moves only the latest full order is kept; the other two
                        // groups stay unchanged.
                        budgetAccountIds.clear()
                        budgetAccountIds.addAll(accountIds)
                    }
                    AccountCategory.NonBudget -> {
                        val nonBudgetAccountIds = viewModel.reorderRequest.nonBudgetAccountIds
                        nonBudgetAccountIds.clear()
                        nonBudgetAccountIds.addAll(accountIds)
                    }
                    AccountCategory.Mortgage -> {
                        val mortgageAccountIds = viewModel.reorderRequest.mortgageAccountIds
                        mortgageAccountIds.clear()
                        mortgageAccountIds.addAll(accountIds)
                    }
                }
            }
            // The order is stored: the save button takes clicks again.
            launch(Dispatchers.Main) { clearGroupBusy() }
        }
    }

    fun clearGroupBusy() {
        binding.saveButton.isEnabled = true
    }
}
