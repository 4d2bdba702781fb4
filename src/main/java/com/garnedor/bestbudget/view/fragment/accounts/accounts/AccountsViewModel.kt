package com.garnedor.bestbudget.view.fragment.accounts.accounts

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.garnedor.bestbudget.base.BaseViewModel
import com.garnedor.bestbudget.data.model.response.AccountsByOrder
import com.garnedor.bestbudget.data.repository.accountRepo.AccountsRepository
import com.garnedor.bestbudget.utils.extensions.formatDoubleAmount
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * The accounts of the default budget by group, for the accounts screen, the closed-accounts screen
 * and the more menu: getAccountsByStatus fills accountsLiveData, the screens' renderers set the
 * count status.
 */
@HiltViewModel
class AccountsViewModel @Inject constructor(val accountsRepository: AccountsRepository) : BaseViewModel() {

    /** What the list shows: nothing yet, only closed accounts, no accounts, or accounts. */
    enum class AccountsCountStatus { NOT_INITIALIZED, CLOSED, EMPTY, ACCOUNTS_EXISTS }

    val accountsLiveData = MutableLiveData<AccountsByOrder?>()
    val countStatusFlow = MutableStateFlow(AccountsCountStatus.NOT_INITIALIZED)
    val accountsCountStatus: StateFlow<AccountsCountStatus> = countStatusFlow

    /** Posted when a closed-accounts load ends, to stop that screen's refresh spinner. */
    val refreshState = MutableLiveData<Boolean>()

    fun updateStatus(status: String, callback: () -> Unit) {
        viewModelScope.launch { getAccountsByStatus(status, callback) }
    }

    fun getClosedAccounts(status: String, callback: () -> Unit) {
        viewModelScope.launch {
            getAccountsByStatus(status) {
                refreshState.value = false
                callback()
            }
        }
    }

    fun showError(message: String) = postMessage(message)

    fun setCountStatus(status: AccountsCountStatus) {
        countStatusFlow.value = status
    }

    fun isAllAccountsEmpty(accounts: AccountsByOrder) =
        accounts.budgetAccounts.isEmpty() && accounts.investmentAndOthers.isEmpty() && accounts.mortgageAndLoans.isEmpty()
}

/** The amount as the app formats money (currency and number format of the budget). */
fun Double.getFormattedBalance(context: Context? = null): String = formatDoubleAmount(this, context)
