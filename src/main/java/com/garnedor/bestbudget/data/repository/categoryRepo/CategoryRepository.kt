/*
 * Declares the category operations: requests for groups, categories, transfers, allocations,
 * transactions and reordering each return a Flow of ApiState. That Flow is typed where the result
 * has a fixed model, such as over-spent categories, allocation stats or over-funded groups, and
 * star-typed elsewhere. Four members are plain functions instead: two take an id to set the
 * allocation type or amount, and two read those values back as Strings, so callers see no loading
 * or error state for them.
 */
package com.garnedor.bestbudget.data.repository.categoryRepo

import com.garnedor.bestbudget.data.model.ApiState
import com.garnedor.bestbudget.data.model.FilterType
import com.garnedor.bestbudget.data.model.request.AddTransactionReq
import com.garnedor.bestbudget.data.model.request.AllocateStatsReq
import com.garnedor.bestbudget.data.model.request.GlobalAllocationReq
import com.garnedor.bestbudget.data.model.request.OverFundedToOverSpentTransferReq
import com.garnedor.bestbudget.data.model.request.ReorderCategoryGroupReq
import com.garnedor.bestbudget.data.model.request.TransferAmountCategoryReq
import com.garnedor.bestbudget.data.model.request.UpdateCategoryReq
import com.garnedor.bestbudget.data.model.request.UpdateMultipleCategoryAndGroupReq
import com.garnedor.bestbudget.data.model.response.AllocationStats
import com.garnedor.bestbudget.data.model.response.CategoryGroupRes
import com.garnedor.bestbudget.data.model.response.CategoryStatsDatum
import com.garnedor.bestbudget.data.model.response.OverFundedGroups
import com.garnedor.bestbudget.data.model.response.OverSpentCategory
import kotlinx.coroutines.flow.Flow

interface CategoryRepository {
    fun getAllCategories(): Flow<ApiState<*>>

    /**
     * Takes date as a non-null String, unlike observeCategoryStats, and the result is typed as a
     * list of over-spent categories.
     */
    fun observeGroupCategories(date: String): Flow<ApiState<ArrayList<OverSpentCategory>>>

    fun transferAmount(req: TransferAmountCategoryReq): Flow<ApiState<*>>

    fun allocateStats(req: AllocateStatsReq): Flow<ApiState<List<AllocationStats>>>

    fun updateCategoriesAndGroups(req: UpdateMultipleCategoryAndGroupReq): Flow<ApiState<Any?>>

    fun transferOverFundedToOverSpent(req: OverFundedToOverSpentTransferReq): Flow<ApiState<*>>

    fun setAllocationAmount(categoryId: String)

    fun createCategoryGroup(categoryGroupId: String): Flow<ApiState<*>>

    fun updateCategory(req: UpdateCategoryReq): Flow<ApiState<*>>

    fun setAllocationType(categoryGroupId: String)

    fun addTransaction(req: AddTransactionReq): Flow<ApiState<*>>

    fun getCategoryGroup(categoryGroupId: String): Flow<ApiState<*>>

    fun createCategory(label: String, date: String): Flow<ApiState<*>>

    /**
     * date may be null.
     */
    fun observeCategoryStats(categoryGroupId: String, label: String, date: String?): Flow<ApiState<*>>

    /**
     * The allotment amount is passed as a String, so any numeric parsing or formatting happens
     * outside this signature.
     */
    fun observeCategoryBalances(categoryId: String, date: String, allotmentAmt: String): Flow<ApiState<Any>>

    fun getCategoriesFiltered(type: FilterType): Flow<ApiState<*>>

    fun observeGroupsByBudget(sortBy: String, budgetId: String): Flow<ApiState<CategoryStatsDatum>>

    fun observeCategoryById(categoryGroupId: String): Flow<ApiState<CategoryGroupRes>>

    /**
     * Returns a plain String without a Flow, so there is no ApiState to report loading or failure.
     */
    fun getAllocationType(): String

    fun allocateGlobally(req: GlobalAllocationReq): Flow<ApiState<*>>

    fun transferCategory(key: String, value: String): Flow<ApiState<*>>

    /**
     * totalAvailableAmt is a Double, so rounding of money values is subject to floating-point
     * precision.
     */
    fun allocateToCategory(incomeDate: String, totalAvailableAmt: Double): Flow<ApiState<ArrayList<OverFundedGroups>>>

    /**
     * Entries are given in a LinkedHashMap, which keeps insertion order, so the order in which the
     * caller puts keys is the order in which they are iterated.
     */
    fun reorderCategories(map: LinkedHashMap<String, String>): Flow<ApiState<*>>

    fun getAllocationAmount(): String

    fun observeCategoryTransactions(categoryId: String, input_date: String): Flow<ApiState<*>>

    fun checkCategoryDeletable(statusMessage: String): Flow<ApiState<*>>

    fun reorderCategoryGroups(req: ReorderCategoryGroupReq): Flow<ApiState<*>>
}
