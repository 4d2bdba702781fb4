/*
 * Sends subscription verify and reconcile requests to the backend and turns each reply into a cold
 * Flow of ApiState values. Both methods build a request and call UserApi, then run the same
 * decision ladder. A 2xx reply is mapped by the body's own status field to Success or Error. A
 * failing HTTP code does one of three things: it throws, it signals an app-wide observer and ends
 * without emitting, or it emits the server's message. The trailing catch turns anything thrown
 * inside the flow into an Error state. The reconcile path reads the userId field, which a
 * collector started at construction keeps in step with the profile data store.
 */
package com.garnedor.bestbudget.view.activity.subscription.viewSubscription.data.repository

import javax.inject.Inject
import app.helpers.CommonHelpers
import com.garnedor.bestbudget.base.BaseRepository
import com.garnedor.bestbudget.core.ui.util.SubscriptionExceptionFlow
import com.garnedor.bestbudget.data.data_source.remote.api.UserApi
import com.garnedor.bestbudget.data.model.ApiState
import com.garnedor.bestbudget.data.repository.profileRepo.ProfileRepository
import com.garnedor.bestbudget.utils.exceptions.BudgetAccessDeniedException
import com.garnedor.bestbudget.utils.exceptions.BudgetDeletedException
import com.garnedor.bestbudget.utils.exceptions.BudgetExceptionObserver
import com.garnedor.bestbudget.utils.exceptions.TokenExpiredException
import com.garnedor.bestbudget.view.activity.subscription.viewSubscription.data.model.AddPurchaseReq
import com.garnedor.bestbudget.view.activity.subscription.viewSubscription.data.model.ReconcilePurchaseReq
import com.garnedor.bestbudget.view.activity.subscription.viewSubscription.domain.repository.PaymentGatewayRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

class PaymentGatewayRepoImpl @Inject constructor(
    private val apiService: UserApi,
    private val profileRepository: ProfileRepository

) : BaseRepository(), PaymentGatewayRepository {

    /**
     * Starts empty and is filled asynchronously by the init collector, so a checkPurchase
     * collected before the store's first emission sends an empty user id.
     */
    var userId: String = ""

    init {
       // Keeps the current user id for reconcile requests
       CoroutineScope(Dispatchers.IO).launch{
           // This collector keeps running on IO for as long as the store keeps emitting, so later
           // profile changes replace the field.
           profileRepository.getUserDataFromDataStore().collect {
               // A null user record and a null userId both leave an empty string.
               userId =it?.userId ?:""
           }
       }
   }
    /**
     * Nothing runs until the returned flow is collected, and each collection sends a new verify
     * request.
     */
    override fun purchaseSubscription(
        purchaseToken: String,
        userId: String,
        productId: String?,
        basePlanId: String?,
        packageName: String?,
        status: String?,
        currency: String?,
        price: Long?,
        offerId: String?,
        trialUsed: Boolean
    ) =
        flow {
            // Loading is cleared here before the 400 ms pause and again before each emit below.
            loadingFlow.setLoading(false)
            delay(400)
            // -1 stands in for an unknown price, so the request never carries a null here.
            val time = price ?: -1L
            // Reads only the store's first emission, so this is null if the store emits nothing or
            // holds no user.
            val proId = profileRepository.getUserDataFromDataStore().firstOrNull()?.userId
            val request = AddPurchaseReq(
                purchaseToken = purchaseToken,
                subscriptionId = productId,
                basePlanId = basePlanId,
                packageName = packageName,
                purchaseState = status,
                offerId = offerId,
                priceCurrencyCode = currency,
                priceAmountMicros = time,
                isFreeTrial = trialUsed,
                userId = proId,
            )
            val response = apiService?.verifySubscription(request)
            // isSuccessful covers HTTP 200 to 299, and the checks below then branch on the body's
            // inner status field instead of the HTTP code.
            if (response?.isSuccessful == true) {
                val baseResponse = response.body()

                // Check if response exists
                if (baseResponse == null) {
                    loadingFlow.setLoading(false)
                    emit(ApiState.Error("No data available"))
                    return@flow
                }

                // Handle success case (200)
                val data = com.google.gson.Gson().toJson(response?.body())
                if (!data.isNullOrEmpty() && baseResponse.status == 200) {
                    val subscriptionDetailJson =
                        CommonHelpers.getJsonString(data!!, "message")

                    loadingFlow.setLoading(false)
                    // If no message string is read, the !! throws and the catch below emits an
                    // Error instead of Success.
                    emit(
                        ApiState.Success(
                            subscriptionDetailJson!!,
                            message = subscriptionDetailJson
                        )
                    )
                    return@flow
                }

                // Handle case where status is 403 and data exists
                if (!data.isNullOrEmpty() && baseResponse.status == 403) {
                    loadingFlow.setLoading(false)
                    // For inner status 403 the error text is the whole serialized body, not only
                    // its message.
                    emit(ApiState.Error(data))
                    return@flow
                }

                // Handle message if exists
                val message = baseResponse.message
                // Any other inner status reaches this point: a non-null message becomes the error
                // text, otherwise the generic text below is used.
                if (message != null) {
                    loadingFlow.setLoading(false)
                    emit(ApiState.Error(message))
                    return@flow
                }

                loadingFlow.setLoading(false)
                emit(ApiState.Error("No data available"))

            } else {
                // Handle non-successful response codes
                when (response?.code()) {
                    // Errors thrown here and in the 5xx branch are caught by catch and emitted as
                    // Error carrying their own text.
                    404 -> throw Error("Error 404! not found!")
                    401 -> {
                        // A missing error body becomes an empty string, and optJsonString then
                        // falls back to Unknown Error.
                        val errorBody = response.errorBody()?.string() ?: ""
                        val errorMsg = CommonHelpers.optJsonString(
                            errorBody,
                            "message",
                            "Unknown Error"
                        )
                        // The catch below also intercepts this exception, so the collector
                        // receives an Error state with the token message rather than the exception
                        // itself.
                        throw TokenExpiredException(errorMsg!!)
                    }
                    // Codes 403, 402, 410 and 409 emit nothing on this flow: they notify shared
                    // observers and complete, leaving the collector with no state.
                    403 -> {
                        SubscriptionExceptionFlow.triggerException()
                        return@flow
                    }
                    402 -> {
                        SubscriptionExceptionFlow.triggerResume()
                        return@flow
                    }
                    410 -> {
                        BudgetExceptionObserver.emitException(BudgetDeletedException())
                        return@flow
                    }
                    409 -> {
                        BudgetExceptionObserver.emitException(BudgetAccessDeniedException())
                        return@flow
                    }
                    in 500..599 -> throw Error("Internal Server Error!")
                    else -> {
                        // Remaining codes read the error body as JSON. A body that is not JSON or
                        // has no message key throws JSONException, which catch maps to Error. A
                        // null response also reaches this branch, and the !! throws.
                        val errorBody = CommonHelpers.readErrorBody(response!!)
                        val errorResponse = org.json.JSONObject(errorBody).getString("message")

                        loadingFlow.setLoading(false)
                        emit(ApiState.Error(errorResponse.toString()))
                        return@flow
                    }
                }
            }
        }.catch { cause ->
            // Catch any exceptions and convert to error state
            loadingFlow.setLoading(false)
            // An exception with a null message gets the fixed fallback text.
            emit(ApiState.Error(cause.message ?: "An unknown error occurred"))
        }

    /**
     * Same response handling as purchaseSubscription, but sends a reconcile request for the
     * product with isFreeTrial false.
     */
    override fun checkPurchase(purchaseToken: String, productId: String) = flow {
        // Same timing as the verify path: loading is cleared, then the 400 ms pause runs before
        // the request is built.
        loadingFlow.setLoading(false)
        delay(400)
        // The package name is fixed rather than passed in, and userId comes from the field kept
        // current by init rather than from a fresh store read.
        val request = ReconcilePurchaseReq(
            purchaseToken = purchaseToken,
            packageName = "com.garnedor.bestbudget",
            subscriptionId = productId,
            userId = userId,
            isFreeTrial = false
        )
        val response = apiService?.resubscribe(request)
        // From here on, the handling mirrors purchaseSubscription branch for branch, so a change
        // to one ladder likely belongs in both.
        if (response?.isSuccessful == true) {
            val baseResponse = response.body()

            // Check if response exists
            if (baseResponse == null) {
                loadingFlow.setLoading(false)
                emit(ApiState.Error("No data available"))
                return@flow
            }

            // Handle success case (200)
            val data = com.google.gson.Gson().toJson(response?.body())
            // Success needs both a non-empty serialized body and inner status 200; a missing
            // message key makes the !! below throw into catch.
            if (!data.isNullOrEmpty() && baseResponse.status == 200) {
                val subscriptionDetailJson =
                    CommonHelpers.getJsonString(data!!, "message")

                loadingFlow.setLoading(false)
                emit(
                    ApiState.Success(
                        subscriptionDetailJson!!,
                        message = subscriptionDetailJson
                    )
                )
                return@flow
            }

            // Handle case where status is 403 and data exists
            if (!data.isNullOrEmpty() && baseResponse.status == 403) {
                loadingFlow.setLoading(false)
                emit(ApiState.Error(data))
                return@flow
            }

            // Handle message if exists
            val message = baseResponse.message
            if (message != null) {
                loadingFlow.setLoading(false)
                emit(ApiState.Error(message))
                return@flow
            }

            loadingFlow.setLoading(false)
            emit(ApiState.Error("No data available"))

        } else {
            // Handle non-successful response codes
            when (response?.code()) {
                // 404 and 5xx throw plain Errors whose text becomes the emitted error message.
                404 -> throw Error("Error 404! not found!")
                401 -> {
                    val errorBody = response.errorBody()?.string() ?: ""
                    val errorMsg = CommonHelpers.optJsonString(
                        errorBody,
                        "message",
                        "Unknown Error"
                    )
                    // Converted by the catch below into an Error state with the server's message
                    // or Unknown Error.
                    throw TokenExpiredException(errorMsg!!)
                }
                // These observer-only codes end the flow with no emission, so loading keeps
                // whatever value it had.
                403 -> {
                    SubscriptionExceptionFlow.triggerException()
                    return@flow
                }
                402 -> {
                    SubscriptionExceptionFlow.triggerResume()
                    return@flow
                }
                410 -> {
                    BudgetExceptionObserver.emitException(BudgetDeletedException())
                    return@flow
                }
                409 -> {
                    BudgetExceptionObserver.emitException(BudgetAccessDeniedException())
                    return@flow
                }
                in 500..599 -> throw Error("Internal Server Error!")
                else -> {
                    // A null response or a non-JSON error body throws here and ends as an Error
                    // through catch.
                    val errorBody = CommonHelpers.readErrorBody(response!!)
                    val errorResponse = org.json.JSONObject(errorBody).getString("message")

                    loadingFlow.setLoading(false)
                    emit(ApiState.Error(errorResponse.toString()))
                    return@flow
                }
            }
        }
    }.catch { cause ->
        // Catch any exceptions and convert to error state
        loadingFlow.setLoading(false)
        // The fallback text is used only when the caught exception has a null message.
        emit(ApiState.Error(cause.message ?: "An unknown error occurred"))
    }
}
