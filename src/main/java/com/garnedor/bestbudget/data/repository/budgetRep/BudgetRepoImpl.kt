package com.garnedor.bestbudget.data.repository.budgetRep

import android.os.Build
import app.helpers.CommonHelpers
import com.garnedor.bestbudget.ApplicationData
import com.garnedor.bestbudget.base.BaseRepository
import com.garnedor.bestbudget.base.BaseRepositoryErrorHandler
import com.garnedor.bestbudget.core.ui.util.SubscriptionExceptionFlow
import com.garnedor.bestbudget.data.data_source.local.room.Dao.BudgetDAO
import com.garnedor.bestbudget.data.data_source.local.room.entities.toBudget
import com.garnedor.bestbudget.data.data_source.remote.api.UserApi
import com.garnedor.bestbudget.data.model.ApiState
import com.garnedor.bestbudget.data.model.budget.Budget
import com.garnedor.bestbudget.data.model.budget.BudgetDTO
import com.garnedor.bestbudget.data.model.budget.BudgetGroup
import com.garnedor.bestbudget.data.model.budget.toBudget
import com.garnedor.bestbudget.data.model.budget.toEntity
import com.garnedor.bestbudget.data.model.request.CreateBudgetReq
import com.garnedor.bestbudget.data.model.request.UpdateBudgetReq
import com.garnedor.bestbudget.data.model.response.BudgetProfileDTO
import com.garnedor.bestbudget.data.repository.profileRepo.ProfileRepository
import com.garnedor.bestbudget.utils.exceptions.BudgetAccessDeniedException
import com.garnedor.bestbudget.utils.exceptions.BudgetDeletedException
import com.garnedor.bestbudget.utils.exceptions.BudgetExceptionObserver
import com.garnedor.bestbudget.utils.exceptions.BudgetListEmptyException
import com.garnedor.bestbudget.utils.exceptions.TokenExpiredException
import com.garnedor.bestbudget.utils.extensions.getDeviceIdentifier
import com.garnedor.bestbudget.utils.userPref.UserCurrency
import com.garnedor.bestbudget.utils.userPref.UserDateFormat
import com.garnedor.bestbudget.utils.userPref.UserNumberFormat
import com.garnedor.bestbudget.utils.userPref.getCurrencyCode
import com.garnedor.bestbudget.utils.userPref.getDisplayFormat
import com.garnedor.bestbudget.utils.userPref.getFormatName
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transform
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * Implementation of BudgetRepository
 */
class BudgetRepoImpl(
    internal val budgetDAO: BudgetDAO,
    internal val userApi: UserApi,
    internal val profileRepository: ProfileRepository
) : BaseRepository(), BudgetRepository {

    override fun observeBudgets(withLocalChanges: Boolean): Flow<ApiState<Any>> = flow {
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
                        addBudgetList(ArrayList(budgetEntities))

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
        // Loading is shown only when forceRefresh is true. The default is false, so observeBudgets
        // never shows it. Every branch that emits turns it off again.
        loadingFlow.setLoading(forceRefresh)
        delay(400)
        val response = userApi.getBudgetGroups(mapOf("userId" to getUserId().orEmpty()))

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
                    emit(ApiState.Error(it.message!!))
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
    }.catch(BaseRepositoryErrorHandler(this))

    init {
        val manufacturer = Build.MANUFACTURER
        val model = Build.MODEL
    }

    override fun createFirstBudget(
        title: String,
        currency: UserCurrency,
        format: UserDateFormat,
        numberFormat: UserNumberFormat,
    ): Flow<ApiState<BudgetDTO?>> {
        // This is read once, when the flow is built rather than when it is collected. With no
        // profile id, an empty string is sent as userId.
        val userId = this.userId ?: ""
        val userCurrency = currency.getCurrencyCode()
        val userDateFormat = format.getDisplayFormat()
        val userNumberFormat = numberFormat.getFormatName()
        val deviceId = ApplicationData.getApplicationContext().getDeviceIdentifier()

        val requestBody =
            CreateBudgetReq(
                userId = userId,
                numberFormat = userNumberFormat,
                dateFormat = userDateFormat,
                currency = userCurrency,
                budgetName = title,
                deviceId = deviceId,
            )

        return flow<ApiState<BudgetDTO?>> {
            // The flow is cold. Loading is raised only when it is collected, and again on every
            // new collection.
            getLoadingFlow().setLoading(true)
            // The request starts 400 ms after loading is raised, so collectors see loading before
            // any result.
            delay(400)
            val response = userApi.createBudget(requestBody)
            val message = ""
            if (response.isSuccessful) {
                val budgetResponse = response.body()
                // The body is serialized again only to test that it is non-empty and to supply the
                // 403 error text.
                val json = Gson().toJson(response.body())
                budgetResponse?.let { req ->
                    val successStatus = req.status
                    // successStatus is the status field inside the body, separate from the HTTP
                    // code. It is only checked when the re-serialized body is non-empty.
                    if (!json.isNullOrEmpty() && successStatus == 200) {
                        req.apiData?.let {
                            getLoadingFlow().setLoading(false)
                            // A body without a message gives an empty success message.
                            val newSuccessMessage = req.message ?: message
                            val successObj = req.apiData
                            emit(
                                ApiState.Success(
                                    data = successObj,
                                    message = newSuccessMessage,
                                ),
                            )
                        } ?: run {
                            getLoadingFlow().setLoading(false)
                            emit(ApiState.Error("Requested Data not found"))
                        }
                    } else if (!json.isNullOrEmpty() && successStatus == 403) {
                        getLoadingFlow().setLoading(false)
                        // For a body status of 403, the whole body serialized as JSON is the error
                        // message, not just its message field.
                        emit(ApiState.Error(json))
                    } else {
                        req.message?.let { errorMessage ->
                            getLoadingFlow().setLoading(false)
                            emit(ApiState.Error(errorMessage))
                        }
                    }
                } ?: run {
                    // also reached when the response carries no message
                    getLoadingFlow().setLoading(false)
                    emit(ApiState.Error("No data available"))
                }
            } else {
                // The 404, 401 and 5xx branches throw. The catch after this flow turns those
                // throws into ApiState.Error with the thrown message.
                getLoadingFlow().setLoading(false)
                when (response.code()) {
                    404 -> throw Error("Error 404! not found!")
                    401 -> {
                        // A null error body becomes "". JSONObject("") throws JSONException, which
                        // the catch also turns into an Error.
                        val errorBody = response.errorBody()?.string() ?: ""
                        val errorMessage =
                            JSONObject(errorBody).optString("message", "Unknown Error")
                        throw TokenExpiredException(errorMessage)
                    }
                    // handle feature access denied
                    403 -> {
                        SubscriptionExceptionFlow.triggerException()
                    }
                    402 -> SubscriptionExceptionFlow.triggerResume()

                    // handle deleted budget access
                    410 -> BudgetExceptionObserver.emitException(BudgetDeletedException())

                    // handle budget access denied
                    409 -> BudgetExceptionObserver.emitException(BudgetAccessDeniedException())

                    in 500..599 -> throw Error("Internal Server Error!")
                    else -> {
                        // A null error body fails the !! check, and a missing "message" key makes
                        // getString throw. Both end in the catch below.
                        val errorBody = response.errorBody()!!.string()
                        val message = JSONObject(errorBody).getString("message")
                        getLoadingFlow().setLoading(false)
                        emit(ApiState.Error(message.toString()))
                    }
                }
            }
        }.catch { throwable ->
            getLoadingFlow().setLoading(false)
            // Any exception thrown upstream, including the deliberate throws above, ends here as
            // an Error. A null message becomes "Unknown Error".
            emit(ApiState.Error(throwable.message ?: "Unknown Error"))
        }
    }

    /**
     * Transfers the ownership of a budget to another user.
     *
     * @param budgetId The ID of the budget.
     * @param newOwnerId The ID of the new owner.
     */
    override fun transferOwnership(budgetId: String, newOwnerId: String): Flow<ApiState<Any>> =
        transferOwnershipFlow(this, this, budgetId, newOwnerId).catch(makeApiCallErrorHandler())

    /**
     * Deletes all budget records from the local data source.
     */
    override suspend fun syncBudgets() {
        // This only clears local records. Nothing is fetched from the server here.
        budgetDAO.deleteAllBudgetRecords()
    }

    /**
     * Returns the budgets shared with the current user.
     *
     * @return A Flow that emits the list of shared budgets.
     */
    override fun getSharedBudgets(): Flow<List<Budget>> {
        return budgetDAO.getBudgetsSharedWithUser().map { entities -> entities.map { it.toBudget() } }
    }

    /**
     * Moves the default status from the current default budget to the given budget.
     *
     * @param newBudgetId The ID of the budget that becomes the default one.
     */
    override suspend fun switchDefaultBudget(newBudgetId: String) {
        // first() suspends until the DAO flow emits. If there is no current default, nothing
        // changes and newBudgetId does not become default.
        val budget = budgetDAO.getDefaultBudgetFlow().first()
        budget?.budgetId?.let { id ->
            budgetDAO.updateBudgetStatusInTransaction(id, newBudgetId)
        }
    }

    /**
     * Updates a budget with the specified details.
     *
     * @param budgetId The ID of the budget to be updated.
     * @param title The title of the budget.
     * @param currency The currency used in the budget.
     * @param format The date format used in the budget.
     * @param numberFormat The number format used in the budget.
     * @param deviceId The ID of the device the change is made on.
     * @param isDefault A boolean indicating whether the budget is the default budget.
     * @param items A list of additional items to be associated with the budget.
     * @return A [Flow] emitting [ApiState] representing the state of the budget update operation.
     */
    override fun updateBudgetAPI(
        budgetId: String,
        title: String?,
        currency: UserCurrency?,
        format: UserDateFormat?,
        numberFormat: UserNumberFormat?,
        deviceId: String,
        isDefault: Boolean,
        items: List<Any?>?,
    ): Flow<ApiState<*>> =
        flow {
            // Built inside the flow, so the user id is read on each collection.
            val requestBody =
                UpdateBudgetReq(
                    userId = getUserId().orEmpty(),
                    budgetId = budgetId,
                    numberFormat = numberFormat?.getFormatName(),
                    dateFormat = format?.getDisplayFormat(),
                    currency = currency?.getCurrencyCode(),
                    memberIds = items?.filterIsInstance<String>(),
                    budgetName = title,
                    deviceId = deviceId,
                )
            // Every state is forwarded unchanged; a success is stored locally first.
            updateBudgetFlow(this@BudgetRepoImpl, this@BudgetRepoImpl, requestBody)
                .catch(makeApiCallErrorHandler())
                .collect(UpdateBudgetCollector(this, this@BudgetRepoImpl, isDefault))
        }

    /**
     * Synchronizes the user's budgets with the server.
     *
     * @return A Flow emitting [ApiState] representing the state of budget synchronization.
     */
    fun syncBudgets(runLocal: Boolean): Flow<ApiState<BudgetGroup>> =
        makeApiCall { userApi.getBudgetList(mapOf("userId" to getUserId().orEmpty())) }
            .transform { state ->
                if (state is ApiState.Success) {
                    // Only a Success carrying a non-null budgets list is written locally. The
                    // write finishes before the state is re-emitted, so collectors see Success
                    // only after the local store is updated.
                    state.data?.let { group -> addBudgetList(ArrayList(group.sharedBudgets.map { it.toBudget(isOwner = false) } + group.userOwnedBudgets.map { it.toBudget(isOwner = true) })) }
                }
                emit(state)
            }

    /**
     * Deletes a budget.
     *
     * @param budgetId The ID of the budget to be deleted.
     */
    override fun deleteBudget(budgetId: String): Flow<ApiState<*>> =
        flow {
            DeleteBudgetSuspend(this@BudgetRepoImpl, budgetId).run { collectDelete() }
        }

    /**
     * Stores the given budgets locally, keeping the current default budget marked as default.
     *
     * @param budgets The list of budgets to be stored.
     */
    override suspend fun addBudgetList(budgets: ArrayList<Budget>) {
        // If a local default exists and appears in the incoming list, every incoming budget's
        // isDefault is rewritten so that only that one stays default. If it is missing from the
        // list, or there is no local default, the list is stored with the server's flags as they
        // came. An empty list is stored as empty.
        with(getDefaultBudgetFlow().firstOrNull()) {
            val updatedItems = this?.let { default ->
                budgets.map { budget -> budget.copy(isDefaultBudget = budget.budgetId == default.budgetId) }
                    .takeIf { updated ->
                        updated.any { budget -> budget.budgetId == default.budgetId }
                    }
            } ?: budgets
            updatedItems.map { budget -> budget.toEntity() }.run {
                budgetDAO.syncBudget(this)
            }
        }
    }

    /**
     * Observes all budgets from the local data source.
     *
     * @return A [Flow] emitting a list of [Budget] objects.
     */
    override fun getBudgetListFlow(): Flow<List<Budget>> =
        budgetDAO.getBudgetsFlow().transform { entities -> emit(entities.map { it.toBudget() }) }

    /**
     * Sets a budget as the default budget.
     *
     * @param budgetId The ID of the budget to be set as default.
     */
    override fun setAsDefaultBudget(budgetId: String) {
        budgetDAO.setAsDefaultBudget(budgetId)
    }

    /**
     * The user ID from the profile repository, or null if not available.
     */
    val userId: String?
        get() = runBlocking {
            profileRepository.getUserDataFromDataStore()
                .firstOrNull()?.userId
                ?.takeUnless(String::isNullOrEmpty)
        }

    /**
     * Creates a new budget with the specified parameters.
     *
     * @param title The title of the budget.
     * @param currency The currency used in the budget.
     * @param format The date format used in the budget.
     * @param numberFormat The number format used in the budget.
     * @param items The items of the budget.
     * @return A [Flow] emitting [ApiState] representing the state of the budget creation operation.
     */
    override fun createNewBudgetAPI(
        title: String,
        currency: UserCurrency,
        format: UserDateFormat,
        numberFormat: UserNumberFormat,
        items: List<Any?>,
    ): Flow<ApiState<BudgetDTO?>> {
        // This is read once, at call time. A missing profile id is sent as an empty string.
        val userId = this.userId ?: ""
        val userCurrency = currency.getCurrencyCode()
        val userDateFormat = format.getDisplayFormat()
        val userNumberFormat = numberFormat.getFormatName()
        val deviceId = ApplicationData.getApplicationContext().getDeviceIdentifier()

        // Unlike createFirstBudget, this request carries the member ids, and the response handling
        // is left to makeApiCall.
        val requestBody =
            CreateBudgetReq(
                userId = userId,
                numberFormat = userNumberFormat,
                dateFormat = userDateFormat,
                currency = userCurrency,
                memberIds = items.filterIsInstance<String>(),
                budgetName = title,
                deviceId = deviceId,
            )
        return makeApiCall { userApi.createBudget(requestBody) }
    }

    /**
     * Fetches the profile of a budget from the server.
     *
     * @param budgetId The ID of the budget.
     */
    override fun getBudgetProfile(budgetId: String): Flow<ApiState<BudgetProfileDTO>> =
        flow { getBudgetProfileFlow(this@BudgetRepoImpl, this@BudgetRepoImpl, budgetId) }
            .catch(makeApiCallErrorHandler())

    /**
     * Retrieves a budget by its ID from the local data source.
     *
     * @param budgetId The ID of the budget.
     * @return The [Budget] object, or null if not found.
     */
    override suspend fun getBudgetById(budgetId: String): Budget? =
        withContext(Dispatchers.IO) {
            // The DAO lookup runs on Dispatchers.IO, so the caller's thread does not perform it.
            budgetDAO.getBudgetById(budgetId)?.toBudget()
        }

    /**
     * Checks if the default budget is missing from the local data source.
     *
     * @return A [Flow] emitting a boolean indicating whether the default budget is missing.
     */
    override fun isDefaultBudgetMissing(): Flow<Boolean> = budgetDAO.isDefaultBudgetMissing()

    /**
     * Retrieves the default budget from the local data source.
     *
     * @return The default [Budget] object, or null if not found.
     */
    override fun getDefaultBudget(): Budget? = budgetDAO.getDefaultBudget()?.let { it.toBudget() }

    /**
     * Returns a [Flow] that emits the default budget.
     *
     * This function retrieves the default budget from the [budgetDAO] and emits it as a [Flow].
     *
     * @return a [Flow] that emits the default budget, or null if there is no default budget.
     * @see BudgetDAO.getDefaultBudgetFlow
     *
     */
    override fun getDefaultBudgetFlow(): Flow<Budget?> =
        budgetDAO.getDefaultBudgetFlow()
            .transform { entity -> emit(entity?.toBudget()) }

    /**
     * Retrieves a list of budgets owned by the current user.
     *
     * This function is responsible for fetching budgets from the local data source and mapping them
     * to a [List <Budget>] object.
     *
     * @return A [Flow] that emits a [List <Budget>].
     */
    override fun getOwnedBudgets(): Flow<List<Budget>> {
        return budgetDAO.getBudgetsOwnedByUser().map { entities -> entities.map { it.toBudget() } }
    }
}
