/*
 * Holds the state of the category transactions screen: the category and date range copied from
 * arguments, the loaded groups that the fragment observes and filters, and one reused filter
 * request.
 */
package com.garnedor.bestbudget.view.fragment.budget.categoryTransactions

import androidx.lifecycle.MutableLiveData
import com.garnedor.bestbudget.base.BaseViewModel
import com.garnedor.bestbudget.data.model.request.FilterTransactionReq
import com.garnedor.bestbudget.data.model.response.TransactionsResult
import com.garnedor.bestbudget.data.repository.transactionsRepo.TransactionsRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.Date
import javax.inject.Inject

@HiltViewModel
class CategoryTransactionsVM @Inject constructor(
    val repository: TransactionsRepository
) : BaseViewModel() {

    /**
     * Set in the fragment's onBeforeCreate; reading them before that throws.
     */
    lateinit var categoryId : String
    lateinit var categoryName : String
    lateinit var startDate : Date
    lateinit var endDate : Date

    val transactionsLiveData = MutableLiveData<List<TransactionsResult>>()
    /**
     * The same instance is mutated before each fetch, so any field not reset keeps its earlier
     * value.
     */
    val filterRequest = FilterTransactionReq()

}
