package com.garnedor.bestbudget.data.repository.profileRepo

import com.garnedor.bestbudget.data.model.ApiState
import com.garnedor.bestbudget.data.model.request.UpdateUserDataReq
import com.garnedor.bestbudget.data.model.response.UserData
import com.garnedor.bestbudget.view.activity.subscription.viewSubscription.data.model.SubscriptionsDTO
import com.garnedor.bestbudget.view.fragment.profile.compose.features.deleteAccount.data.PurgeAccountDTO
import kotlinx.coroutines.flow.Flow

/**
 * Profile, session and account operations: requests are returned as Flow<ApiState>, and stored
 * values are read and written directly.
 */
interface ProfileRepository {

    fun verifyUserDeletion(): Flow<ApiState<PurgeAccountDTO>>

    fun verifyOtpDeactivateUserAccount(otp: String): Flow<ApiState<*>>

    fun getSubscriptionStatus(): String?

    fun updateUser(userReq: UpdateUserDataReq): Flow<ApiState<*>>

    fun getEmail(): String?

    fun updateFirstTimeUser(): Flow<ApiState<*>>

    fun endSession(sessionId: String): Flow<ApiState<*>>

    suspend fun updateSubscription(userInfo: SubscriptionsDTO)

    fun getOtpForEmailUpdate(email: String): Flow<ApiState<*>>

    fun observeLoginState(): Flow<Boolean>

    /**
     * Blocks the caller until the stored token is read.
     */
    fun getToken(): String

    suspend fun addFcmToken(tokenReq: String)

    /**
     * Stores the subscription status ("userSubStatus"), whatever the name says.
     */
    suspend fun updateMpin(status: String)

    fun getOtpForResetMPIN(): Flow<ApiState<*>>

    suspend fun updateUserDataOnDataStore(res: UserData)

    suspend fun clearUserCache()

    suspend fun isDeviceRegisteredLocally(): Boolean

    fun updateDeviceName(deviceName: String, deviceId: String): Flow<ApiState<*>>

    fun getActiveSessions(): Flow<ApiState<*>>

    /**
     * The OTP check and the new mPin are separate calls: this one takes only the otp.
     */
    fun verifyOtpForResetMPIN(otp: String): Flow<ApiState<*>>

    suspend fun refreshUserData()

    /**
     * The cached user id, despite the name.
     */
    fun getUserEmail(): String

    fun getDeactivateUserOtp(): Flow<ApiState<*>>

    fun logoutUser(): Flow<ApiState<*>>

    fun verifyOtpForEmailUpdate(emailId: String, otp: String): Flow<ApiState<UserData>>

    suspend fun upsertFcmToken(tokenReq: String)

    fun getUserDataFromDataStore(): Flow<UserData?>

    fun registerNewDevice(deviceName: String, modelName: String): Flow<ApiState<*>>

    fun verifyCliqueUser(userId: String, token: String, groupId: String): Flow<ApiState<*>>

    suspend fun setUserDetails(): Boolean

    suspend fun loadUserProfile()
}
