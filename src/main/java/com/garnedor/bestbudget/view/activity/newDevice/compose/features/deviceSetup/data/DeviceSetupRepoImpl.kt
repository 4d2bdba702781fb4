/*
 * Fetches the device-setup navigation decision from the user API and turns it into a flow of
 * ApiState values that carry a DeviceSetupNavigation. The inner flow reads the stored user id and
 * token from ProfileRepository and calls the API. It then maps the HTTP and body outcome to a
 * Success, an Error, a thrown exception or a global exception signal. Anything thrown is passed to
 * makeApiCallCatch, and an outer flow translates the success payload's screen string into the
 * navigation enum. loadingFlow from BaseRepository is set false before each emitted result.
 */
package com.garnedor.bestbudget.view.activity.newDevice.compose.features.deviceSetup.data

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
import com.garnedor.bestbudget.view.activity.newDevice.compose.features.deviceSetup.domain.DeviceSetupNavigation
import com.garnedor.bestbudget.view.activity.newDevice.compose.features.deviceSetup.domain.DeviceSetupRepository
import com.google.gson.Gson
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import org.json.JSONObject
import javax.net.ssl.HttpsURLConnection

class DeviceSetupRepoImpl(
    private val apiService: UserApi,
    private val profileRepository: ProfileRepository
) : BaseRepository(), DeviceSetupRepository {

    /**
     * Cold flow: each collection runs the delay and the request again.
     */
    override suspend fun navigation() = flow {

        loadingFlow.value = false
        // Every collection waits 400 ms before the request is sent.
        delay(400)

        val mapQueries = mapOf(
            // The stored profile's id, read at the request ("" without a profile).
            "userId" to (profileRepository.getUserDataFromDataStore().first()?.userId ?: ""),
            "token" to profileRepository.getToken()
        )

        val response = apiService.getDeviceSetupNavigation(mapQueries)

        // Non-2xx responses skip body parsing and are handled by HTTP code in the when below.
        if (response.isSuccessful) {
            val data = response.body()
            if (data != null) {
                val json = Gson().toJson(response.body())
                val status = data.status

                // The status field inside the body is checked separately from the HTTP code, so a
                // 2xx response can still end up as an Error here.
                if (json.isNotEmpty() && status == HttpsURLConnection.HTTP_OK) {
                    if (data.apiData != null) {
                        loadingFlow.value = false
                        emit(
                            CommonHelpers.successState(
                                data.apiData,
                                data.apiData!!,
                                data.message ?: ""
                            )
                        )
                    } else {
                        loadingFlow.value = false
                        emit(ApiState.Error("Requested Data not found"))
                        return@flow
                    }
                } else if (json.isNotEmpty() && status == HttpsURLConnection.HTTP_FORBIDDEN) {
                    loadingFlow.value = false
                    // The whole serialized body, not just its message, becomes the error text.
                    emit(ApiState.Error(json))
                } else {
                    // Any other body status falls back to the body's own message, or to "No data
                    // available" when the body has no message.
                    if (data.message == null) {
                        loadingFlow.value = false
                        emit(ApiState.Error("No data available"))
                        return@flow
                    } else {
                        loadingFlow.value = false
                        emit(ApiState.Error(data.message!!))
                    }
                }

            } else {
                loadingFlow.value = false
                emit(ApiState.Error("No data available"))
                return@flow
            }
        } else {
            // 404 and 5xx throw Error, and 401 throws TokenExpiredException with the error body's
            // message field, or "Unknown Error" if it has none. Thrown values reach the catch
            // below. 403, 402, 410 and 409 only notify global observers and end the flow, so
            // collectors receive no value.
            when (response.code()) {
                404 -> throw Error("Error 404! not found!")
                401 -> {
                    val error = response.errorBody()?.string() ?: ""
                    val msg = CommonHelpers.optJsonString(error, "message", "Unknown Error")
                    throw TokenExpiredException(msg!!)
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
                    BudgetExceptionObserver.emitException(BudgetDeletedException())
                    return@flow
                }
                409 -> {
                    BudgetExceptionObserver.emitException(BudgetAccessDeniedException())
                    return@flow
                }
                in 500..599 -> throw Error("Internal Server Error!")
                else -> {
                    // For other codes, such as 400, the error body must be JSON with a "message"
                    // key; otherwise JSONObject or getString throws and the catch handles it.
                    val error = CommonHelpers.readErrorBody(response)
                    val json = JSONObject(error)
                    val msg = json.getString("message")
                    loadingFlow.value = false
                    emit(ApiState.Error(msg))
                    return@flow
                }
            }
        }

    }.catch { exception ->
        makeApiCallCatch(this@DeviceSetupRepoImpl, exception)
    }.let {
        // Rewraps the upstream so that collectors see only Success(DeviceSetupNavigation) or Error
        // values.
        flow {
            it.collect {
                if (it is ApiState.Success) {
                    val data = it.data
                    // For example, screen "registerDevice" maps to REGISTER_DEVICE. Any
                    // unrecognised screen value maps to REGISTER_OR_RESTORE, and only a null
                    // payload leads to the Error below.
                    val navigatedScreen = if (data == null) null else when (data.screen) {
                        "redirectTODashboard" -> DeviceSetupNavigation.REDIRECT_TO_DASHBOARD
                        "registerDevice" -> DeviceSetupNavigation.REGISTER_DEVICE
                        "restoreDevice" -> DeviceSetupNavigation.RESTORE_DEVICE
                        else -> DeviceSetupNavigation.REGISTER_OR_RESTORE
                    }
                    if (navigatedScreen == null) {
                        emit(ApiState.Error("Invalid Server response"))
                    } else {
                        emit(ApiState.Success(navigatedScreen))
                    }
                }
                // Errors keep their message; upstream values that are neither Success nor Error
                // are not forwarded.
                if (it is ApiState.Error) {
                    emit(ApiState.Error(it.message))
                }
            }
        }
    }

}
