package com.garnedor.bestbudget.data.repository.budgetRep

import com.garnedor.bestbudget.data.model.ApiState
import com.garnedor.bestbudget.data.model.budget.Budget
import com.garnedor.bestbudget.utils.userPref.UserCurrency
import com.garnedor.bestbudget.utils.userPref.UserDateFormat
import com.garnedor.bestbudget.utils.userPref.UserNumberFormat
import kotlinx.coroutines.flow.Flow

/**
 * Repository for managing budgets, their settings (currency, date/number formats),
 * and related reordering or deletion operations.
 * <p>
 * The interface uses Kotlin Flow to emit UI state models: {@link ApiState}
 */
interface BudgetRepository {

    /**
     * withLocalChanges defaults to false, so plain callers get the same behaviour as before the
     * flag existed.
     */
    fun observeBudgets(withLocalChanges: Boolean = false): Flow<ApiState<List<Budget>?>>

    fun observeBudget(budgetId: String): Flow<ApiState<Budget?>>

    /**
     * Returns one final state instead of a stream, so callers must await it inside a coroutine.
     */
    suspend fun syncBudgets(): ApiState<Unit>

    suspend fun fetchBudget(budgetId: String): ApiState<Budget>

    fun createBudget(
        title: String, currency: UserCurrency,
        dateFormat: UserDateFormat, numberFormat: UserNumberFormat
    ): Flow<ApiState<Budget?>>

    fun createBudgetWithItems(
        title: String, currency: UserCurrency,
        dateFormat: UserDateFormat, numberFormat: UserNumberFormat,
        items: List<*>?
    ): Flow<ApiState<*>>

    /**
     * Returns no state, so callers get no result or error back from it.
     */
    fun setAsDefaultBudget(budgetId: String)

    /**
     * Null title, note, currency or formats are allowed here; default is always required.
     */
    fun updateBudget(
        budgetId: String, title: String?, currency: UserCurrency?,
        dateFormat: UserDateFormat?, numberFormat: UserNumberFormat?,
        note: String?, default: Boolean, items: List<*>?
    ): Flow<ApiState<Budget?>>

    fun deleteBudget(budgetId: String): Flow<ApiState<String?>>

    fun getDefaultBudgetFlow(): Flow<ApiState<Budget?>>

    fun isDefaultBudgetMissing(): Flow<ApiState<Budget?>>

    /**
     * Non-suspending lookup that returns null when no default budget is found.
     */
    fun getDefaultBudget(): Budget?

    suspend fun deleteBudgetWithoutApi(budgetId: String): ApiState<Unit>

    fun getOwnedBudgets(): Flow<List<Budget?>>

    fun getSharedBudgets(): Flow<List<Budget?>>

    suspend fun reorderBudgets(budgetIds: ArrayList<String>): ApiState<Unit>

    /**
     * Stores the budgets in Room, as a sign-in answers them.
     */
    suspend fun addBudgetList(budgets: ArrayList<Budget>)

    fun observeBudgetItems(budgetId: String, monthYear: String): Flow<ApiState<*>>

    fun observeAllBudgets(): Flow<ApiState<List<*>>>
}
