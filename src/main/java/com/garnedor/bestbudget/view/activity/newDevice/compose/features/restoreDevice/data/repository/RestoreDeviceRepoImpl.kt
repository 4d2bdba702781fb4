/*
 * Requests and verifies a one-time code for moving an account from an older device onto this one.
 * A collector started at construction copies the stored profile's email and user id into fields
 * that both request builders read, so a request made before the first profile value arrives sends
 * nulls. Each call returns a cold flow that calls the loader with false, waits 400 ms, calls the
 * API and maps the result. Depending on the status, the flow throws, notifies a shared
 * subscription or budget observer without emitting, or emits an ApiState Success or Error.
 * Anything thrown, including inside the mapping, reaches the base class's makeApiCallCatch.
 */
package com.garnedor.bestbudget.view.activity.newDevice.compose.features.restoreDevice.data.repository

import android.os.Build

import com.garnedor.bestbudget.ApplicationData
import com.garnedor.bestbudget.base.BaseRepository
import com.garnedor.bestbudget.core.ui.util.SubscriptionExceptionFlow
import com.garnedor.bestbudget.data.data_source.remote.api.UserApi
import com.garnedor.bestbudget.data.model.ApiState
import com.garnedor.bestbudget.data.repository.profileRepo.ProfileRepository
import com.garnedor.bestbudget.utils.exceptions.BudgetAccessDeniedException
import com.garnedor.bestbudget.utils.exceptions.BudgetDeletedException
import com.garnedor.bestbudget.utils.exceptions.BudgetExceptionObserver
import com.garnedor.bestbudget.utils.exceptions.TokenExpiredException
import com.garnedor.bestbudget.utils.extensions.getDeviceId
import com.garnedor.bestbudget.view.activity.newDevice.compose.features.restoreDevice.data.model.RestoreDeviceOtpReq
import com.garnedor.bestbudget.view.activity.newDevice.compose.features.restoreDevice.data.model.VerifyRestoreDeviceOtpReq
import com.garnedor.bestbudget.view.activity.newDevice.compose.features.restoreDevice.domain.repository.RestoreDeviceRepository

import com.google.gson.Gson

import app.helpers.CommonHelpers.getJsonString
import app.helpers.CommonHelpers.optJsonString
import app.helpers.CommonHelpers.readErrorBody

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

import org.json.JSONObject

class RestoreDeviceRepoImpl(
                            private val apiService: UserApi,
                            private val profileRepository: ProfileRepository
): BaseRepository(), RestoreDeviceRepository {
    /**
     * Null until the profile collector delivers a value, and set back to null whenever the stored
     * profile is null.
     */
    private var email: String? = null
    private var userId: String? = null

    /**
     * Built from the build constants, for example "Google Pixel 7". It is sent as the target
     * device name when requesting a code and twice in the verify request.
     */
    private val deviceName = "${Build.MANUFACTURER} ${Build.MODEL}"

    init {

        // Keeps the cached user id and email in sync with the stored profile.
        CoroutineScope(Dispatchers.IO).launch {
            // Runs for as long as the datastore flow keeps emitting, overwriting both fields on
            // every profile change.
            profileRepository.getUserDataFromDataStore().collect {

                email = it?.email
                userId = it?.userId
            }
        }

    }

    /**
     * fromDeviceName names the old device, and this device's name is the destination. The result
     * is one Success or Error emission, or none for the status codes routed to observers.
     */
    override fun generateOtp(fromDeviceName: String): Flow<ApiState<Any>> = flow {
        getLoader().show(false)
        delay(400)
        val req = RestoreDeviceOtpReq(
            emailId = email,
            userId = userId,
            fromDeviceName = fromDeviceName,
            toDeviceName = deviceName,
        )
        val response = apiService.requestRestoreDeviceOtp(req)
        if(!response.isSuccessful){
            // 404 and any 5xx throw Error, and 401 throws TokenExpiredException with the body's
            // message or "Unknown Error". 403, 402, 410 and 409 signal a shared observer and end
            // the flow with no emission. Any other failing code, such as 400, falls through to the
            // error-body parse below.
            when(response.code()){
                404 -> throw Error("Error 404! not found!")
                401 -> {
                    val getErrorBody = response.errorBody()?.string() ?: ""
                    val message = optJsonString(getErrorBody, "message", "Unknown Error")!!
                    throw TokenExpiredException(message)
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
            }
            // getString throws if the body has no "message" key, and JSONObject throws on a
            // non-JSON body. Either exception ends in the catch operator rather than in an
            // emission.
            val errorResponse = readErrorBody(response)
            val jsonObject = JSONObject(errorResponse)
            val errorMessage = jsonObject.getString("message")
            getLoader().show(false)
            emit(ApiState.Error(errorMessage.toString()))
            return@flow
        }

        val serverResponse = response.body()
        serverResponse?.let {

            // The parsed body is serialised back to JSON so getJsonString can read "message". The
            // body's own status field, not the HTTP code, picks the branch. For example, HTTP 200
            // with a body status of 403 emits the whole JSON text as the error message.
            val jsonString = Gson().toJson(response.body())

            when {

                !jsonString.isNullOrEmpty() && it.status == 200 -> {
                    val message = getJsonString(jsonString, "message")
                    getLoader().show(false)
                    // The non-null assertion throws when the JSON has no message, which sends
                    // control to makeApiCallCatch.
                    emit(ApiState.Success(data = message!!, message = message))
                    return@flow
                }
                !jsonString.isNullOrEmpty() && it.status == 403 -> {
                    getLoader().show(false)
                    emit(ApiState.Error(message = jsonString))
                    return@flow
                }
                else -> {

                    // With a null body message this branch emits nothing and control drops to the
                    // fallback below.
                    it.message?.let {
                        getLoader().show(false)
                        emit(ApiState.Error(message = it))
                        return@flow
                    }
                }
            }
        }
        // Reached when the body is null, or when its status is neither 200 nor 403 and it carries
        // no message.
        getLoader().show(false)
        emit(ApiState.Error(message = "No data available"))
        return@flow
    }
        .catch { e -> makeApiCallCatch(this@RestoreDeviceRepoImpl, e) }

    /**
     * Uses the same status mapping as generateOtp. It adds this device's id and the stored token
     * so the server can bind the restored account to this device.
     */
    override fun verifyOtp(oldDeviceId: String, otp: String):  Flow<ApiState<Any>> = flow {
        getLoader().show(false)
        delay(400)
        val deviceId = getDeviceId(ApplicationData.getApplicationContext())
        val newToken = profileRepository.getToken()
        // Arguments are positional, so their order must match VerifyRestoreDeviceOtpReq's
        // constructor. deviceName fills two consecutive slots.
        val req = VerifyRestoreDeviceOtpReq(
            userId,
            deviceId,
            oldDeviceId,
            newToken,
            deviceName,
            deviceName,
            otp,
        )
        val response = apiService.verifyOtpAndRestoreDevice(req)
        // 404 and 5xx throw, 401 throws TokenExpiredException, and 403, 402, 410 and 409 notify
        // observers without emitting. Other codes emit the error body's "message".
        if(!response.isSuccessful){
            when(response.code()){
                404 -> throw Error("Error 404! not found!")
                401 -> {
                    val getErrorBody = response.errorBody()?.string() ?: ""
                    val message = optJsonString(getErrorBody, "message", "Unknown Error")!!
                    throw TokenExpiredException(message)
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
            }
            val errorResponse = readErrorBody(response)
            val jsonObject = JSONObject(errorResponse)
            val errorMessage = jsonObject.getString("message")
            getLoader().show(false)
            emit(ApiState.Error(errorMessage.toString()))
            return@flow
        }

        val serverResponse = response.body()
        serverResponse?.let {

            // As in generateOtp, the body status chooses the outcome: 200 succeeds with the
            // message, 403 errors with the full JSON, and anything else errors with the body
            // message if present.
            val jsonString = Gson().toJson(response.body())

            when {

                !jsonString.isNullOrEmpty() && it.status == 200 -> {
                    val message = getJsonString(jsonString, "message")
                    getLoader().show(false)
                    emit(ApiState.Success(data = message!!, message = message))
                    return@flow
                }
                !jsonString.isNullOrEmpty() && it.status == 403 -> {
                    getLoader().show(false)
                    emit(ApiState.Error(message = jsonString))
                    return@flow
                }
                else -> {

                    it.message?.let {
                        getLoader().show(false)
                        emit(ApiState.Error(message = it))
                        return@flow
                    }
                }
            }
        }
        // Fallback for a null body or a message-less body that matched neither status.
        getLoader().show(false)
        emit(ApiState.Error(message = "No data available"))
        return@flow
    }
        .catch { e -> makeApiCallCatch(this@RestoreDeviceRepoImpl, e) }
}
