/*
 * Shows the user's accounts in three groups: budget, investment and others, and mortgage and
 * loans. It also shows a total built from the positive budget balances. observeViewModel collects
 * the view model's count status to switch between the welcome, closed-accounts and data
 * containers. It also observes accountsLiveData and hands each value to showAccounts. showAccounts
 * sums each group, picks a count status and passes it to setCountStatus, and installs an
 * AdapterAccount for every non-empty group. Pull-to-refresh and every onResume ask the view model
 * to updateStatus("Active").
 */
package com.garnedor.bestbudget.view.fragment.accounts.accounts

import android.os.Bundle
import android.view.LayoutInflater
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.garnedor.bestbudget.R
import com.garnedor.bestbudget.data.model.response.AccountsByOrder
import com.garnedor.bestbudget.data.model.response.UserAccounts
import com.garnedor.bestbudget.databinding.FragmentAccountsBinding
import com.garnedor.bestbudget.databinding.LayoutMenuItemAccountsBinding
import com.garnedor.bestbudget.view.fragment.accounts.adapter.AdapterAccount
import com.garnedor.bestbudget.utils.Inset
import com.garnedor.bestbudget.utils.extensions.buildColoredAmount
import com.garnedor.bestbudget.utils.extensions.hide
import com.garnedor.bestbudget.utils.extensions.show
import com.garnedor.bestbudget.utils.extensions.hideView
import com.garnedor.bestbudget.utils.extensions.showView
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class AccountsFragment :
    Hilt_AccountsFragment<FragmentAccountsBinding, AccountsViewModel>(FragmentAccountsBinding::inflate) {

    /**
     * Written by showAccounts and read right afterwards by the accountsLiveData observer when it
     * formats balanceText, so the two must run in that order.
     */
    @JvmField
    var totalBalance = 0.0

    private val viewModelDelegate: AccountsViewModel by viewModels()

    override val viewModel: AccountsViewModel
        get() = viewModelDelegate

    /**
     * Binds the fragment and view model into the layout's data-binding variables before views are
     * used, and sets a placeholder balance text that the observer later replaces with the
     * formatted total.
     */
    override fun onBeforeViewCreated() {
        binding.apply {
            accountsFragment = this@AccountsFragment
            viewModel = this@AccountsFragment.viewModel
            balanceText.text = getString(R.string.total_balance)
        }
        Inset.applyPaddingInsets(13, binding.root)
    }

    override fun onViewBound() {
        binding.apply {
            refreshLayout.setOnRefreshListener {
                // The completion callback is what stops the refresh spinner, so it must stay even
                // if updateStatus changes.
                viewModel.updateStatus("Active") { refreshLayout.isRefreshing = false }
            }
            iconView.setOnClickListener { findNavController().navigate(R.id.currenciesFragment) }
            actionButton.setOnClickListener { findNavController().navigate(R.id.mainSheet) }
            searchIcon.setOnClickListener { findNavController().navigate(R.id.searchTransactionFragment) }
            closedAccountsMessageContainer.setOnClickListener { findNavController().navigate(R.id.showClosedAccounts) }
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.accountsCountStatus.collect {
                when (it) {
                    // Leaves every container's visibility untouched until the view model reports a
                    // real status.
                    AccountsViewModel.AccountsCountStatus.NOT_INITIALIZED -> {
                    }

                    AccountsViewModel.AccountsCountStatus.CLOSED -> {
                        binding.welcomeMessageContainer.hideView()
                        binding.dataContainer.hideView()
                        binding.closedAccountsMessageContainer.showView()
                    }

                    AccountsViewModel.AccountsCountStatus.EMPTY -> {
                        binding.welcomeMessageContainer.showView()
                        binding.closedAccountsMessageContainer.hideView()
                        binding.dataContainer.hideView()
                    }

                    AccountsViewModel.AccountsCountStatus.ACCOUNTS_EXISTS -> {
                        binding.welcomeMessageContainer.hideView()
                        binding.closedAccountsMessageContainer.hideView()
                        binding.dataContainer.showView()
                    }
                }
            }
        }

        // showAccounts runs first so totalBalance is fresh when balanceText is formatted; a null
        // value skips both, leaving the previous total and text on screen.
        viewModel.accountsLiveData.observe(viewLifecycleOwner) { accounts ->
            showAccounts(accounts)
            accounts?.apply {
                binding.apply {
                    balanceText.text =
                        getString(R.string.total_balance, totalBalance.getFormattedBalance())
                }
            }
        }
    }

    /** The accounts menu (the menu button's popup). */
    @JvmField
    val menuBinding: Lazy<LayoutMenuItemAccountsBinding> = lazy {
        // Inflated lazily on first access, so attachedContext must be available by the time the
        // menu is first read.
        LayoutMenuItemAccountsBinding.inflate(LayoutInflater.from(attachedContext))
    }

    /** Renders the grouped accounts: the total, the count status, and each group's section. */
    fun showAccounts(grouped: AccountsByOrder?) {
                // A null grouping changes nothing, so the lists, texts and count status keep their
                // previous state.
                if (grouped != null) {
                    // Only positive budget balances count towards the total
                    var sum = 0.0
                    for (a in grouped.budgetAccounts) {
                        val b = a.accountBalance
                        // Example: budget balances Positive 100, Negative 40 and Positive null
                        // give a total of 100.
                        sum += if ("Positive" != a.balanceType || b == null) 0.0 else b
                    }
                    totalBalance = sum
                    binding.titleView.text =
                        buildColoredAmount(totalBalance, requireContext(), 0, R.color.green, 0, false, 26)
                    // Closed accounts win only when every group is empty; otherwise all-empty
                    // means EMPTY, and any content means ACCOUNTS_EXISTS and the groups are
                    // rendered.
                    if (grouped.closedAccountsExists && viewModel.isAllAccountsEmpty(grouped)) {
                        viewModel.setCountStatus(AccountsViewModel.AccountsCountStatus.CLOSED)
                    } else if (viewModel.isAllAccountsEmpty(grouped)) {
                        viewModel.setCountStatus(AccountsViewModel.AccountsCountStatus.EMPTY)
                    } else {
                        viewModel.setCountStatus(AccountsViewModel.AccountsCountStatus.ACCOUNTS_EXISTS)
                        if (grouped.budgetAccounts.isNotEmpty()) {
                            show(binding.budgetContainer)
                            // Unlike the title total, this sums every non-null budget balance
                            // whatever its balanceType, so Positive 100 and Negative 40 show 140
                            // here but 100 in titleView.
                            var inflow = 0.0
                            for (a in grouped.budgetAccounts) {
                                val bal = a.accountBalance
                                if (bal != null) inflow += bal
                            }
                            binding.incomeText.text =
                                buildColoredAmount(inflow, requireContext(), R.color.grey, R.color.green, 0, false, 8)
                            // A fresh adapter is built on every emission, and each group's handler
                            // gets its own int: 1 here, 0 for investments and 2 for mortgages.
                            binding.accountsList.adapter =
                                AdapterAccount(grouped.budgetAccounts, AccountsResultHandler(this, 1))
                        } else {
                            hide(binding.budgetContainer)
                            // Clearing the adapter drops rows from an earlier emission that had
                            // budget accounts.
                            binding.accountsList.adapter = null
                        }
                        if (grouped.investmentAndOthers.isNotEmpty()) {
                            show(binding.nonBudgetContainer)
                            var outflow = 0.0
                            for (a in grouped.investmentAndOthers) {
                                val bal = a.accountBalance
                                // Null balances add nothing, so a group whose balances are all
                                // null still shows and sums to 0.
                                outflow += bal ?: 0.0
                            }
                            binding.netText.text =
                                buildColoredAmount(outflow, requireContext(), R.color.grey, R.color.green, 0, false, 8)
                            binding.footerList.adapter =
                                AdapterAccount(grouped.investmentAndOthers, AccountsResultHandler(this, 0))
                        } else {
                            hide(binding.nonBudgetContainer)
                            binding.footerList.adapter = null
                        }
                        if (grouped.mortgageAndLoans.isNotEmpty()) {
                            show(binding.mortgageContainer)
                            var total = 0.0
                            for (a in grouped.mortgageAndLoans) {
                                val bal = a.accountBalance
                                // Sums mortgage and loan balances the same way, with null counting
                                // as 0.
                                total += bal ?: 0.0
                            }
                            binding.expenseText.text =
                                buildColoredAmount(total, requireContext(), R.color.grey, R.color.green, 0, false, 8)
                            binding.groupsList.adapter =
                                AdapterAccount(grouped.mortgageAndLoans, AccountsResultHandler(this, 2))
                        } else {
                            hide(binding.mortgageContainer)
                            // Clears the mortgage list so stale rows from an earlier emission do
                            // not stay visible while the container is hidden.
                            binding.groupsList.adapter = null
                        }
                    }
                }
    }

    /**
     * The detail screen receives the name and id as plain strings plus the whole account as a
     * Parcelable under "accountParcel", so UserAccounts must stay Parcelable.
     */
    fun navigateToAccount(accounts: UserAccounts) {
        findNavController().run {
            navigate(
                R.id.accountDetailFragment,
                Bundle().apply {
                    putString("accountName", accounts.accountName)
                    putString("accountId", accounts.accountId)
                    putParcelable("accountParcel", accounts)
                }
            )
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloads active accounts each time the screen returns to the foreground; no refresh
        // indicator is involved, so the callback does nothing.
        viewModel.updateStatus("Active") { }
    }

}
