/*
 * Holds the selection state for a transaction filter screen and loads the accounts, categories and
 * payees that can be chosen. The init block creates a new FilterTransactionReq and takes the
 * direction and status sets from it, and resetFilter reads those same defaults again. Each loader
 * collects a repository flow with flowOn(Dispatchers.IO), posts success data to its own LiveData
 * and passes error messages to postMessage. The three loaders share no state, so they can be
 * called in any order.
 */
package com.garnedor.bestbudget.view.fragment.transactions.transactionFilter

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.garnedor.bestbudget.base.BaseViewModel
import com.garnedor.bestbudget.data.model.ApiState
import com.garnedor.bestbudget.data.model.FilterType
import com.garnedor.bestbudget.data.model.request.FilterTransactionReq
import com.garnedor.bestbudget.data.model.response.AccountsByOrder
import com.garnedor.bestbudget.data.model.response.CategoryGroupLabel
import com.garnedor.bestbudget.data.model.response.PayeesData
import com.garnedor.bestbudget.data.repository.accountRepo.AccountsRepository
import com.garnedor.bestbudget.data.repository.categoryRepo.CategoryRepository
import com.garnedor.bestbudget.data.repository.payeeRepo.PayeesRepository

import dagger.hilt.android.lifecycle.HiltViewModel

import java.util.Date
import java.util.HashSet
import java.util.LinkedHashMap

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

@HiltViewModel
class TransactionFilterVM @Inject constructor(
    private val accountsRepository: AccountsRepository,
    private val categoryRepository: CategoryRepository,
    private val payeesRepository: PayeesRepository,
) :
    BaseViewModel() {
    var selectedIndex: Int = 0
    var accountId: String? = null
    var directionTypes: HashSet<DirectionType>? = null
    var statuses: HashSet<TransactionStatuses>? = null
    var selectedCategories: LinkedHashMap<String, SelectedCategory>? = null
    var selectedAccounts:LinkedHashMap<String,SelectedAccounts>? = null
    var selectedDate:Date?=null
    var categoryCount: Int=0
    var accountCount: Int=0
    var payeeCount: Int=0
    var selectedPayeeCount: Int = 0


    var filterRequest: FilterTransactionReq? = null

    init {
        filterRequest = FilterTransactionReq()
        // Overrides the field's default of 0 with -1, the same value resetFilter restores.
        selectedIndex = -1
        // The direction and status defaults are read from the request object, so resetFilter gets
        // whatever the request returns at the time it runs.
        directionTypes= filterRequest?.getDirectionType()
        statuses = filterRequest?.getStatus()
    }



    /**
     * Clears only the selection state. accountId, the account, category and payee counts and
     * selectedPayeeCount keep their values.
     */
    fun resetFilter() {
        selectedIndex = -1
        directionTypes= filterRequest?.getDirectionType()
        statuses = filterRequest?.getStatus()
        selectedCategories = null
        selectedAccounts = null
        selectedDate = null

    }


    /**
     * Filled by getAccounts and holds no value until the first success.
     */
    val accountsLiveData = MutableLiveData<AccountsByOrder?>()

    val categoriesLiveData = MutableLiveData<ArrayList<CategoryGroupLabel>?>()


    val payeesLiveData = MutableLiveData<List<PayeesData>?>()

    fun getAccounts() {
        viewModelScope.launch {
            viewModelScope.launch {
                // Only accounts with the "Active" status are requested. The inner launch is a
                // child of the outer one in the same viewModelScope, so collection runs in that
                // inner coroutine.
                accountsRepository.getOrderedAccounts("Active").flowOn(Dispatchers.IO).collect {
                    when (it) {
                        is ApiState.Error -> {
                            postMessage(it.message)
                        }

                        is ApiState.Success -> {

                            // Success data may be null, which the nullable LiveData type accepts.
                            accountsLiveData.postValue(it.data)
                        }
                    }


                }
            }
        }
    }

    fun getCategories() {
        viewModelScope.launch {

            categoryRepository.getCategoriesFiltered(FilterType.TRANSACTIONS)
                .flowOn(Dispatchers.IO).collect { state ->

                    when (state) {
                        is ApiState.Error -> {
                            postMessage(state.message)
                        }

                        is ApiState.Success<*> -> {
                            // The Success branch is matched with a star projection, so the data is
                            // cast before posting. A null value passes through the nullable cast.
                            categoriesLiveData.postValue(state.data as ArrayList<CategoryGroupLabel>?)
                        }
                    }
                }

        }
    }

    fun getPayees() {

        viewModelScope.launch {

            payeesRepository.getPayees(false).flowOn(Dispatchers.IO).collect{
                when(it){
                    is ApiState.Error -> {
                        postMessage(it.message)
                    }
                    is ApiState.Success<*> -> {
                        (it.data as List<PayeesData>).forEach {
                            it.isSelected=true;
                        }
                        payeesLiveData.postValue(it.data as List<PayeesData>)
                    }
                }
            }

        }
    }
}
