/*
 * Holds the add/edit account form as shared, mutable state. Plain vars carry field values, and
 * LiveData carries the toggles and the loan flag. The addAccount and editAccount extensions read
 * these fields, sign the balance from the toggles and send the request.
 */
package com.garnedor.bestbudget.view.fragment.accounts.addEditAccount

import androidx.lifecycle.MutableLiveData
import com.garnedor.bestbudget.base.BaseViewModel
import com.garnedor.bestbudget.data.model.response.UserAccounts
import com.garnedor.bestbudget.data.repository.accountRepo.AccountsRepository
import com.garnedor.bestbudget.utils.accounts.AccountType
import com.garnedor.bestbudget.utils.validator.NameValidator
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlin.properties.Delegates

@HiltViewModel
class AddEditViewModel @Inject constructor(
    val accountsRepository: AccountsRepository
) : BaseViewModel() {
    // Basic account information
    var accountName: String = ""
    /**
     * addAccount sends only its code, and null sends a null type.
     */
    var selectedAccountType: AccountType? = null
    /**
     * Read only by editAccount to say which account is changed.
     */
    var accountId: String? = null
    var accountDescription: String? = null
    var accountNote: String? = null

    // Balance information
    var balance: Double = 0.00
    var interestRate: Float? = null
    var monthlyEmi: Double? = null
    /**
     * Sent only by editAccount, as principalAmount for a "Mortgage & Loans" account.
     */
    var loanBalance: Double? = null

    // Edit mode information
    var editingAccount: UserAccounts? = null

    // Balance toggle state
    var balanceToggleState = BalanceToggleState.UNINITIALIZED
    /**
     * Delegates.notNull makes a read before the first write throw IllegalStateException.
     */
    var oldBalanceToggleState: Boolean by Delegates.notNull()
    var newBalanceToggleState: Boolean by Delegates.notNull()

    val nameValidator = NameValidator(name = "Account Name")
    /**
     * True keeps the balance positive and false makes it negative when a request is built.
     */
    val initialBalanceToggle = MutableLiveData<Boolean>(true)
    val outstandingBalanceToggle = MutableLiveData<Boolean>(true)
    /**
     * Picks which toggle addAccount reads, and a successful add posts false.
     */
    val isLoanAccount = MutableLiveData<Boolean>(false)
    val formError = MutableLiveData<String?>()
}

/** Which balance sign toggle the form shows: none yet, the initial balance's or a loan's outstanding balance's. */
enum class BalanceToggleState { UNINITIALIZED, NONE_BALANCE_TOGGLE, INITIAL_BALANCE_TOGGLE, OUTSTANDING_BALANCE_TOGGLE }
