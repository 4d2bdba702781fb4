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
import kotlinx.coroutines.flow.Flow

/**
 * Category and group operations. Reads are Flows of ApiState; most writes also report their
 * outcome as an ApiState Flow.
 */
interface CategoryRepository {
    fun observeCategoryGroupList(budgetId: String): Flow<ApiState<List<*>?>>

    /**
     * monthYear may be null.
     */
    fun observeGroupsByBudget(budgetId: String, monthYear: String?): Flow<ApiState<List<*>?>>

    fun observeCategoryById(categoryId: String): Flow<ApiState<*>>

    /**
     * deleteCategory and deleteCategoryGroup return nothing, so callers get no success or failure
     * state.
     */
    fun deleteCategory(categoryId: String)

    fun deleteCategoryGroup(groupId: String)

    fun observeCategory(categoryId: String): Flow<ApiState<*>>

    fun observeGroupCategories(monthYear: String): Flow<ApiState<List<*>?>>

    fun observeCategoryTransactions(budgetId: String, month: String?): Flow<ApiState<List<*>?>>

    /**
     * groupId and categoryId are both nullable, so either may be left out. The balance is emitted
     * as a Double inside ApiState.
     */
    fun observeCategoryBalances(budgetId: String, groupId: String?, categoryId: String?): Flow<ApiState<Double>>


    fun observeCategoryTotals(budgetId: String, monthYear: String?): Flow<ApiState<*>>

    fun observeCategoryStats(budgetId: String, monthYear: String?, listMonth: String): Flow<ApiState<*>>

    fun observeMonthlyCategories(budgetId: String, monthYear: String?): Flow<ApiState<List<*>?>>

    fun reorderCategoryGroups(req: ReorderCategoryGroupReq): Flow<ApiState<String>>

    /**
     * The LinkedHashMap keeps insertion order, so the order of entries in groupIds is kept along
     * with their Int values.
     */
    fun reorderCategories(groupIds: LinkedHashMap<String, Int>): Flow<ApiState<String>>



    fun addTransaction(req: AddTransactionReq): Flow<ApiState<ArrayList<*>?>>

    fun getCategoryGroup(groupId: String): Flow<ApiState<*>>

    fun allocateStats(req: AllocateStatsReq): Flow<ApiState<String?>>

    fun transferOverFundedToOverSpent(req: OverFundedToOverSpentTransferReq): Flow<ApiState<String?>>

    fun updateCategoriesAndGroups(req: UpdateMultipleCategoryAndGroupReq): Flow<ApiState<String>>

    fun updateCategory(req: UpdateCategoryReq): Flow<ApiState<*>>

    fun getCategoriesFiltered(filterType: FilterType): Flow<ApiState<List<*>?>>

    fun allocateGlobally(req: GlobalAllocationReq): Flow<ApiState<String?>>

    fun transferAmount(req: TransferAmountCategoryReq): Flow<ApiState<String?>>

    fun getAllCategories(): Flow<ApiState<List<*>?>>

    /**
     * amount is a Double, so rounding of money values is subject to floating-point precision.
     */
    fun allocateToCategory(categoryId: String, amount: Double): Flow<ApiState<String?>>

    /**
     * Plain non-suspending getters that may return null.
     */
    fun getDefaultCategoryId(): String?

    fun getDefaultGroupId(): String?
}
