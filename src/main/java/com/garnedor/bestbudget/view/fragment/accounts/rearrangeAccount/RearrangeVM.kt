package com.garnedor.bestbudget.view.fragment.accounts.rearrangeAccount

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.garnedor.bestbudget.base.BaseViewModel
import com.garnedor.bestbudget.data.model.ApiState
import com.garnedor.bestbudget.data.model.request.ReorderAccountReq
import com.garnedor.bestbudget.data.model.response.AccountsByOrder
import com.garnedor.bestbudget.data.repository.accountRepo.AccountsRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

@HiltViewModel
class RearrangeVM @Inject constructor(val accountsRepository: AccountsRepository) : BaseViewModel() {

    /**
     * To store the fetched accounts according to it's category
     * */
    val accountsByOrder = MutableLiveData<AccountsByOrder>()

    /**
     * Holds the updated order of accounts to send in the rearrange request
     * */
    val reorderRequest by lazy { ReorderAccountReq() }

    val emptyState = MutableLiveData(false)

    init {
        //INITIALLY THE EMPTY STATE IS SET TO FALSE
        emptyState.postValue(false)
    }

    /**
     * To get the active accounts grouped by category
     * */
    fun getAccountsByStatus() {
        viewModelScope.launch {
            accountsRepository.getOrderedAccounts("Active").flowOn(Dispatchers.IO).collect {
                when (it) {
                    is ApiState.Error -> postMessage(it.message)
                    is ApiState.Success -> {
                        // The Success payload must be an AccountsByOrder. Any other type makes
                        // this cast throw inside the coroutine.
                        val accounts = it.data as AccountsByOrder
                        // The screen counts as empty only when all three groups are empty. One
                        // non-empty group keeps the containers shown.
                        if (accounts.budgetAccounts.isEmpty() && accounts.investmentAndOthers.isEmpty() && accounts.mortgageAndLoans.isEmpty()) {
                            emptyState.postValue(true)
                        } else {
                            emptyState.postValue(false)
                        }
                        // Posted after emptyState, so the accounts observer's per-group hiding
                        // follows the show-all from the empty-state observer.
                        accountsByOrder.postValue(accounts)
                    }
                }
            }
        }
    }

    /**
     * To REARRANGE THE ACCOUNTS
     * @param onSuccess - action to be performed on success
     * */
    fun reArrangeAccounts(onSuccess: () -> Unit) {
        viewModelScope.launch {
            // Sends whatever reorderRequest holds at call time. It is one instance for the life of
            // this ViewModel.
            accountsRepository.reorderAccounts(reorderRequest).flowOn(Dispatchers.IO).collect {
                when (it) {
                    is ApiState.Error -> postMessage(it.message)
                    is ApiState.Success -> {
                        postSnackbar("Accounts Rearranged Successfully")
                        // Runs only on Success. On Error only the message is posted, so the caller
                        // stays where it is.
                        onSuccess.invoke()
                    }
                }
            }
        }
    }
}
