package com.garnedor.bestbudget.data.repository.budgetRep

import com.garnedor.bestbudget.data.model.ApiState
import com.garnedor.bestbudget.data.model.budget.Budget
import com.garnedor.bestbudget.data.model.budget.BudgetDTO
import com.garnedor.bestbudget.data.model.response.BudgetProfileDTO
import com.garnedor.bestbudget.utils.userPref.UserCurrency
import com.garnedor.bestbudget.utils.userPref.UserDateFormat
import com.garnedor.bestbudget.utils.userPref.UserNumberFormat
import kotlinx.coroutines.flow.Flow

/**
 * Repository for managing budgets, their settings (currency, date/number formats),
 * and related reordering or deletion operations.
 * <p>
 * Requests are returned as Flow<ApiState>; stored budgets are read as Flow or directly.
 */
interface BudgetRepository {

    /**
     * Fetches the budget groups and stores them (owned and shared) in Room, keeping the local
     * lastUsed values and default budget.
     */
    fun observeBudgets(withLocalChanges: Boolean = false): Flow<ApiState<Any>>

    fun createFirstBudget(
        title: String, currency: UserCurrency,
        format: UserDateFormat, numberFormat: UserNumberFormat
    ): Flow<ApiState<BudgetDTO?>>

    fun transferOwnership(budgetId: String, newOwnerId: String): Flow<ApiState<Any>>

    /**
     * Deletes every local budget row (on logout); nothing is fetched, whatever the name says.
     */
    suspend fun syncBudgets()

    fun getSharedBudgets(): Flow<List<Budget>>

    suspend fun switchDefaultBudget(newBudgetId: String)

    /** Null values are sent as null, i.e. unchanged. */
    fun updateBudgetAPI(
        budgetId: String, title: String?, currency: UserCurrency?,
        format: UserDateFormat?, numberFormat: UserNumberFormat?,
        deviceId: String, isDefault: Boolean, items: List<Any?>?
    ): Flow<ApiState<*>>

    fun deleteBudget(budgetId: String): Flow<ApiState<*>>

    /**
     * Stores the budgets in Room, as a sign-in answers them.
     */
    suspend fun addBudgetList(budgets: ArrayList<Budget>)

    fun getBudgetListFlow(): Flow<List<Budget>>

    /**
     * Returns no state, so callers get no result or error back from it.
     */
    fun setAsDefaultBudget(budgetId: String)

    fun createNewBudgetAPI(
        title: String, currency: UserCurrency,
        format: UserDateFormat, numberFormat: UserNumberFormat,
        items: List<Any?>
    ): Flow<ApiState<BudgetDTO?>>

    fun getBudgetProfile(budgetId: String): Flow<ApiState<BudgetProfileDTO>>

    suspend fun getBudgetById(budgetId: String): Budget?

    fun isDefaultBudgetMissing(): Flow<Boolean>

    /**
     * Non-suspending lookup that returns null when no default budget is found.
     */
    fun getDefaultBudget(): Budget?

    fun getDefaultBudgetFlow(): Flow<Budget?>

    fun getOwnedBudgets(): Flow<List<Budget>>
}
