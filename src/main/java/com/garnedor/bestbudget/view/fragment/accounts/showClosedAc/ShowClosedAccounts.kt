package com.garnedor.bestbudget.view.fragment.accounts.showClosedAc

import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.garnedor.bestbudget.R
import com.garnedor.bestbudget.base.BaseFragment
import com.garnedor.bestbudget.data.model.response.UserAccounts
import com.garnedor.bestbudget.databinding.FragmentShowClosedAccountsBinding
import com.garnedor.bestbudget.utils.Inset
import com.garnedor.bestbudget.utils.extensions.hide
import com.garnedor.bestbudget.utils.extensions.show
import com.garnedor.bestbudget.view.fragment.accounts.accounts.AccountsViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class ShowClosedAccounts : BaseFragment<FragmentShowClosedAccountsBinding, AccountsViewModel>(
	FragmentShowClosedAccountsBinding::inflate
) {

	override val viewModel by viewModels<AccountsViewModel>()

	override fun onBeforeViewCreated() {

		with(binding) {

			// Edge to Edge Implementation

			Inset.setUpEdgeToEdge(5, root)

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
		// Only accounts with status "Closed" are requested; the completion callback is not needed
		// here.
		viewModel.getClosedAccounts("Closed") {}
	}

	override fun observeViewModel() {
		super.observeViewModel()

		lifecycleScope.launch {

			viewModel.accountsCountStatus.collect { screenState ->

				with(binding) {

					when(screenState){

						// Visibility is left as it is while loading, so the current views stay on
						// screen.
						AccountsViewModel.AccountsCountStatus.Loading -> {
						}

						AccountsViewModel.AccountsCountStatus.EmptyScreen -> {
							noData.show()
							dataContainer.hide()
						}

						AccountsViewModel.AccountsCountStatus.ShowAccounts -> {
							noData.hide()
							dataContainer.show()
						}

						// Before the first result, neither the empty message nor the list is
						// shown.
						AccountsViewModel.AccountsCountStatus.NOT_INITIALIZED -> {
							noData.hide()
							dataContainer.hide()
						}

					}

				}

			}

		}


		viewModel.refreshState.observe(viewLifecycleOwner) {

			with(binding){

				// Any emission ends the swipe spinner, whatever its value.
				refreshLayout.isRefreshing = false

			}

		}
	}


	fun openAccount(accounts: UserAccounts) {
		// Should open user account info
		findNavController().navigate(
			R.id.action_showClosedAccounts_to_descriptiveAccounts,
			Bundle().apply { putParcelable("accountParcel", accounts) })

	}


}
