/*
 * Holds the state behind one account's transaction register and loads it from the transactions and
 * accounts repositories. Each action launches a coroutine in viewModelScope and collects a
 * repository flow on IO. Success data goes into transactionsLiveData or
 * scheduledTransactionsLiveData, or a callback runs, and Error messages go to the base class's
 * postMessage or postError. Two mutable requests are shared across calls: filterRequest drives the
 * regular list and scheduledFilterRequest the scheduled one. Both take the current account's id
 * before a query, so account should be set before loading.
 */
package com.garnedor.bestbudget.view.fragment.transactions.transactionsDatum

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.garnedor.bestbudget.base.BaseViewModel
import com.garnedor.bestbudget.data.model.ApiState
import com.garnedor.bestbudget.data.model.request.CloseAccountReq
import com.garnedor.bestbudget.data.model.request.FilterTransactionReq
import com.garnedor.bestbudget.data.model.request.GetTransactionListRequest
import com.garnedor.bestbudget.data.model.request.ReconcileAccountReq
import com.garnedor.bestbudget.data.model.response.TransactionResponse
import com.garnedor.bestbudget.data.model.response.Transactions
import com.garnedor.bestbudget.data.model.response.UserAccounts
import com.garnedor.bestbudget.data.repository.accountRepo.AccountsRepository
import com.garnedor.bestbudget.data.repository.transactionsRepo.TransactionsRepository
import com.garnedor.bestbudget.utils.extensions.isTrue
import com.garnedor.bestbudget.utils.extensions.parseBalance
import com.garnedor.bestbudget.utils.transactions.Transaction
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers.IO
import kotlinx.coroutines.Dispatchers.Main
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.flowOn

/**
 * Hilt builds this with both repositories injected. Every launch uses viewModelScope, so pending
 * collections are cancelled when the view model is cleared.
 */
@HiltViewModel
class TransactionsDatumVM @Inject constructor(
    private val transactionsRepository: TransactionsRepository,
    private val accountsRepository: AccountsRepository
) : BaseViewModel() {
    /**
     * Plain vars are not observable: changing them notifies no observer, unlike the two LiveData
     * fields below.
     */
    var transactions: Transactions? = null
    var account: UserAccounts? = null
    var isLoading = false
    /**
     * Holds the parsed workingBalance of the last regular-list Success. The scheduled list never
     * changes it.
     */
    var workingBalance: Double = 0.0
    /**
     * Kept between calls, so a status or payee set by one filter action stays in force for later
     * loads until it is replaced.
     */
    var filterRequest = FilterTransactionReq()
    var scheduledFilterRequest = FilterTransactionReq()
    /**
     * Shared request for bulk status updates. Fields set on it elsewhere are sent together with
     * the status, and the object is reset only after a successful update.
     */
    var transactionListRequest = GetTransactionListRequest()
    var isFirstLoad = true
    val transactionsLiveData = MutableLiveData<TransactionResponse>()
    val scheduledTransactionsLiveData = MutableLiveData<TransactionResponse>()
    // The names the register's helpers use for the same state.
    val openTransactions get() = transactionsLiveData
    val closedTransactions get() = scheduledTransactionsLiveData
    val transactionResponse get() = transactionsLiveData
    val selectedAccount get() = account
    var appliedFilter: FilterTransactionReq? = null
    /** An account in credit (a positive balance) takes its statement balance as typed; one in debit (a card, a loan) as owed (negative). */
    val isCredit get() = account?.balanceType != "Negative"
    var reconcileAmount = 0.0

    fun refreshTransactions() = refresh()

    /**
     * Adapts a callback that returns Any to the companion's Unit callback, so callers can pass any
     * lambda.
     */
    fun updateTransactions(status: Transaction.Status, onSuccess: () -> Any) = updateTransactions(this, status) { onSuccess() }


    /**
     * Starts three independent loads (scheduled list, regular list, account reload). Their results
     * may arrive in any order.
     */
    fun refresh() {
        viewModelScope.launch {
            account?.accountId?.let {
                // Replaces, rather than adds to, the account set, so only the current account is
                // queried. If account or its id is null, the previous set stays.
                scheduledFilterRequest.accountId = hashSetOf()
                scheduledFilterRequest.accountId?.add(it)
            }
            scheduledFilterRequest.setScheduleStatusOnly()
            scheduledFilterRequest.removeDates()
            // An empty payee set is sent as null rather than as an empty set.
            if (scheduledFilterRequest.payeeId.isNullOrEmpty()) scheduledFilterRequest.payeeId =
                null
            transactionsRepository.getTransactions(scheduledFilterRequest).flowOn(IO).collect {
                when (it) {
                    is ApiState.Error -> postMessage(it.message)
                    is ApiState.Success -> {
                        scheduledTransactionsLiveData.postValue(it.data as TransactionResponse)
                    }
                }
            }
        }
        // Runs without an argument, so the regular list uses filterRequest after its
        // normalisation.
        getAllTransactions()


        Log.d("refreshAccount", "inside function")

        viewModelScope.launch() {
            withContext(IO) {
                Log.d("refreshAccount", "inside corouine")
                account?.accountId?.let {
                    // getAccountById may return null, in which case nothing is collected. A
                    // Success only replaces the account field on the IO thread and posts nothing.
                    accountsRepository.getAccountById(it)?.collect { apiState ->
                        if (apiState is ApiState.Success) {
                            val accountInfo = apiState.data
                            Log.d("refreshAccount", "inside success")
                            account = accountInfo
                        }
                        if (apiState is ApiState.Error) {
                            Log.d("refreshAccount", "inside error ${apiState.message}")
                        }
                    }
                }
            }
        }
    }

    fun filterByStatus(clearStatus: Boolean) {
        val request =
            if (clearStatus) filterRequest.copy(status = hashSetOf())
            else filterRequest.copy(status = hashSetOf("Cleared", "Pending"))

        filterRequest = request
        getAllTransactions(request)
    }

    /**
     * The normalisation below always works on filterRequest. An explicit filter is sent as given,
     * so it skips these steps unless it is the same object.
     */
    fun getAllTransactions(filter: FilterTransactionReq? = null) {
        viewModelScope.launch {
            account?.accountId?.let {
                filterRequest.accountId = hashSetOf()
                filterRequest.accountId?.add(it)
            }
            with(filterRequest) {
                // An empty status set is passed through resetStatus before sending, and empty
                // account or payee sets become null.
                if (getStatus()?.isEmpty().isTrue()) resetStatus()
                if (accountId.isNullOrEmpty()) accountId = null
                if (payeeId.isNullOrEmpty()) payeeId = null
            }
            transactionsRepository.getTransactions(filter ?: filterRequest).flowOn(IO).collect {
                when (it) {
                    is ApiState.Error -> postMessage(it.message)
                    is ApiState.Success -> {
                        // The balance is stored before posting, so an observer reading
                        // workingBalance on the new list sees the matching value.
                        workingBalance = parseBalance((it.data as TransactionResponse).workingBalance)
                        transactionsLiveData.postValue(it.data as TransactionResponse)

                    }
                }
            }
        }
    }

    /**
     * Unlike getAllTransactions, status and payee are sent as they are. A null account id is
     * stored as an empty-string entry rather than leaving the set unchanged.
     */
    fun applyFilter() {
        viewModelScope.launch {
            account?.let {
                filterRequest.accountId = hashSetOf(it.accountId ?: "")
            }
            transactionsRepository.getTransactions(filterRequest).flowOn(IO).collect {
                when (it) {
                    is ApiState.Error -> postMessage(it.message)
                    is ApiState.Success -> {
                        workingBalance = parseBalance((it.data as TransactionResponse).workingBalance)
                        transactionsLiveData.postValue(it.data as TransactionResponse)

                    }
                }
            }
        }
    }

    fun changeTransactionStatus(status: String, onSuccess: () -> Unit) {
        viewModelScope.launch {
            // A missing account id is sent as an empty string. Errors go to postError here, not
            // postMessage.
            transactionsRepository.changeTransactionStatus(account?.accountId.orEmpty(), status).flowOn(IO)
                .collect {
                    when (it) {
                        is ApiState.Error -> postError(it.message)
                        is ApiState.Success -> onSuccess()
                    }
                }
        }
    }

    fun closeAccount(request: CloseAccountReq, onComplete: DatumActionCallback) {
        viewModelScope.launch {
            accountsRepository.closeAccount(request).flowOn(IO).collect {
                when (it) {
                    is ApiState.Error -> postMessage(it.message)
                    is ApiState.Success -> {
                        // The success message is shown only when the response carries data.
                        // onComplete runs either way.
                        it.data?.let { data -> postSnackbar(data) }
                        onComplete()
                    }
                }
            }
        }
    }

    suspend fun fetchRegularTransactions() {
        transactionsRepository.getTransactions(filterRequest).collect {
            when (it) {
                is ApiState.Error -> it.message
                is ApiState.Success -> parseBalance((it.data as TransactionResponse).workingBalance)
            }
        }
    }

    fun getInitialTransaction() {
        viewModelScope.launch {
            account?.accountId?.let {
                filterRequest.accountId = hashSetOf()
                filterRequest.accountId?.add(it)
            }

            with(filterRequest) {
                // Only for an "Active" account: after resetStatus, RECONCILED is removed and
                // PENDING and CLEARED are added, so the first load shows unreconciled entries. For
                // other statuses the existing status set is kept.
                if (account?.status == "Active") {
                    resetStatus()
                    removeStatus(Transaction.Status.RECONCILED.instance)
                    addStatus(Transaction.Status.PENDING.instance)
                    addStatus(Transaction.Status.CLEARED.instance)
                }
                filterRequest = this
            }

            transactionsRepository.getTransactions(filterRequest).flowOn(IO).collect {
                when (it) {
                    is ApiState.Error -> postMessage(it.message)
                    is ApiState.Success -> {
                        workingBalance = parseBalance((it.data as TransactionResponse).workingBalance)
                        transactionsLiveData.postValue(it.data as TransactionResponse)

                    }
                }
            }
        }
    }

    /**
     * On Success only the callback runs. No list or account reload is triggered here.
     */
    fun reopenAccount(accountId: String, onComplete: DatumActionCallback) {
        viewModelScope.launch {
            accountsRepository.reopenAccount(accountId).flowOn(IO).collect {
                when (it) {
                    is ApiState.Error -> postMessage(it.message)
                    is ApiState.Success -> onComplete()
                }
            }
        }
    }

    fun reconcileAccount(onComplete: DatumActionCallback) {
        viewModelScope.launch {
            val request: ReconcileAccountReq = ReconcileAccountReq().apply {
                // May be null if no account is set. The request is sent regardless.
                accountId = account?.accountId
                // The statement balance typed in the adjust step (ReconcileAmountWatcher).
                // Double.toString turns 1250.5 into "1250.5", but values of 10^7 or more use
                // exponent form, so 12500000.0 becomes "1.25E7".
                amount = reconcileAmount.toString()
            }
            transactionsRepository.reconcileAccount(request).flowOn(IO).collect {
                when (it) {
                    is ApiState.Error -> postMessage(it.message)
                    is ApiState.Success -> onComplete()
                }
            }
        }
    }

    /**
     * Clears isChecked in place on the lists both LiveData currently hold, without posting new
     * values. Observers are not notified, so the callback is where the caller redraws.
     */
    fun unselectAllTransactions(callback: () -> Unit) {
        viewModelScope.launch {
            transactionsLiveData.value?.transactionsResult?.forEach {
                it.transactions.forEach {
                    it.isChecked = false
                }
            }
            scheduledTransactionsLiveData.value?.transactionsResult?.forEach {
                it.transactions.forEach {
                    it.isChecked = false
                }
            }
            // The callback always runs on Main, after both lists have been cleared.
            withContext(Main){
                callback.invoke()
            }
        }
    }


    companion object {
        @JvmStatic
        fun updateTransactions(vm: TransactionsDatumVM, status: Transaction.Status, onSuccess: () -> Unit) {
            vm.viewModelScope.launch {
                // Mutates the shared transactionListRequest: the label of the given status is set,
                // and direction and repeatFreq are cleared before sending.
                vm.transactionsRepository.updateTransactions(vm.transactionListRequest.apply {
                    this.status = status.label
                    direction = null
                    repeatFreq = null
                }).flowOn(IO).collect {
                    when (it) {
                        is ApiState.Error -> vm.postError(it.message)
                        is ApiState.Success -> {
                            // Fields are reset only on Success. After an Error the request keeps
                            // its values, including the status just set.
                            vm.transactionListRequest.resetFields()
                            onSuccess()
                        }
                    }
                }
            }
        }
    }
}
