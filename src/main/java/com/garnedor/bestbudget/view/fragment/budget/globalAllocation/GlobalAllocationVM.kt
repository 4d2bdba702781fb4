/*
 * Holds the shared state for global budget allocation and passes requests from the UI to
 * CategoryRepository. Every method launches on Dispatchers.IO in viewModelScope, so callbacks run
 * on a background thread and callers must move view updates to the main thread. getAllocationStats
 * sends the shared allocateStatsRequest, so its type has to be set before the call. The method
 * keeps the last successful list and also posts it as LiveData. globalAllocation sends
 * globalAllocationRequest and invokes its callback only on success.
 */
package com.garnedor.bestbudget.view.fragment.budget.globalAllocation

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.garnedor.bestbudget.base.BaseViewModel
import com.garnedor.bestbudget.data.model.AllocateArgsBundle
import com.garnedor.bestbudget.data.model.ApiState
import com.garnedor.bestbudget.data.model.request.AllocateStatsReq
import com.garnedor.bestbudget.data.model.request.GlobalAllocationReq
import com.garnedor.bestbudget.data.model.response.AllocationStats
import com.garnedor.bestbudget.data.repository.categoryRepo.CategoryRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

/**
 * Hilt builds this view model and injects CategoryRepository.
 */
@HiltViewModel
class GlobalAllocationVM @Inject constructor(
    private val categoryRepository: CategoryRepository

) : BaseViewModel() {
    var allocateArgs: AllocateArgsBundle? = null

    /**
     * AllocateByCallback's action 2 writes this label and then reads it back into the total label.
     */
    var allocationTypeLabel = ""
    /**
     * The request is one mutable instance that lives as long as the view model.
     * AllocateByCallback's default branch sets its type in place.
     */
    val allocateStatsRequest = AllocateStatsReq()
    val allocationStatsLiveData = MutableLiveData<List<AllocationStats>>()
    /**
     * A plain copy of the last successful stats, for readers that don't observe the LiveData. It
     * starts as an empty list.
     */
    var allocationStats: List<AllocationStats> = listOf()
    val globalAllocationRequest = GlobalAllocationReq()

    fun getAllocationType(callback: (String) -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            // The callback runs on the IO thread, not the main thread.
            callback.invoke(categoryRepository.getAllocationType())
        }
    }

    fun getAllocationAmount(callback: (String) -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            callback.invoke(categoryRepository.getAllocationAmount())
        }
    }

    fun setAllocationAmount(amount: String) {
        viewModelScope.launch(Dispatchers.IO) {
            categoryRepository.setAllocationAmount(amount)
        }
    }

    fun setAllocationType(type: String) {
        viewModelScope.launch(Dispatchers.IO) {
            categoryRepository.setAllocationType(type)
        }
    }

    fun getAllocationStats() {
        viewModelScope.launch(Dispatchers.IO) {
            // The collect loop has no else branch, so any state other than Success or Error does
            // nothing.
            categoryRepository.allocateStats(allocateStatsRequest).flowOn(Dispatchers.IO)
                .collect { state ->
                    when (state) {
                        is ApiState.Success -> {
                            allocationStats = state.data
                            // postValue is needed because this code runs off the main thread,
                            // where setValue would throw.
                            allocationStatsLiveData.postValue(state.data)
                        }
                        is ApiState.Error -> postMessage(state.message)
                    }
                }
        }
    }

    fun globalAllocation(callback: () -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            // A failure is reported through postError, while a stats failure above goes through
            // postMessage.
            categoryRepository.allocateGlobally(globalAllocationRequest).flowOn(Dispatchers.IO)
                .collect { state ->
                    when (state) {
                        is ApiState.Success -> {
                            Log.d("IT EXECUTED", "DONE")
                            // The callback runs on the IO thread once for each Success the flow
                            // emits.
                            callback.invoke()
                        }
                        is ApiState.Error -> postError(state.message)
                    }
                }
        }
    }

}
