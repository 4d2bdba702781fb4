package com.garnedor.bestbudget.view.fragment.payees.payeesHome

import androidx.lifecycle.MutableLiveData
import com.garnedor.bestbudget.data.model.response.PayeesData
import androidx.lifecycle.viewModelScope
import com.garnedor.bestbudget.base.BaseViewModel
import com.garnedor.bestbudget.data.data_source.local.datastore.DataStoreHelper
import com.garnedor.bestbudget.data.model.ApiState
import com.garnedor.bestbudget.data.model.request.TransactionPayeeReq
import com.garnedor.bestbudget.data.repository.payeeRepo.PayeesRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

@HiltViewModel
class PayeesVM @Inject constructor(
    val repository: PayeesRepository,
    val dataStoreHelper: DataStoreHelper
) : BaseViewModel() {
    /**
     * The success data of either request, getPayees or getTransactionPayees.
     */
    val payees = MutableLiveData<List<PayeesData>>()
    val payeesLoading = MutableLiveData(false)
    var transactionMode = false
    /** The picker a transaction form opens (its "isReturnsPayee" argument): the same mode as transactionMode. */
    var isReturnsPayee: Boolean
        get() = transactionMode
        set(value) { transactionMode = value }
    var transactionFragmentName: String? = null
    var accountId: String? = null
    var directionType: String? = null

    /**
     * Each call launches a new collector that runs until the flow completes or the ViewModel is
     * cleared.
     */
    fun getPayees(onSuccess: () -> Any?) {
        viewModelScope.launch {
            repository.getPayees(false).flowOn(Dispatchers.IO)
                .collect {
                    when (it) {
                        is ApiState.Success<*> -> {
                            // postValue dispatches to the main thread later, so onSuccess can run
                            // before observers receive the list.
                            payees.postValue(it.data as List<PayeesData>?)
                            onSuccess()
                        }
                        is ApiState.Error -> {
                            // On error onSuccess is not called, so the caller's completion step
                            // does not run.
                            postMessage(it.message)
                        }
                    }
                }
        }
    }

    fun getTransactionPayees(onSuccess: () -> Any?) {
        viewModelScope.launch {
            // For any other direction, including null, the request keeps its default fields.
            val req = TransactionPayeeReq()
            // Transfers only list payees of the selected account
            if (directionType == "Transfer") {
                req.directionType = "Transfer"
                req.accountId = accountId
            }
            repository.getTransactionPayees(req).flowOn(Dispatchers.IO).collect {
                when (it) {
                    is ApiState.Success<*> -> {
                        payees.postValue(it.data as List<PayeesData>?)
                        onSuccess()
                    }

                    is ApiState.Error -> {
                        postMessage(it.message)
                    }

                }
            }
        }
    }

    /** The list the screen shows: the transaction's payee options in the picker, else the budget's payees. */
    fun loadPayees() {
        if (transactionMode) getTransactionPayees { } else getPayees { }
    }

    /** Pull to refresh: the list again, for [accountId] when one is given. */
    fun getPayees(accountId: String?, isRefresh: Boolean) {
        accountId?.let { this.accountId = it }
        loadPayees()
    }
}
