/*
 * Reacts to values pushed into the add/edit account form, with kind choosing the stream: 0 takes a
 * (label, isLoan) pair from the type picker, 1 a Boolean that shows the edited account's balance,
 * 2 the initial-balance sign toggle, and any other kind the outstanding-balance sign toggle. Each
 * branch writes into the shared view model (selected type, loan flag, balance, new toggle state)
 * and restyles the fragment's binding. The toggle branches end by re-validating without messages,
 * and kind 0 queues a silent validation 200 ms later.
 */
package com.garnedor.bestbudget.view.fragment.accounts.addEditAccount

import com.garnedor.bestbudget.R
import com.garnedor.bestbudget.utils.accounts.AccountType
import com.garnedor.bestbudget.utils.extensions.clearText
import com.garnedor.bestbudget.utils.extensions.formatCurrency
import com.garnedor.bestbudget.utils.extensions.hide
import com.garnedor.bestbudget.utils.extensions.show

class AccountFormObserver(
    val fragment: AddAccountFragment,
    val kind: Int,
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                // The pair's first item is the type label. A null label skips the label handling,
                // but the loan flag in the second item is still applied below.
                value.takeIf { it != null }?.let { pair ->
                    ((pair as Pair<*, *>).first as String?)?.let { label ->
                        fragment.binding.etOutstandingBal.text = null
                        fragment.binding.etInitialBal.text = null
                        // Labels must match the ones AccountTypeCallback sends. Any other text
                        // leaves selectedAccountType null, so initialBalanceToggle becomes null and no
                        // balance colors are updated.
                        fragment.viewModel.selectedAccountType =
                            when (label) {
                                "Checking" -> AccountType.BudgetAccount.Checking.instance
                                "Cash" -> AccountType.BudgetAccount.Cash.instance
                                "Savings" -> AccountType.BudgetAccount.Savings.instance
                                "e-Wallet" -> AccountType.BudgetAccount.EWallets.instance
                                "Credit Card" -> AccountType.BudgetAccount.CreditCard.instance
                                "Line of Credit" -> AccountType.BudgetAccount.LineOfCredit.instance
                                "Investments" -> AccountType.InvestmentAndOthers.Investment.instance
                                "Retirement" -> AccountType.InvestmentAndOthers.Retirement.instance
                                "Assets (Ex:Property)" -> AccountType.InvestmentAndOthers.Asset.instance
                                "Liabilities (Ex:Debts)" -> AccountType.InvestmentAndOthers.Liability.instance
                                "Mortgage" -> AccountType.MortgageAndLoans.Mortgage.instance
                                "Vehicle Loan" -> AccountType.MortgageAndLoans.VehicleLoan.instance
                                "Personal Loan" -> AccountType.MortgageAndLoans.PersonalLoan.instance
                                "Education Loan" -> AccountType.MortgageAndLoans.EducationLoan.instance
                                "Other Loans" -> AccountType.MortgageAndLoans.OtherLoans.instance
                                else -> null
                            }
                        fragment.binding.nameLabel.setText(label)
                        // initialBalanceToggle starts at the type's isAsset value.
                        fragment.viewModel.initialBalanceToggle.value =
                            fragment.viewModel.selectedAccountType?.isAsset
                        // The account icon is set only when the shown label is non-empty; an empty
                        // label leaves the previous icon.
                        if (fragment.binding.nameLabel.text.isNullOrEmpty().not()) {
                            fragment.binding.colorIcon.setImageResource(R.drawable.account_icon)
                        }
                    }
                }
                // The pair's second item is the Boolean loan flag. postValue hands it to
                // isLoanAccount later on the main thread, not at once.
                value.takeIf { it != null }?.let {
                    (it as Pair<*, *>).second?.let { show ->
                        fragment.viewModel.isLoanAccount.postValue(show as Boolean)
                        // True means a loan-style type. It shows interest/EMI and outstanding
                        // balance, hides initial balance and resets outstandingBalanceToggle to false.
                        if (show == true) {
                            fragment.binding.interestAndEmiContainer.show()
                            fragment.binding.initialBalContainer.hide()
                            fragment.binding.outstandingBalContainer.show()
                            if (fragment.isEditMode) {
                                fragment.binding.balanceLabel
                                    .setText(fragment.getString(R.string.new_balance))
                            } else {
                                fragment.binding.balanceLabel
                                    .setText(fragment.getString(R.string.balance))
                            }
                            fragment.binding.etOutstandingBal.clearText()
                            fragment.viewModel.outstandingBalanceToggle.value = false
                        } else {
                            // Non-loan types hide the loan fields, show and clear the initial
                            // balance, and relabel the balance as a limit.
                            fragment.binding.interestAndEmiContainer.hide()
                            fragment.binding.outstandingBalContainer.hide()
                            fragment.binding.initialBalContainer.show()
                            fragment.binding.etInitialBal.clearText()
                            fragment.binding.balanceLabel.setText(fragment.getString(R.string.limit))
                        }
                    }
                }
                // Colors follow the type: Mortgage gets (false, false), any asset type (true,
                // true) and any other type (false, true). Mortgage is tested first, so the asset
                // test never decides for it. With no selected type, the colors are left as they
                // were.
                fragment.viewModel.selectedAccountType?.let { type ->
                    when {
                        type is AccountType.MortgageAndLoans.Mortgage -> fragment
                            .updateBalanceColors(false, false)
                        type.isAsset -> fragment.updateBalanceColors(true, true)
                        else -> fragment.updateBalanceColors(false, true)
                    }
                }
                // AccountMessageRunnable kind 1 runs validateForm(false) 200 ms later.
                fragment.handler.postDelayed(AccountMessageRunnable(fragment, 1), 200)
            }
            1 -> {
                // The balance note is written only when true arrives and an account is being
                // edited; false or add mode leaves it unchanged. A null value does not pass the
                // Boolean cast.
                if ((value as Boolean) && fragment.viewModel.editingAccount != null) {
                    fragment.binding.noteLabel.text =
                        fragment.viewModel.editingAccount?.accountBalance.formatCurrency(
                            fragment.attachedContext)
                }
            }
            2 -> {
                // A null toggle skips the update but still re-validates at the end.
                value.takeIf { it != null }?.let {
                    // newBalanceToggleState follows this toggle only while balanceToggleState is
                    // INITIAL_BALANCE_TOGGLE.
                    if (fragment.viewModel.balanceToggleState == BalanceToggleState.INITIAL_BALANCE_TOGGLE) {
                        fragment.viewModel.newBalanceToggleState = it as Boolean
                    }
                    if (it as Boolean) {
                        fragment.binding.previewIcon.setImageResource(R.drawable.ic_paid)
                        fragment.updateBalanceColors(true, true)
                        fragment.viewModel.balance = fragment.binding.etInitialBal.getCleanDoubleValue()
                    } else {
                        fragment.viewModel.balance = fragment.binding.etInitialBal.getCleanDoubleValue()
                        fragment.binding.previewIcon.setImageResource(R.drawable.ic_paid_out)
                        // With balance 0.0 the colors stay as they were. For example, a field
                        // reading 0 with the toggle set to false only swaps the icon to
                        // ic_paid_out.
                        if (fragment.viewModel.balance != 0.0) {
                            fragment.updateBalanceColors(false, true)
                        }
                        fragment.viewModel.balance = fragment.binding.etInitialBal.getCleanDoubleValue()
                    }
                }
                fragment.validateForm(false)
            }
            else -> {
                (value as Boolean).let {
                    // Same rule for the outstanding toggle: newBalanceToggleState follows it only
                    // in the OUTSTANDING_BALANCE_TOGGLE state. Unlike the initial-balance branch,
                    // there is no null check before the cast.
                    if (fragment.viewModel.balanceToggleState == BalanceToggleState.OUTSTANDING_BALANCE_TOGGLE) {
                        fragment.viewModel.newBalanceToggleState = it
                    }
                    // This branch uses previewColor instead of previewIcon and passes false as the
                    // second color argument. True gives ic_paid with colors (true, false); false
                    // with a non-zero balance gives ic_paid_out with (false, false).
                    if (it) {
                        fragment.binding.previewColor.setImageResource(R.drawable.ic_paid)
                        fragment.viewModel.balance = fragment.binding.etOutstandingBal.getCleanDoubleValue()
                        fragment.updateBalanceColors(true, false)
                    } else {
                        fragment.binding.previewColor.setImageResource(R.drawable.ic_paid_out)
                        fragment.viewModel.balance = fragment.binding.etOutstandingBal.getCleanDoubleValue()
                        if (fragment.viewModel.balance != 0.0) {
                            fragment.updateBalanceColors(false, false)
                        }
                    }
                }
                // Re-validation runs for every value, including when a zero balance skipped the
                // restyle.
                fragment.validateForm(false)
            }
        }
    }
}
