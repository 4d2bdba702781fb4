/*
 * Turns category and category-group operations into flows of ApiState by calling UserApi, mostly
 * through the base class's makeApiCall. Most requests are stamped with the default budget's id,
 * which getBudgetId reads by blocking on BudgetRepository's default-budget flow. Two string
 * settings, allocation type and allocation amount, are kept in PreferenceManager under fixed keys
 * that the matching setters and getters share. observeCategoryBalances is the one call that builds
 * its own flow: it maps HTTP status codes to thrown errors, global subscription or budget events,
 * or ApiState values, and wraps that flow in catchApiErrors.
 */
package com.garnedor.bestbudget.data.repository.categoryRepo

import com.garnedor.bestbudget.base.BaseRepository
import com.garnedor.bestbudget.core.ui.util.SubscriptionExceptionFlow
import com.garnedor.bestbudget.data.data_source.remote.api.UserApi
import com.garnedor.bestbudget.data.model.ApiState
import com.garnedor.bestbudget.data.model.FilterType
import com.garnedor.bestbudget.data.model.request.AddTransactionReq
import com.garnedor.bestbudget.data.model.request.AllocateStatsReq
import com.garnedor.bestbudget.data.model.request.CategoryGroupUpdateReq
import com.garnedor.bestbudget.data.model.request.CategoryStatusUpdateReq
import com.garnedor.bestbudget.data.model.request.CreateCategoryGroupReq
import com.garnedor.bestbudget.data.model.request.CreateCategoryReq
import com.garnedor.bestbudget.data.model.request.GlobalAllocationReq
import com.garnedor.bestbudget.data.model.request.OverFundedToOverSpentTransferReq
import com.garnedor.bestbudget.data.model.request.ReorderCategoryGroupReq
import com.garnedor.bestbudget.data.model.request.TransferAmountCategoryReq
import com.garnedor.bestbudget.data.model.request.UnhideAllReq
import com.garnedor.bestbudget.data.model.request.UpdateCategoryReq
import com.garnedor.bestbudget.data.model.request.UpdateMultipleCategoryAndGroupReq
import com.garnedor.bestbudget.data.repository.budgetRep.BudgetRepository
import com.garnedor.bestbudget.utils.exceptions.BudgetAccessDeniedException
import com.garnedor.bestbudget.utils.exceptions.BudgetDeletedException
import com.garnedor.bestbudget.utils.exceptions.BudgetExceptionObserver
import com.garnedor.bestbudget.utils.exceptions.TokenExpiredException
import com.garnedor.bestbudget.utils.sharedPref.PreferenceManager
import com.google.gson.Gson

import app.helpers.CommonHelpers.categoryErrorState
import app.helpers.CommonHelpers.optJsonString as dataOptString
import app.helpers.CommonHelpers.getJsonString
import app.helpers.CommonHelpers.readErrorBody
import app.helpers.CommonHelpers.catchApiErrors

import javax.inject.Singleton

import kotlin.math.ceil

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.runBlocking

import org.json.JSONObject

@Singleton
class CategoryRepositoryImpl constructor(
    val apiService: UserApi,
    val budgetRepository: BudgetRepository,
    val sharedPrefernces: PreferenceManager
) : BaseRepository(), CategoryRepository {

    /**
     * Sends an UnhideAllReq for the default budget with the status "Open" to
     * unhideAllCategoryGroups.
     */
    override fun getAllCategories() = makeApiCall { apiService.unhideAllCategoryGroups(UnhideAllReq(getBudgetId(), "Open")) }
    /**
     * The budget id is read when this method is called, before makeApiCall receives its lambda.
     */
    override fun observeGroupCategories(date: String) =
        mapOf("budgetId" to getBudgetId(), "input_date" to date).let { map ->
            makeApiCall { apiService.getOverSpentCategories(map) }
        }
    override fun transferAmount(req: TransferAmountCategoryReq) =
        makeApiCall { apiService.transferCategoryAmount(req) }
    /**
     * apply writes the budget id into the caller's own request object, so the caller sees the
     * change too.
     */
    override fun allocateStats(req: AllocateStatsReq) = req.apply { budgetId = getBudgetId() }.let {
        makeApiCall { apiService.getCategoryGroupStats(it) }
    }
    /**
     * Empty lists are replaced with null so the request carries no empty collections; this nulling
     * changes the caller's req, while the budget id goes only into the copy that is sent.
     */
    override fun updateCategoriesAndGroups(req: UpdateMultipleCategoryAndGroupReq): Flow<ApiState<Any?>> {
        if (req.categoryGroupToUpdate.isNullOrEmpty())
            req.categoryGroupToUpdate = null
        if (req.categoryToUpdate.isNullOrEmpty())
            req.categoryToUpdate = null
        if (req.newCategories.isNullOrEmpty())
            req.newCategories = null
        return makeApiCall { apiService.updateMultipleCategoryGroupsAndCategories(req.copy(budgetId = getBudgetId())) }
    }

    override fun transferOverFundedToOverSpent(req: OverFundedToOverSpentTransferReq) =
        req.apply { budgetId = getBudgetId() }.let {
            makeApiCall { apiService.transferFundsToOverSpentCategory(it) }
        }

    /**
     * Writes to the same "allocationAmount" key that getAllocationAmount reads.
     */
    override fun setAllocationAmount(categoryId: String) =
        sharedPrefernces.run { putPreference("allocationAmount", categoryId) }
    override fun createCategoryGroup(categoryGroupId: String) =
        makeApiCall { apiService.createCategoryGroup(CreateCategoryGroupReq(getBudgetId(), categoryGroupId)) }

    override fun updateCategory(req: UpdateCategoryReq) = makeApiCall { apiService.updateCategory(req) }
    /**
     * Writes to the same "allocateBy" key that getAllocationType reads.
     */
    override fun setAllocationType(categoryGroupId: String) =
        sharedPrefernces.run { putPreference("allocateBy", categoryGroupId) }

    /**
     * The default budget id is written into the caller's req before it is sent to
     * getCategoryOptions.
     */
    override fun addTransaction(req: AddTransactionReq) = makeApiCall { apiService.getCategoryOptions(req.apply { budgetId = getBudgetId() }) }
    override fun getCategoryGroup(categoryGroupId: String) =
        makeApiCall { apiService.getCategoryGroups(getBudgetId(), categoryGroupId) }
    override fun createCategory(label: String, date: String) =
        makeApiCall { apiService.createCategory(CreateCategoryReq(getBudgetId(), date, label)) }
    /**
     * A null date is passed through to CategoryStatusUpdateReq unchanged.
     */
    override fun observeCategoryStats(
        categoryGroupId: String,
        label: String,
        date: String?
    ) = makeApiCall { apiService.updateCategoryStatus(CategoryStatusUpdateReq(categoryGroupId, label, date)) }

    override fun observeCategoryBalances(
        categoryId: String,
        date: String,
        allotmentAmt: String
    ) = catchApiErrors(this, flow<ApiState<Any>> {
        // loadingFlow comes from the base class and is cleared before the request and again on the
        // error and success paths.
        loadingFlow.value = false
        // Each collection of this flow waits 400 ms before the request is sent.
        delay(400)
        val params = mapOf(
            "categoryId" to categoryId,
            "amountAllocated" to allotmentAmt,
            "input_date" to date
        )
        val response = apiService.updateCategoryByMap(params)
        val isSuccess = response.isSuccessful
        // 404 and 500–599 throw Error and 401 throws TokenExpiredException, leaving them to
        // catchApiErrors; 403, 402, 410 and 409 raise a global event and end the flow without
        // emitting any state.
        if (!isSuccess) {
            when (response.code()) {
                404 -> {
                    throw Error("Error 404! not found!")
                }
                401 -> {
                    // The error body is read once as a string; an absent body becomes "", and the
                    // helper then supplies "Unknown Error".
                    val errorBody = response.errorBody()?.string() ?: ""
                    val errorMsg = errorBody.dataOptString("message", "Unknown Error")
                    throw TokenExpiredException(errorMsg!!)
                }
                403 -> {
                    SubscriptionExceptionFlow.triggerException()
                    return@flow
                }

                402 -> {
                    SubscriptionExceptionFlow.triggerResume()
                    return@flow
                }

                410 -> {
                    BudgetExceptionObserver.emitException(
                        BudgetDeletedException()
                    )  // ✅ Send event
                    return@flow
                }


                409 -> {
                    BudgetExceptionObserver.emitException(BudgetAccessDeniedException())
                    return@flow
                }

                in 500..599 -> {
                    throw Error("Internal Server Error!")
                }
            }
            // Other failing codes, for example 400, reach here; the error body must be JSON with a
            // "message" key, or JSONObject/getString throws JSONException.
            val errorText = response.readErrorBody()
            val message = JSONObject(errorText)
                .getString("message")
            loadingFlow.value = false

            emit(ApiState.Error(message.toString()))
            return@flow
        }
        val body = response.body()
        if (body != null) {
            // The body is serialized back to JSON so its "message" field can be read by key.
            val serialized = Gson().toJson(response.body())
            when {
                // A body status of 200 emits Success with the message as both arguments; message!!
                // throws NullPointerException if getJsonString returns null.
                !serialized.isNullOrEmpty() && body.status == 200 -> {
                    val message = serialized.getJsonString("message")
                    loadingFlow.value = false
                    emit(ApiState.Success(message!!, message))
                    return@flow
                }

                // A body status of 403 emits an error state holding the whole serialized body, not
                // just its message.
                !serialized.isNullOrEmpty() && body.status == 403 -> {
                    emit(categoryErrorState(false, serialized))
                    return@flow
                }

                else -> {
                    // return@flow inside let ends the whole flow; if body.message is null, control
                    // falls through to the final emit.
                    body.message?.let { message ->
                        emit(categoryErrorState(false, message))
                        return@flow
                    }
                }
            }
        }
        // Reached when the response body is null, or when the body's message is null in the else
        // branch.
        emit(categoryErrorState(false, "No data available"))
    })

    /**
     * A null filterValue is sent as an empty string.
     */
    override fun getCategoriesFiltered(type: FilterType) =
        mapOf("budgetId" to getBudgetId(), "filterType" to type.filterValue.orEmpty()).let { map ->
            makeApiCall { apiService.getCategoryGroupLabels(map) }
        }


    /**
     * The sortBy value goes under "categoryId" and the budgetId argument under "input_date"; the
     * "budgetId" entry comes from getBudgetId instead.
     */
    override fun observeGroupsByBudget(
        sortBy: String,
        budgetId: String
    ) = makeApiCall { apiService.getCategoryStats(mapOf("budgetId" to getBudgetId(), "categoryId" to sortBy, "input_date" to budgetId)) }

    override fun observeCategoryById(categoryGroupId: String) =
        makeApiCall { apiService.getCategoryGroupsForDate(getBudgetId(), categoryGroupId) }

    /**
     * Returns "" when no "allocateBy" preference has been stored.
     */
    override fun getAllocationType(): String =
        sharedPrefernces.getPreference("allocateBy")?:""

    /**
     * Like allocateStats, this sets the budget id on the caller's request object before sending
     * it.
     */
    override fun allocateGlobally(req: GlobalAllocationReq)=
        req.apply { budgetId = getBudgetId() }.let {
            makeApiCall { apiService.allocateByStats(it) }
        }

    /**
     * key is sent as "categoryId" and value as "categoryGroupId".
     */
    override fun transferCategory(key: String, value: String) =
        mapOf("categoryId" to key, "categoryGroupId" to value).let { map ->
            makeApiCall { apiService.transferCategory(map) }
        }

    /**
     * ceil rounds the amount up before it is turned into text, e.g. 12.3 becomes "13.0" and -2.5
     * becomes "-2.0".
     */
    override fun allocateToCategory(
        incomeDate: String,
        totalAvailableAmt: Double
    )=  mapOf(
        "budgetId" to getBudgetId(),
        "amountAvailable" to ceil(totalAvailableAmt).toString(),
        "input_date" to incomeDate
    ).let { map ->
        makeApiCall { apiService.getOverFundedCategories(map) }
    }

    /**
     * The caller's map is changed in place: "budgetId" and "directionType" = "Inflow" overwrite
     * any entries with those keys, and new keys are appended after the existing ones in insertion
     * order.
     */
    override fun reorderCategories(map: LinkedHashMap<String, String>) = makeApiCall {
        apiService.getCategoryOptionsByMap(map.apply { put("budgetId", getBudgetId()); put("directionType", "Inflow") })
    }

    /**
     * Returns "" when no "allocationAmount" preference has been stored.
     */
    override fun getAllocationAmount(): String =
        sharedPrefernces.getPreference("allocationAmount")?:""

    /**
     * runBlocking suspends the calling thread until the default-budget flow emits or completes; an
     * empty flow, a null budget or a null budgetId all yield "".
     */
    fun getBudgetId(): String = runBlocking {
        val defaultBudget = budgetRepository.getDefaultBudgetFlow().firstOrNull()
        defaultBudget?.budgetId ?: ""
    }

    /**
     * categoryId and input_date are wrapped in a CategoryGroupUpdateReq; no budget id is added.
     */
    override fun observeCategoryTransactions(
        categoryId: String,
        input_date: String
    )=  makeApiCall { apiService.updateCategoryGroupStatus(CategoryGroupUpdateReq(categoryId, input_date)) }

    /**
     * statusMessage is passed straight to checkCategoryStatsExist as its only argument.
     */
    override fun checkCategoryDeletable(statusMessage: String) =
        makeApiCall { apiService.checkCategoryStatsExist(statusMessage) }

    /**
     * Sends the map that the request builds through getOrderedListMap; no budget id is added here.
     */
    override fun reorderCategoryGroups(req: ReorderCategoryGroupReq)=
        makeApiCall { apiService.reorderCategoriesAndGroups(req.getOrderedListMap()) }

}
