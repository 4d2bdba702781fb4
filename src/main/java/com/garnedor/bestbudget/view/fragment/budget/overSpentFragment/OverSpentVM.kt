/*
 * Holds the data behind the overspent-category screen: it loads the overspent categories for a
 * date, loads the over-funded groups that can cover the selected category's shortfall, and moves
 * funds from one chosen category into it. `date` must be assigned before any call.
 * `selectedCategory` should be set before fetching groups or transferring. Repository flows run on
 * `ioDispatcher`. Successful results reach the view through the LiveData fields, and errors go
 * through `postMessage`.
 */
package com.garnedor.bestbudget.view.fragment.budget.overSpentFragment

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.garnedor.bestbudget.base.BaseViewModel
import com.garnedor.bestbudget.data.model.ApiState
import com.garnedor.bestbudget.data.model.request.OverFundedToOverSpentTransferReq
import com.garnedor.bestbudget.data.model.response.OverFundedGroups
import com.garnedor.bestbudget.data.model.response.OverSpentCategory
import com.garnedor.bestbudget.data.repository.categoryRepo.CategoryRepository
import com.garnedor.bestbudget.utils.extensions.toSafeDouble

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

import kotlin.math.abs
import kotlin.math.ceil

@HiltViewModel

class OverSpentVM @Inject constructor(
    val categoryRepository: CategoryRepository

) : BaseViewModel() {

    var selectedCategory: OverSpentCategory? = null
    lateinit var date: String
    /**
     * Built once on the first `.value` and then reused, so each transfer overwrites the same
     * request object's fields.
     */
    val transferRequest = lazy {

        OverFundedToOverSpentTransferReq()
    }

    val overSpentCategories = MutableLiveData<ArrayList<OverSpentCategory>>()
    val overFundedGroups = MutableLiveData<ArrayList<OverFundedGroups>>()
    var filteredGroups = arrayListOf<OverFundedGroups>()


    var cachedItems = arrayListOf<OverSpentCategory>()

    fun fetchOverFundedGroups() {
        viewModelScope.launch {
            // The shortfall is passed as a positive amount; a `leftOver` of -42.5 asks for groups
            // able to cover 42.5.
            val allocationAmount = abs(selectedCategory?.leftOver.toSafeDouble())
            categoryRepository.allocateToCategory(
                date,
                allocationAmount
            ).flowOn(ioDispatcher).collect {

                // Only Error and Success states are handled; any other state the flow emits is
                // ignored.
                if (it is ApiState.Error) postMessage(it.message)

                if (it is ApiState.Success) overFundedGroups.postValue(it.data)
            }

        }
    }

    fun fetchOverSpentCategories() {
        // If `date` is still unset, nothing is launched and no error is posted.
        if (this::date.isInitialized) viewModelScope.launch {
            categoryRepository.observeGroupCategories(date).flowOn(ioDispatcher).collect {
                if (it is ApiState.Error) postMessage(it.message)

                if (it is ApiState.Success) overSpentCategories.postValue(it.data)

            }

        }

    }


    fun transferFundsFromOverFundedToOverSpentCategory(
        fromCategoryId: String,
        callback: (String) -> Unit,
    ) {
        viewModelScope.launch {

            // Worked example: a `leftOver` of -12.3 gives a transfer amount of 13; with no
            // selected category the amount is 0.
            transferRequest.value.apply {
                // The overspent amount, rounded up to a whole number
                amount = ceil(abs(selectedCategory?.leftOver ?: 0.0)).toInt()
                toCategoryId = selectedCategory?.categoryId
                this.fromCategoryId = fromCategoryId
                this.inputDate = date

                categoryRepository.transferOverFundedToOverSpent(this).flowOn(ioDispatcher)
                    .collect {
                        // A failure only posts the message; the callback is not invoked.
                        if (it is ApiState.Error) {
                            postMessage(it.message)
                        }
                        if (it is ApiState.Success) {
                            // The endpoint answers with a message, which is the success text.
                            callback.invoke(it.message)
                        }

                    }

            }


        }

    }
}
