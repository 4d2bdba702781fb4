/*
 * Shows the user's closed accounts in three groups, each with its own list and balance total,
 * backed by AccountsViewModel. The view model's accountsLiveData drives showAccounts, which picks
 * a count status and fills the group lists. That status comes back through accountsCountStatus,
 * whose collector switches between the empty message and the data container, while refreshState
 * only stops the pull-to-refresh spinner. A tapped row reaches openAccount through
 * ClosedAccountClickHandler and navigates to the account detail screen with the account as a
 * parcel.
 */
package com.garnedor.bestbudget.view.fragment.accounts.showClosedAc

import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.garnedor.bestbudget.R
import com.garnedor.bestbudget.data.model.response.AccountsByOrder
import com.garnedor.bestbudget.data.model.response.UserAccounts
import com.garnedor.bestbudget.databinding.FragmentShowClosedAccountsBinding
import com.garnedor.bestbudget.utils.Inset
import com.garnedor.bestbudget.utils.extensions.formatFloatAmount
import com.garnedor.bestbudget.utils.extensions.hide
import com.garnedor.bestbudget.utils.extensions.show
import com.garnedor.bestbudget.view.fragment.accounts.accounts.AccountsViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class ShowClosedAccounts : Hilt_ShowClosedAccounts<FragmentShowClosedAccountsBinding, AccountsViewModel>(
	FragmentShowClosedAccountsBinding::inflate
) {

	override val viewModel by viewModels<AccountsViewModel>()

	override fun onBeforeViewCreated() {

		with(binding) {

			// Edge to Edge Implementation

			Inset.applyPaddingInsets(5, root)

		}

	}

	override fun onViewBound() {

		with(binding){

			// Closes the screen
			closeIcon.setOnClickListener {
				findNavController().popBackStack()
			}

			// Reloads the closed accounts when the list is swiped down
			refreshLayout.setOnRefreshListener {
				loadInitialData()
			}
		}

	}

	override fun loadInitialData() {
		// Passes the literal "Closed" with an empty callback, so this call handles no result
		// itself. The screen is updated only by the observers set up in observeViewModel.
		viewModel.getClosedAccounts("Closed") {}
	}

	override fun observeViewModel() {
		super.observeViewModel()

		// The collection is tied to the view lifecycle, so the coroutine is cancelled when the
		// view is destroyed.
		viewLifecycleOwner.lifecycleScope.launch {

			viewModel.accountsCountStatus.collect { screenState ->

				with(binding) {

					when(screenState){

						AccountsViewModel.AccountsCountStatus.CLOSED -> {
						}

						AccountsViewModel.AccountsCountStatus.EMPTY -> {
							noData.show()
							dataContainer.hide()
						}

						AccountsViewModel.AccountsCountStatus.ACCOUNTS_EXISTS -> {
							noData.hide()
							dataContainer.show()
						}

						// Until a status is set, both the empty message and the data container
						// stay hidden.
						AccountsViewModel.AccountsCountStatus.NOT_INITIALIZED -> {
							noData.hide()
							dataContainer.hide()
						}

					}

				}

			}

		}


		viewModel.accountsLiveData.observe(viewLifecycleOwner) { showAccounts(it) }

		// Any emission stops the refresh spinner, and the emitted value is ignored.
		viewModel.refreshState.observe(viewLifecycleOwner) {

			with(binding){

				refreshLayout.isRefreshing = false

			}

		}
	}


	/** Renders the closed accounts by group, with each group's sum. */
	fun showAccounts(grouped: AccountsByOrder?) {
                // A null grouping changes nothing, so the previous lists and status stay on
                // screen.
                if (grouped != null) {
                    // Order matters here. CLOSED is checked first, so when every group is empty
                    // but closedAccountsExists is true, the status becomes CLOSED rather than
                    // EMPTY, and the collector then leaves both containers as they were.
                    if (grouped.closedAccountsExists && viewModel.isAllAccountsEmpty(grouped)) {
                        viewModel.setCountStatus(AccountsViewModel.AccountsCountStatus.CLOSED)
                    } else if (viewModel.isAllAccountsEmpty(grouped)) {
                        viewModel.setCountStatus(AccountsViewModel.AccountsCountStatus.EMPTY)
                    } else {
                        viewModel.setCountStatus(AccountsViewModel.AccountsCountStatus.ACCOUNTS_EXISTS)
                        // Each non-empty group gets its container shown, a balance total and a new
                        // adapter. Empty groups are skipped, so their containers keep whatever
                        // visibility they already had.
                        if (grouped.budgetAccounts.isNotEmpty()) {
                            show(binding.budgetContainer)
                            // Null balances count as zero. For example, balances of 120.5, null
                            // and 30 sum to 150.5, which is then narrowed to Float for formatting.
                            var sum = 0.0
                            for (a in grouped.budgetAccounts) {
                                sum += a.accountBalance ?: 0.0
                            }
                            binding.titleText.text = formatFloatAmount(sum.toFloat(), null)
                            binding.openList.adapter =
                                AdapterClosedAccounts(grouped.budgetAccounts, ClosedAccountClickHandler(this))
                        }
                        if (grouped.investmentAndOthers.isNotEmpty()) {
                            show(binding.nonBudgetContainer)
                            var sum = 0.0
                            for (a in grouped.investmentAndOthers) {
                                sum += a.accountBalance ?: 0.0
                            }
                            binding.countText.text = formatFloatAmount(sum.toFloat(), null)
                            binding.listView.adapter =
                                AdapterClosedAccounts(grouped.investmentAndOthers, ClosedAccountClickHandler(this))
                        }
                        if (grouped.mortgageAndLoans.isNotEmpty()) {
                            show(binding.mortgageContainer)
                            var sum = 0.0
                            for (a in grouped.mortgageAndLoans) {
                                sum += a.accountBalance ?: 0.0
                            }
                            binding.subtitleText.text = formatFloatAmount(sum.toFloat(), null)
                            binding.closedList.adapter =
                                AdapterClosedAccounts(grouped.mortgageAndLoans, ClosedAccountClickHandler(this))
                        }
                    }
                }
	}

	/**
	 * The account is stored under the key "accountParcel", and the destination must read it with
	 * that same key.
	 */
	fun openAccount(accounts: UserAccounts) {
		// Should open user account info
		findNavController().navigate(
			R.id.action_showClosedAccounts_to_descriptiveAccounts,
			Bundle().apply { putParcelable("accountParcel", accounts) })

	}


}
