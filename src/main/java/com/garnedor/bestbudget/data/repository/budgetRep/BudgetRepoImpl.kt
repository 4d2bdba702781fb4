package com.garnedor.bestbudget.data.repository.budgetRep

import app.helpers.CommonHelpers
import com.garnedor.bestbudget.base.BaseRepository
import com.garnedor.bestbudget.core.ui.util.SubscriptionExceptionFlow
import com.garnedor.bestbudget.data.data_source.local.room.entities.toBudget
import com.garnedor.bestbudget.data.data_source.remote.api.UserApi
import com.garnedor.bestbudget.data.model.ApiState
import com.garnedor.bestbudget.data.model.budget.BudgetGroup
import com.garnedor.bestbudget.data.model.budget.toBudget
import com.garnedor.bestbudget.utils.exceptions.BudgetAccessDeniedException
import com.garnedor.bestbudget.utils.exceptions.BudgetDeletedException
import com.garnedor.bestbudget.utils.exceptions.BudgetExceptionObserver
import com.garnedor.bestbudget.utils.exceptions.BudgetListEmptyException
import com.garnedor.bestbudget.utils.exceptions.TokenExpiredException
import com.google.gson.Gson
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import org.json.JSONObject

/**
 * Implementation of BudgetRepository
 */
class BudgetRepoImpl(
    private val budgetDAO: BudgetDAO,
    private val userApi: UserApi,
    private val profileRepository: ProfileRepository
) : BaseRepository(), BudgetRepository {

    override suspend fun syncBudgets(): Flow<ApiState<Any>> = flow {
        fetchBudgetGroups().collect { state ->
            when (state) {
                is ApiState.Success -> {
                    state.data?.let { budgetGroup ->
                        // Get both owned and shared budgets
                        val ownedBudgets = budgetGroup.userOwnedBudgets.map { it.toBudget(isOwner = true) }
                        val sharedBudgets = budgetGroup.sharedBudgets.map { it.toBudget(isOwner = false) }

                        // Shared budgets come first in the merged list, and owned budgets follow.
                        val allBudgets = sharedBudgets + ownedBudgets

                        // Execution continues after this Error, so collectors may still see the
                        // Success emitted below.
                        if(allBudgets.isEmpty()) {
                            BudgetExceptionObserver.emitException(BudgetListEmptyException("You don't have any budgets please create a budget to continue using the app!"))
                            emit(ApiState.Error(""))
                        }

                        // Get current budgets from DB to preserve lastUsed timestamps
                        val currentBudgets = budgetDAO.getBudgets().map { it.toBudget() }

                        // Create a map for last used values from existing budgets
                        val lastUsedMap = currentBudgets.associate { it.budgetId to it.lastUsed }

                        // Copy new budgets, preserving lastUsed values for existing budgets
                        val budgetEntities = allBudgets.map { budget ->
                            budget.copy(
                                lastUsed = lastUsedMap[budget.budgetId] ?: budget.lastUsed
                            )
                        }

                        // Receives the merged list, so lastUsed values already stored in the
                        // database take precedence over the server's values.
                        reorderBudgets(budgetEntities)

                        // Emits the original network state, not the merged list.
                        emit(state)
                    } ?: emit(state)
                }
                is ApiState.Error -> emit(state)
            }
        }
    }

    // Private implementation for fetching budget groups
    private fun fetchBudgetGroups(forceRefresh: Boolean = false): Flow<ApiState<BudgetGroup>> = flow {
        // Loading is shown only when forceRefresh is true. The default is false, so syncBudgets
        // never shows it. Every branch that emits turns it off again.
        loadingFlow.setLoading(forceRefresh)
        delay(400)
        val response = userApi.getBudgetGroups(mapOf<String, Any>("userId" to getUserId()))

        if (response.isSuccessful) {
            response.body()?.let {
                val res = Gson().toJson(response.body())
                // The body's own status is checked apart from the HTTP code. A 2xx response whose
                // body reports 403 yields an Error carrying the whole serialized body as its
                // message.
                if(res != null && res.isNotEmpty() && it.status == 200) {
                    val budgetGroup = it.apiData
                    if( budgetGroup != null){
                        loadingFlow.setLoading(false)
                        emit(CommonHelpers.successState(budgetGroup, budgetGroup, it.message ?: ""))
                    } else {
                        loadingFlow.setLoading(false)
                        emit(ApiState.Error("Requested Data not found"))
                    }
                } else if(res != null && res.isNotEmpty() && it.status == 403) {
                    loadingFlow.setLoading(false)
                    emit(ApiState.Error(res))
                } else if(it.message != null) {
                    loadingFlow.setLoading(false)
                    emit(ApiState.Error(it.message))
                } else {
                    // it.message is always null on this branch, so "No data available" is what
                    // gets emitted.
                    loadingFlow.setLoading(false)
                    emit(ApiState.Error(it.message ?: "No data available"))
                }
            } ?: run {
                loadingFlow.setLoading(false)
                emit(ApiState.Error("No data available"))
            }
        } else {
            /*Handle all the errors here*/
            if (response.code() == 404) {
                throw Error("Error 404! not found!")
            } else if (response.code() == 401) {
                val msg = response.errorBody()?.string() ?: ""
                val mMsg = CommonHelpers.optJsonString(msg, "message", "Unknown Error")
                throw TokenExpiredException(mMsg)
            } else if (response.code() == 403) {
                // These four branches emit nothing and leave loading as it was. The flow then
                // completes without a value, and the outcome reaches the app only through these
                // observers.
                SubscriptionExceptionFlow.triggerException()
            } else if (response.code() == 402) {
                SubscriptionExceptionFlow.triggerResume()
            } else if (response.code() == 410) {
                BudgetExceptionObserver.emitException(BudgetDeletedException())
            } else if (response.code() == 409) {
                BudgetExceptionObserver.emitException(BudgetAccessDeniedException())
            } else if (response.code() in 500..599) {
                throw Error("Internal Server Error!")
            } else {
                val errorMsg = CommonHelpers.readErrorBody(response)
                // JSONObject throws JSONException if the error body is not a JSON object or has no
                // "message" key.
                val msg = JSONObject(errorMsg).getString("message")
                loadingFlow.setLoading(false)
                emit(ApiState.Error(msg))
            }
        }
    }

}
