package com.garnedor.bestbudget.view.fragment.budget.categoryDetails

import androidx.lifecycle.MutableLiveData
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
    var categoryGroupName: String? = null
    val categoryGroupLiveData = MutableLiveData<Any?>()
    val previousStatsLiveData = MutableLiveData<Any?>()
    val categoryStatsLiveData = MutableLiveData<Any?>()
}
