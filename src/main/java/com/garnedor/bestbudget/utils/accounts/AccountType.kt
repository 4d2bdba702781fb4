/*
 * Defines a closed set of account types, each a singleton object carrying a display label, a code
 * string and an asset flag. The types sit under three sealed groups, so a when over AccountType or
 * over one group can be exhaustive without an else branch.
 */
package com.garnedor.bestbudget.utils.accounts

/**
 * isAsset is false for CreditCard, LineOfCredit, Liability and every MortgageAndLoans object, and
 * true for all the rest.
 */
sealed class AccountType(val label: String, val code: String, val isAsset: Boolean) {

    /** The type itself, as the form's type lookup names it. */
    val instance: AccountType get() = this

    sealed class BudgetAccount(label: String, code: String, isAsset: Boolean) :
        AccountType(label, code, isAsset) {
        /**
         * As a data object, toString yields the object name, e.g. Cash, which may differ from both
         * label and code.
         */
        data object Cash : BudgetAccount("Cash", "Cash", true)
        data object Checking : BudgetAccount("Checking", "Checking", true)
        data object Savings : BudgetAccount("Savings", "Savings", true)
        data object CreditCard : BudgetAccount("Credit Card", "CreditCard", false)
        /**
         * The label is singular "e-Wallet" while the code is "e-Wallets", so a match on code must
         * use the plural form.
         */
        data object EWallets : BudgetAccount("e-Wallet", "e-Wallets", true)
        data object LineOfCredit : BudgetAccount("Line of Credit", "LineOfCredit", false)
    }

    sealed class InvestmentAndOthers(label: String, code: String, isAsset: Boolean) :
        AccountType(label, code, isAsset) {
        data object Investment : InvestmentAndOthers("Investments", "Investment", true)
        data object Asset : InvestmentAndOthers("Assets (Ex:Property)", "Asset", true)
        data object Liability : InvestmentAndOthers("Liabilities (Ex:Debts)", "Liability", false)
        data object Retirement : InvestmentAndOthers("Retirement", "Retirement", true)
    }

    sealed class MortgageAndLoans(label: String, code: String, isAsset: Boolean) :
        AccountType(label, code, isAsset) {
        data object Mortgage : MortgageAndLoans("Mortgage", "Mortgage", false)
        data object PersonalLoan : MortgageAndLoans("Personal Loan", "PersonalLoan", false)
        data object EducationLoan : MortgageAndLoans("Education Loan", "EducationLoan", false)
        data object VehicleLoan : MortgageAndLoans("Vehicle Loan", "VehicleLoan", false)
        data object OtherLoans : MortgageAndLoans("Other Loans", "OtherLoans", false)
    }

    /**
     * An empty companion still lets helpers be added as extensions callable on AccountType itself.
     */
    companion object
}
