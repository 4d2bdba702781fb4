package com.garnedor.bestbudget.view.fragment.budget.categoryDetails

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.garnedor.bestbudget.data.model.response.CategoryStatsDatum
import kotlinx.coroutines.launch
import com.garnedor.bestbudget.base.BaseViewModel
import com.garnedor.bestbudget.data.model.response.CategoryData
import com.garnedor.bestbudget.data.repository.categoryRepo.CategoryRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.Date
import javax.inject.Inject

@HiltViewModel
class CategoryDetailsVM @Inject constructor(
    val repository: CategoryRepository
) : BaseViewModel() {
    /**
     * The tasks in this package read these fields when they run, so the screen must set them
     * first. An unset month or category is sent as empty or null.
     */
    var selectedMonth: Date? = null
    var selectedCategory: CategoryData? = null
    var amount: Double? = null
    var targetCategoryId: String? = null
    var targetCategoryName: String? = null
    val selectedTabLiveData = MutableLiveData<Any?>()
    val previousStatsLiveData = MutableLiveData<Any?>()
    val categoryStatsLiveData = MutableLiveData<CategoryStatsDatum?>()

    /** Loads the category's stats of the selected month and the month before (category/getcategorystats). */
    fun getCategoryStatsDatum(listener: () -> Unit) = viewModelScope.launch { CategoryStatsTask(this@CategoryDetailsVM, listener).run() }

    /** Sets the category's allocation for the selected month to [amount] (category/update). */
    fun allocateBudgetByCategory(amount: String, action: () -> Unit) =
        viewModelScope.launch { AllocateBudgetByCategoryTask(this@CategoryDetailsVM, amount, action).run() }

    /** Moves [amount] of the selected month's allocation to the chosen category (category/transferamount). */
    fun transferCategoryAmount(action: () -> Unit) =
        viewModelScope.launch { TransferCategoryAmountTask(this@CategoryDetailsVM, action).run() }
}
