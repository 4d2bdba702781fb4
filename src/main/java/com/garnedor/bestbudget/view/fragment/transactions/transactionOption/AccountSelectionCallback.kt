/*
 * Acts as the callback for the account picker. With kind 0 it receives the account lists, marks
 * the account matching owner.accountId as selected, fills the budget, non-budget and mortgage
 * sections with totals and adapters, and shows the empty state when all three lists are empty.
 * Each adapter it builds gets a new AccountSelectionCallback of kind 1, 2 or 3 bound to the same
 * owner, so a tap on a row comes back into invoke with the tapped TransactionAccount. A tap posts
 * events on the owner's eventBus, each tagged with the viewModel's formFragmentClass, and then
 * pops the back stack. owner.toAccount decides whether the choice is reported as a payee or as an
 * account.
 */
package com.garnedor.bestbudget.view.fragment.transactions.transactionOption

import androidx.navigation.fragment.findNavController

import com.garnedor.bestbudget.data.model.eventBus.AccountEvent
import com.garnedor.bestbudget.data.model.eventBus.CategoryEvent
import com.garnedor.bestbudget.data.model.eventBus.CategorySource
import com.garnedor.bestbudget.data.model.eventBus.EmiEvent
import com.garnedor.bestbudget.data.model.eventBus.PayeeEvent
import com.garnedor.bestbudget.data.model.response.TransactionAccount
import com.garnedor.bestbudget.data.model.response.TransactionAccountType
import com.garnedor.bestbudget.utils.extensions.formatAmount
import com.garnedor.bestbudget.utils.extensions.hideView
import com.garnedor.bestbudget.utils.extensions.showView
import com.garnedor.bestbudget.utils.extensions.toAmount
import com.garnedor.bestbudget.view.fragment.transactions.transactionOption.adapter.AdapterAccount

// kind 0 fills the account lists; 1, 2 and 3 handle a tap in the budget, non-budget and mortgage lists
class AccountSelectionCallback(
    private val owner: AccountSelection,
    private val kind: Int,
) : Function1<Any?, Unit> {
    /**
     * p1 is a nullable TransactionAccountType for kind 0 and a TransactionAccount for every other
     * kind; any other type throws ClassCastException at the cast.
     */
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                // A null list ends the call without touching any view, so whatever the sections
                // showed before stays on screen.
                val list = p1 as TransactionAccountType? ?: return
                val binding = owner.binding

                // The selection flag is rewritten on every row before the adapters are built, so
                // only rows whose accountId equals owner.accountId show as selected; if that id
                // matches no row, nothing is selected.
                list.budgetAccounts.forEach {
                    it.isSelected = it.accountId == owner.accountId
                }
                list.investmentAndOthers.forEach {
                    it.isSelected = it.accountId == owner.accountId
                }
                list.mortgageAndLoans.forEach {
                    it.isSelected = it.accountId == owner.accountId
                }

                if (list.budgetAccounts.isNotEmpty()) {
                    binding.budgetContainer.showView()
                    // Adds up each balance after toAmount; for example, balances converting to
                    // 120.5 and -20.0 give 100.5, which formatAmount(null) renders into
                    // firstLabel.
                    var budgetTotal = 0.0
                    list.budgetAccounts.forEach { budgetTotal += it.accountBalance.toAmount() }
                    binding.firstLabel.text = budgetTotal.formatAmount(null)
                    binding.firstList.adapter = AdapterAccount(list.budgetAccounts, AccountSelectionCallback(owner, 1))
                } else {
                    binding.budgetContainer.hideView()
                }
                if (list.investmentAndOthers.isNotEmpty()) {
                    binding.nonBudgetContainer.showView()
                    var nonBudgetTotal = 0.0
                    list.investmentAndOthers.forEach { nonBudgetTotal += it.accountBalance.toAmount() }
                    // The non-budget total goes into thirdLabel while its rows go into secondList;
                    // the mortgage block below pairs secondLabel with thirdList.
                    binding.thirdLabel.text = nonBudgetTotal.formatAmount(null)
                    binding.secondList.adapter = AdapterAccount(list.investmentAndOthers, AccountSelectionCallback(owner, 2))
                } else {
                    binding.nonBudgetContainer.hideView()
                }
                if (list.mortgageAndLoans.isNotEmpty()) {
                    binding.mortgageContainer.showView()
                    var creditTotal = 0.0
                    list.mortgageAndLoans.forEach { creditTotal += it.accountBalance.toAmount() }
                    binding.secondLabel.text = creditTotal.formatAmount(null)
                    binding.thirdList.adapter = AdapterAccount(list.mortgageAndLoans, AccountSelectionCallback(owner, 3))
                } else {
                    binding.mortgageContainer.hideView()
                }
                // The empty-state text and image show only when all three lists are empty; any
                // non-empty section hides them.
                if (list.budgetAccounts.isEmpty() &&
                    list.investmentAndOthers.isEmpty() &&
                    list.mortgageAndLoans.isEmpty()
                ) {
                    binding.noDataTxt.showView()
                    binding.ivNoData.showView()
                } else {
                    binding.noDataTxt.hideView()
                    binding.ivNoData.hideView()
                }
            }
            1 -> {
                val account = p1 as TransactionAccount
                // When the destination account is being chosen, the account is reported as a payee
                // rather than as an account.
                if (owner.toAccount) {
                    owner.eventBus?.post(
                        PayeeEvent(
                            account.accountId,
                            account.accountName, fragment = owner.viewModel.formFragmentClass
                        )
                    )
                    // Both branches also post the account's category, with CategorySource.ACCOUNTS
                    // as its source.
                    owner.eventBus?.post(
                        CategoryEvent(
                            account.categoryId,
                            account.categoryName,
                            fragment = owner.viewModel.formFragmentClass,
                            categorySource = CategorySource.ACCOUNTS
                        )
                    )
                } else {
                    // Only this budget branch passes a fourth AccountEvent argument: true when
                    // balanceType equals "Negative" exactly, and false for any other value,
                    // including a different casing.
                    owner.eventBus?.post(
                        AccountEvent(
                            account.accountId,
                            account.accountName,
                            owner.viewModel.formFragmentClass,
                            account.balanceType == "Negative"
                        )
                    )
                    owner.eventBus?.post(
                        CategoryEvent(
                            account.categoryId,
                            account.categoryName,
                            fragment = owner.viewModel.formFragmentClass,
                            categorySource = CategorySource.ACCOUNTS
                        )
                    )
                }
                // The pop runs only after all posts have been issued.
                owner.findNavController().popBackStack()
            }
            2 -> {
                val account = p1 as TransactionAccount

                if (owner.toAccount) {
                    owner.eventBus?.post(
                        PayeeEvent(
                            account.accountId,
                            account.accountName, fragment = owner.viewModel.formFragmentClass
                        )
                    )
                    owner.eventBus?.post(
                        CategoryEvent(
                            account.categoryId,
                            account.categoryName,
                            fragment = owner.viewModel.formFragmentClass,
                            categorySource = CategorySource.ACCOUNTS
                        )
                    )
                    // Unlike the budget branch, a destination pick from the non-budget list also
                    // posts the account's monthlyEmi.
                    owner.eventBus?.post(
                        EmiEvent(account.monthlyEmi)
                    )
                } else {
                    // Here AccountEvent gets only three arguments, so the balanceType check from
                    // the budget branch is not passed.
                    owner.eventBus?.post(
                        AccountEvent(
                            account.accountId, account.accountName,
                            owner.viewModel.formFragmentClass
                        )
                    )
                    owner.eventBus?.post(
                        CategoryEvent(
                            account.categoryId,
                            account.categoryName,
                            owner.viewModel.formFragmentClass,
                            CategorySource.ACCOUNTS
                        )
                    )
                }
                owner.findNavController().popBackStack()
            }
            else -> {
                // Every kind other than 0, 1 or 2 lands here; kind 3 from the mortgage adapter
                // runs the same steps as kind 2.
                val account = p1 as TransactionAccount

                if (owner.toAccount) {
                    owner.eventBus?.post(
                        PayeeEvent(
                            account.accountId,
                            account.accountName, fragment = owner.viewModel.formFragmentClass
                        )
                    )
                    owner.eventBus?.post(
                        CategoryEvent(
                            account.categoryId,
                            account.categoryName,
                            fragment = owner.viewModel.formFragmentClass,
                            categorySource = CategorySource.ACCOUNTS
                        )
                    )
                    owner.eventBus?.post(
                        EmiEvent(account.monthlyEmi)
                    )
                } else {
                    owner.eventBus?.post(
                        AccountEvent(
                            account.accountId, account.accountName,
                            owner.viewModel.formFragmentClass
                        )
                    )
                    owner.eventBus?.post(
                        CategoryEvent(
                            account.categoryId,
                            account.categoryName,
                            owner.viewModel.formFragmentClass,
                            CategorySource.ACCOUNTS
                        )
                    )
                }
                owner.findNavController().popBackStack()
            }
        }
    }
}
