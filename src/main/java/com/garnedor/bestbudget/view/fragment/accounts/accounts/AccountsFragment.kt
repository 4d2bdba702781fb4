package com.garnedor.bestbudget.view.fragment.accounts.accounts

import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.garnedor.bestbudget.R
import com.garnedor.bestbudget.base.BaseFragment
import com.garnedor.bestbudget.data.model.response.UserAccounts
import com.garnedor.bestbudget.databinding.FragmentAccountsBinding
import com.garnedor.bestbudget.utils.Inset
import com.garnedor.bestbudget.utils.extensions.hideView
import com.garnedor.bestbudget.utils.extensions.showView
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class AccountsFragment :
    BaseFragment<FragmentAccountsBinding, AccountsViewModel>(FragmentAccountsBinding::inflate) {

    @JvmField
    var totalBalance = 0.0

    private val viewModelDelegate: AccountsViewModel by viewModels()

    override val viewModel: AccountsViewModel
        get() = viewModelDelegate

    override fun onBeforeViewCreated() {
        binding.apply {
            // These binding variables are set before the views are used, so layout expressions can
            // reach the fragment and view model.
            accountsFragment = this@AccountsFragment
            viewModel = this@AccountsFragment.viewModel
            balanceText.text = getString(R.string.total_balance)
        }
        Inset.applyInsets(13, binding.root)
    }

    override fun onViewBound() {
        binding.apply {
            refreshLayout.setOnRefreshListener {
                // The callback clears the pull-to-refresh spinner once the "Active" status update
                // finishes, so the spinner does not stay visible.
                viewModel.updateStatus("Active") { refreshLayout.isRefreshing = false }
            }
            iconView.setOnClickListener { findNavController().navigate(R.id.currenciesFragment) }
            actionButton.setOnClickListener { findNavController().navigate(R.id.mainSheet) }
            searchIcon.setOnClickListener { findNavController().navigate(R.id.searchTransactionFragment) }
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        lifecycleScope.launch {
            viewModel.accountsCountStatus.collect {
                // Each state shows exactly one of the three containers and hides the other two.
                when (it) {
                    // Leaves the containers as they are until a real status arrives.
                    AccountsViewModel.AccountsCountStatus.NOT_INITIALIZED -> {
                    }

                    AccountsViewModel.AccountsCountStatus.ERROR -> {
                        binding.welcomeMessageContainer.hideView()
                        binding.dataContainer.hideView()
                        binding.closedAccountsMessageContainer.showView()
                    }

                    AccountsViewModel.AccountsCountStatus.NO_DATA -> {
                        binding.welcomeMessageContainer.showView()
                        binding.closedAccountsMessageContainer.hideView()
                        binding.dataContainer.hideView()
                    }

                    AccountsViewModel.AccountsCountStatus.DATA_FOUND -> {
                        binding.welcomeMessageContainer.hideView()
                        binding.closedAccountsMessageContainer.hideView()
                        binding.dataContainer.showView()
                    }
                }
            }
        }

        viewModel.accountsLiveData.observe(viewLifecycleOwner) { accounts ->
            accounts?.apply {
                binding.apply {
                    balanceText.text =
                        getString(R.string.total_balance, totalBalance.getFormattedBalance())
                }
            }
        }
    }

    private val lazyLauncher by lazy {
        this::navigateToAccount.launcher()
    }

    fun navigateToAccount(accounts: UserAccounts) {
        findNavController().run {
            navigate(
                R.id.accountDetailFragment,
                Bundle().apply {
                    // These keys are the argument names that the account detail destination
                    // receives.
                    putString("accountName", accounts.accountName)
                    putString("accountId", accounts.accountId)
                    putParcelable("accountParcel", accounts)
                }
            )
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloads "Active" accounts each time the fragment returns to the foreground, such as
        // coming back from account details; no spinner is showing here, so the callback does
        // nothing.
        viewModel.updateStatus("Active") { }
    }

}
