/*
 * Holds the transaction screens' shared form state and runs their server calls through three
 * repositories. Each call starts a coroutine in viewModelScope and collects a repository flow on
 * Dispatchers.IO. On ApiState.Error it passes the message to postMessage. On success it either
 * posts the data to a LiveData for fragments to observe or hands it to a callback the caller
 * passes in. Several calls read mutable fields (editingTransaction, selectedAccount,
 * transferRequest), so callers must set those fields before invoking them.
 */
package com.garnedor.bestbudget.view.fragment.transactions.transactionHome

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.garnedor.bestbudget.base.BaseViewModel
import com.garnedor.bestbudget.data.model.ApiState
import com.garnedor.bestbudget.data.model.request.AddTransactionReq
import com.garnedor.bestbudget.data.model.request.RecentTransactionReq
import com.garnedor.bestbudget.data.model.request.TransactionPayeeReq
import com.garnedor.bestbudget.data.model.response.NewTransactionRes
import com.garnedor.bestbudget.data.model.response.Transactions
import com.garnedor.bestbudget.data.model.response.UserAccounts
import com.garnedor.bestbudget.data.repository.accountRepo.AccountsRepository
import com.garnedor.bestbudget.data.repository.categoryRepo.CategoryRepository
import com.garnedor.bestbudget.data.repository.transactionsRepo.TransactionsRepository
import com.garnedor.bestbudget.utils.transactions.Transaction
import com.garnedor.bestbudget.view.fragment.transactions.transactionOption.ExpenseFragment
import com.garnedor.bestbudget.view.fragment.transactions.transactionOption.IncomeFragment
import com.garnedor.bestbudget.view.fragment.transactions.transactionOption.TransferFragment
import androidx.fragment.app.Fragment
import com.garnedor.bestbudget.data.model.response.CategoryGroup
import com.garnedor.bestbudget.data.model.response.TransactionAccountType
import kotlin.reflect.KClass
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

@HiltViewModel
class TransactionsViewModel @Inject constructor(
    private val categoryRepository: CategoryRepository,
    private val accountsRepository: AccountsRepository,
    private val transactionsRepository: TransactionsRepository
) : BaseViewModel() {

    var isTransferCategorySelectable = false
    var isTransfer = false
    /**
     * When set, getRecentTransaction limits its request to this account's accountId; when null, no
     * account is sent.
     */
    var selectedAccount: UserAccounts? = null
    var selectedTransaction: Transactions? = null
    var pendingTransaction: Transactions? = null
    var lastTransaction: Transactions? = null
    /**
     * Read by deleteTransaction and updateSingleTransaction; its status decides which update path
     * runs and whether the request's status is overwritten.
     */
    var editingTransaction: Transactions? = null
    var isEditMode = false
    var incomeRequest: AddTransactionReq? = null
    var expenseRequest: AddTransactionReq? = null
    /**
     * getAccountsAsPayee reads only its accountId, so set this before asking for payee accounts.
     */
    var transferRequest: AddTransactionReq? = null
    var isUpdating = false
    /**
     * Overwritten on every successful createTransaction that returns a non-null response, even
     * when the response carries no availToBudget (it then becomes null).
     */
    var availableToSpendCategoryId: String? = null
    var isIncomeCategorySelectable = true
    var isExpenseCategorySelectable = true
    /**
     * Stays IncomeFragment until setDirectionType is called.
     */
    var formFragmentClass: KClass<out Fragment> = IncomeFragment::class
    val messageLiveData = MutableLiveData<Any?>()
    val transactionsLiveData = MutableLiveData<Any?>()
    val recentTransactionLiveData = MutableLiveData<Any>()
    val userAccountsLiveData = MutableLiveData<Any>()
    val transactionDateLiveData = MutableLiveData<Any>()
    /**
     * Both getCategoryForPayee and getCategoryGroup post here, so when both run, the later
     * response replaces the earlier one.
     */
    val categoryLiveData = MutableLiveData<List<CategoryGroup>>()
    /**
     * Fed by both getAccounts and getAccountsAsPayee; observers cannot tell which call produced
     * the value, and a null success payload is posted as null.
     */
    val accountsLiveData = MutableLiveData<TransactionAccountType?>()
    val transactionDetailLiveData = MutableLiveData<Any>()

    /**
     * On success, exactly one of onMessage or onComplete runs. onMessage runs when the response is
     * non-null and onComplete only when it is null. If onMessage is null, a non-null response
     * triggers no callback at all.
     */
    fun createTransaction(
        request: AddTransactionReq, onMessage: ((Any?) -> Unit)?,onComplete:()->Any?
    ) {
        viewModelScope.launch {
            transactionsRepository.createTransaction(request).flowOn(Dispatchers.IO).collect { state ->
                when (state) {
                    is ApiState.Error -> {
                        postMessage(state.message)
                    }
                    is ApiState.Success -> {
                        // The recurring-transaction toast depends only on the request, so it is
                        // posted before, and independently of, the response checks below.
                        if (request.repeatFreq != null) {
                            toastEvent.postValue(
                                "A Recurring transaction added successfully to the scheduled transactions list"
                            )
                        }
                        // The nullable cast lets null data through to the onComplete branch; data
                        // of any other type would throw ClassCastException here.
                        val response: NewTransactionRes? = state.data as NewTransactionRes?
                        if (response != null) {
                            availableToSpendCategoryId =
                                response.availToBudget?.availableToSpendCategoryId
                            // A response whose message is null still triggers onMessage, with an
                            // empty string, so callers always get a non-null String on this path.
                            onMessage?.invoke(response.message ?: "")
                        } else {
                            onComplete.invoke()
                        }
                    }
                }
            }
        }
    }

    /** The form a direction belongs to, as the pager's pages follow Inflow, Outflow and Transfer. */
    fun setDirectionType(directionType: String) {
        // Matching is exact and case sensitive. For example, "Inflow" gives IncomeFragment, while
        // "Outflow", "inflow" or an empty string all fall to ExpenseFragment.
        formFragmentClass = when (directionType) {
            "Inflow" -> IncomeFragment::class
            "Transfer" -> TransferFragment::class
            else -> ExpenseFragment::class
        }
    }

    fun deleteTransaction(onDeleted: () -> Any?) {
        viewModelScope.launch {
            // Without an editing transaction the coroutine ends here: no request is sent,
            // onDeleted is not called and no message is posted.
            val transactionId = editingTransaction?.transactionId ?: return@launch
            transactionsRepository.deleteSingleTransaction(transactionId)
                .flowOn(Dispatchers.IO).collect { state ->
                    if (state is ApiState.Success) {
                        state.data
                        // The caller is told only on success; a failure reaches the user through
                        // postMessage instead.
                        onDeleted.invoke()
                    }
                    if (state is ApiState.Error) {
                        postMessage(state.message)
                    }
                }
        }
    }

    /**
     * The directionType string is passed through unchanged to the repository.
     */
    fun getAccounts(directionType: String) {
        viewModelScope.launch {
            accountsRepository.getTransactionAccounts(directionType).flowOn(Dispatchers.IO)
                .collect { state ->
                    when (state) {
                        is ApiState.Error -> {
                            postMessage(state.message)
                        }
                        is ApiState.Success -> {
                            accountsLiveData.postValue(state.data)
                        }
                    }
                }
        }
    }

    fun getAccountsAsPayee() {
        viewModelScope.launch {
            // accountId stays null when transferRequest is null; the request is still sent.
            val req = TransactionPayeeReq().apply {
                // When transferRequest is null, accountId stays null and the request is still
                // sent.
                accountId = transferRequest?.accountId
                directionType = "Transfer"
            }
            accountsRepository.getAccountsAsPayees(req).flowOn(Dispatchers.IO).collect { state ->
                when (state) {
                    is ApiState.Error -> {
                        postMessage(state.message)
                    }
                    is ApiState.Success -> {
                        accountsLiveData.postValue(state.data)
                    }
                }
            }
        }
    }

    fun getCategoryForPayee() {
        viewModelScope.launch {
            // Fetches categories through the reorder call with an empty map and treats its success
            // data as the category group list.
            categoryRepository.reorderCategories(linkedMapOf()).flowOn(Dispatchers.IO)
                .collect { state ->
                    when (state) {
                        is ApiState.Error -> {
                            postMessage(state.message)
                        }
                        is ApiState.Success -> {
                            // Unchecked cast: null data posts null, and the element type is not
                            // verified at this point.
                            categoryLiveData.postValue(state.data as List<CategoryGroup>?)
                        }
                    }
                }
        }
    }

    fun getCategoryGroup(request: AddTransactionReq) {
        viewModelScope.launch {
            // Sends the whole transaction request through the category repository; the categories
            // that come back replace whatever categoryLiveData held.
            categoryRepository.addTransaction(request).flowOn(Dispatchers.IO).collect { state ->
                when (state) {
                    is ApiState.Error -> {
                        postMessage(state.message)
                    }
                    is ApiState.Success -> {
                        categoryLiveData.postValue(state.data as List<CategoryGroup>?)
                    }
                }
            }
        }
    }

    fun getRecentTransaction(direction: Transaction.Direction, onResult: (Any?) -> Unit) {
        viewModelScope.launch {
            val req = RecentTransactionReq().apply {
                // The direction is set before the optional account filter, so every request
                // carries a direction even with no selected account.
                addDirectionType(direction)
                selectedAccount?.let { accountId = it.accountId }
            }
            transactionsRepository.getRecentTransaction(req).flowOn(Dispatchers.IO)
                .collect { state ->
                    if (state is ApiState.Error) {
                        // On error onResult is never invoked, so callers waiting on it get no
                        // signal beyond the posted message.
                        postMessage(state.message)
                    } else if (state is ApiState.Success) {
                        // Each direction passes the same success data to onResult; only the
                        // request built above differs by direction.
                        when (direction) {
                            Transaction.Direction.INFLOW -> {
                                onResult.invoke(state.data)
                            }

                            Transaction.Direction.OUTFLOW -> {
                                onResult.invoke(state.data)
                            }

                            Transaction.Direction.TRANSFER -> {
                                onResult.invoke(state.data)
                            }
                        }
                    }
                }
        }
    }

    /**
     * The order of the checks below matters. A "Reconciled" status is copied onto the request
     * first, then a "Scheduled" status selects the scheduled path and forces request.status to
     * "Scheduled". For example, an edited transaction with status "Cleared" keeps the request's
     * own status and goes through updateSingleTransaction. When editingTransaction is null, the
     * false branch runs and passes null to the repository.
     */
    fun updateSingleTransaction(
        request: AddTransactionReq, onDone: () -> Unit
    ) {

        viewModelScope.launch {
            // A reconciled transaction keeps its status when edited
            if (editingTransaction?.status == "Reconciled") {
                request.status = editingTransaction?.status
            }

            // Scheduled transactions are saved through their own repository call
            when (editingTransaction?.status == "Scheduled") {
                true -> {
                    request.status = "Scheduled"
                    transactionsRepository.updateScheduledTransaction(editingTransaction, request)
                        .flowOn(Dispatchers.IO)
                        .collect { state ->
                            when (state) {
                                is ApiState.Error -> {
                                    postMessage(state.message)
                                }
                                is ApiState.Success -> {
                                    // The scheduled path treats its success data as a String
                                    // message and posts it before calling onDone; data of another
                                    // type would throw here.
                                    postMessage(state.data as String)
                                    onDone.invoke()
                                }
                            }
                        }
                }

                // Unlike the scheduled path, success here posts no message and only calls onDone.
                false -> transactionsRepository.updateSingleTransaction(editingTransaction, request)
                    .flowOn(Dispatchers.IO)
                    .collect { state ->
                        when (state) {
                            is ApiState.Error -> {
                                postMessage(state.message)
                            }
                            is ApiState.Success -> {
                                onDone.invoke()
                            }
                        }
                    }
            }

        }
    }

}
